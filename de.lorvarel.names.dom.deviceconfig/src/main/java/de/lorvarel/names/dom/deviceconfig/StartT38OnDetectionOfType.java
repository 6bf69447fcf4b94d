package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StartT38OnDetectionOfType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="StartT38OnDetectionOfType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DIS-IP" type="Flag"/&gt;
 *         &lt;element name="CED-IP" type="Flag"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StartT38OnDetectionOfType", propOrder = {
    "disip",
    "cedip"
})
public class StartT38OnDetectionOfType
    implements Serializable
{

    // Hyphens are not allowed in Java identifiers, so the fields are disip and cedip. The name
    // attribute keeps the link to DIS-IP and CED-IP.
    @XmlElement(name = "DIS-IP")
    protected Flag disip;
    // The schema expects both flags once. A null field writes no element, and renaming the field
    // leaves the XML name untouched.
    @XmlElement(name = "CED-IP")
    protected Flag cedip;

    /**
     * Gets the value of the disip property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDISIP() {
        return disip;
    }

    /**
     * Sets the value of the disip property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDISIP(Flag value) {
        this.disip = value;
    }

    /**
     * Gets the value of the cedip property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getCEDIP() {
        return cedip;
    }

    /**
     * Sets the value of the cedip property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setCEDIP(Flag value) {
        this.cedip = value;
    }

}
