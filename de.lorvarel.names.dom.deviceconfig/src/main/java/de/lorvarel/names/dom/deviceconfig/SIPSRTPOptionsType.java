package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SIPSRTPOptionsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIPSRTPOptionsType", propOrder = {
    "enableAES256",
    "enableHMAC80"
})
public class SIPSRTPOptionsType
    implements Serializable {

    // Both options are optional Flag objects. null means the element was absent from the XML, and
    // a null option is left out on output. JAXB sets these fields directly, so the setters are not
    // called when reading XML.
    @XmlElement(name = "EnableAES256")
    protected Flag enableAES256;
    @XmlElement(name = "EnableHMAC80")
    protected Flag enableHMAC80;

    /**
     * Gets the value of the enableAES256 property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getEnableAES256() {
        return enableAES256;
    }

    /**
     * Sets the value of the enableAES256 property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setEnableAES256(Flag value) {
        this.enableAES256 = value;
    }

    /**
     * Gets the value of the enableHMAC80 property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getEnableHMAC80() {
        return enableHMAC80;
    }

    /**
     * Sets the value of the enableHMAC80 property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setEnableHMAC80(Flag value) {
        this.enableHMAC80 = value;
    }

}
