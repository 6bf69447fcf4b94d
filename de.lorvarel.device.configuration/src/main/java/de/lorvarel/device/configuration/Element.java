/*
 * JAXB value type pairing an element name with content, marshalled as ElementName then
 * ElementContent children.
 */
package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"elementName", "elementContent"})
public class Element implements Serializable {
    @XmlElement(name = "ElementName", required = true)
    protected String elementName;
    // Typed as Object, so any JAXB-bound value fits. The element is marked required, unlike the
    // same field in DefaultElement.
    @XmlElement(name = "ElementContent", required = true)
    protected Object elementContent;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String value) {
        this.elementName = value;
    }

    public Object getElementContent() {
        return elementContent;
    }

    public void setElementContent(Object value) {
        this.elementContent = value;
    }

}
