package de.lorvarel.messaging;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Status
    implements Serializable
{

    /**
     * Required attribute holding a StatusEnum constant name (OK, WARNING or ERROR). The owning
     * type is anonymous, so it exists only inside Response.
     */
    @XmlAttribute(name = "status", required = true)
    protected StatusEnum status;

    /**
     * Optional free-text attribute, left out of the XML when null.
     */
    @XmlAttribute(name = "message")
    protected String message;

    /**
     * Gets the value of the status property.
     *
     * @return
     *     possible object is
     *     {@link StatusEnum }
     *
     */
    public StatusEnum getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link StatusEnum }
     *
     */
    public void setStatus(StatusEnum value) {
        this.status = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
