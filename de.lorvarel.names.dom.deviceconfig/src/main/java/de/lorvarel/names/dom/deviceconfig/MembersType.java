package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MembersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MembersType", propOrder = {
        "subscriberOrNamedNumber"
})
public class MembersType implements Serializable {

    // Entries stay wrapped in JAXBElement so each keeps its element name. Subscriber and
    // NamedNumber both carry a plain String and could not be told apart otherwise. New entries
    // need a JAXBElement with the matching name in the namespace declared here. Mixed entries keep
    // their document order.
    @XmlElementRefs({
            @XmlElementRef(name = "NamedNumber", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
            @XmlElementRef(name = "Subscriber", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<String>> subscriberOrNamedNumber;

    /**
     * Gets the value of the subscriberOrNamedNumber property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subscriberOrNamedNumber property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubscriberOrNamedNumber().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    public List<JAXBElement<String>> getSubscriberOrNamedNumber() {
        // Created on first access, so the returned list is never null.
        if (subscriberOrNamedNumber == null) {
            subscriberOrNamedNumber = new ArrayList<>();
        }
        return this.subscriberOrNamedNumber;
    }

}
