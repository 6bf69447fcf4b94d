package de.lorvarel.messaging;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for request complex type.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "request")
public class Request
    extends Message
    implements Serializable
{

    /**
     * Optional attribute that JAXB omits from the XML when null. The inherited senderId is written
     * on the same element.
     */
    @XmlAttribute(name = "onBehalfOf")
    protected String onBehalfOf;

    /**
     * Gets the value of the onBehalfOf property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOnBehalfOf() {
        return onBehalfOf;
    }

    /**
     * Sets the value of the onBehalfOf property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOnBehalfOf(String value) {
        this.onBehalfOf = value;
    }

}
