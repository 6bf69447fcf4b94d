package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNGWOptionsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDNGWOptionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SendProgressIndicator" type="SendProgIndType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDNGWOptionsType", propOrder = {
    "sendProgressIndicator"
})
public class ISDNGWOptionsType
    implements Serializable
{

    // Written as the enum's XML text. Null means the element was absent. Setting null drops the
    // element from written output.
    @XmlElement(name = "SendProgressIndicator")
    @XmlSchemaType(name = "string")
    protected SendProgIndType sendProgressIndicator;

    /**
     * Gets the value of the sendProgressIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link SendProgIndType }
     *     
     */
    public SendProgIndType getSendProgressIndicator() {
        return sendProgressIndicator;
    }

    /**
     * Sets the value of the sendProgressIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link SendProgIndType }
     *     
     */
    public void setSendProgressIndicator(SendProgIndType value) {
        this.sendProgressIndicator = value;
    }

}
