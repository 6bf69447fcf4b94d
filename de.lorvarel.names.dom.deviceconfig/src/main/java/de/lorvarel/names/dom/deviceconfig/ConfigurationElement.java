/*
 * Builds JAXB elements whose QName uses the namespace taken from this package's @XmlSchema
 * annotation. Loading the class therefore requires that annotation to be present on the package.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

public class ConfigurationElement<T> extends JAXBElement<T> {

    // namespace declared by this package's @XmlSchema annotation
    private static final String namespaceURI = ConfigurationElement.class.getPackage().getAnnotation(XmlSchema.class).namespace();

    /**
     * The declared type is the runtime class of dom. For example, ("Hardware", hw) yields the name
     * (namespaceURI, "Hardware") with type hw.getClass(), and a null dom throws
     * NullPointerException.
     */
    public ConfigurationElement(String elementName, T dom) {
        this(new QName(namespaceURI, elementName), (Class<T>) dom.getClass(), dom);
    }

    public ConfigurationElement(QName name, Class<T> declaredType, T value) {
        super(name, declaredType, value);
    }

}
