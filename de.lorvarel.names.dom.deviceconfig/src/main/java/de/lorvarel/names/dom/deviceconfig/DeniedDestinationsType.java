package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DeniedDestinationsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeniedDestinationsType", propOrder = {
    "defaultRoute",
    "trunkGroupOrSubscriberOrNumberGroup"
})
public class DeniedDestinationsType
    implements Serializable
{

    // DefaultRoute is a separate optional Flag. propOrder always writes it before every entry of
    // the shared list below.
    @XmlElement(name = "DefaultRoute")
    protected Flag defaultRoute;
    // Eight element names share one list in document order. Each item is a JAXBElement so that its
    // element name survives, because the wrapped value's type alone cannot tell which of these
    // elements it came from. Adding an item whose name is not listed here leaves it unmatched by
    // these references.
    @XmlElementRefs({
        // All references use this one namespace. An element with a matching local name in another
        // namespace does not match.
        @XmlElementRef(name = "NumberGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ALCR", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "TrunkGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "AllSubscribers", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Subscriber", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "SubscriberGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "Number", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "LineGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<? extends Serializable>> trunkGroupOrSubscriberOrNumberGroup;

    /**
     * Gets the value of the defaultRoute property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getDefaultRoute() {
        return defaultRoute;
    }

    /**
     * Sets the value of the defaultRoute property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setDefaultRoute(Flag value) {
        this.defaultRoute = value;
    }

    /**
     * Gets the value of the trunkGroupOrSubscriberOrNumberGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the trunkGroupOrSubscriberOrNumberGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getTrunkGroupOrSubscriberOrNumberGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >} {@link JAXBElement }{@code <}{@link Serializable }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends Serializable>> getTrunkGroupOrSubscriberOrNumberGroup() {
        // The list is created on first access, so callers never get null. An untouched list writes
        // none of these elements.
        if (trunkGroupOrSubscriberOrNumberGroup == null) {
            trunkGroupOrSubscriberOrNumberGroup = new ArrayList<JAXBElement<? extends Serializable>>();
        }
        return this.trunkGroupOrSubscriberOrNumberGroup;
    }

}
