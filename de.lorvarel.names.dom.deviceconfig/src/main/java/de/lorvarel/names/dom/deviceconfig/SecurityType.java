package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecurityType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SecurityType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="KeySize" type="KeySizeType"/&gt;
 *         &lt;element name="TLSOptions" type="TLSOptionsType"/&gt;
 *         &lt;element name="SIPSRTPOptions" type="SIPSRTPOptionsType" minOccurs="0"/&gt;
 *         &lt;element name="SCEP" type="SCEPType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityType", propOrder = {
    "keySize",
    "tlsOptions",
    "sipsrtpOptions",
    "scep"
})
public class SecurityType
    implements Serializable
{

    // KeySize and TLSOptions are required, but both fields start as null. KeySize is written in
    // its string form. Access is by field, so getter names such as getTLSOptions do not affect the
    // XML names. The element names come from these annotations.
    @XmlElement(name = "KeySize", required = true)
    @XmlSchemaType(name = "string")
    protected KeySizeType keySize;
    @XmlElement(name = "TLSOptions", required = true)
    protected TLSOptionsType tlsOptions;
    // This is optional. The getter returns null when the element was absent, and a null value
    // writes no element.
    @XmlElement(name = "SIPSRTPOptions")
    protected SIPSRTPOptionsType sipsrtpOptions;
    // This is optional like SIPSRTPOptions. Null means no SCEP element was present, or none will
    // be written.
    @XmlElement(name = "SCEP")
    protected SCEPType scep;

    /**
     * Gets the value of the keySize property.
     *
     * @return
     *     possible object is
     *     {@link KeySizeType }
     *
     */
    public KeySizeType getKeySize() {
        return keySize;
    }

    /**
     * Sets the value of the keySize property.
     *
     * @param value
     *     allowed object is
     *     {@link KeySizeType }
     *
     */
    public void setKeySize(KeySizeType value) {
        this.keySize = value;
    }

    /**
     * Gets the value of the tlsOptions property.
     *
     * @return
     *     possible object is
     *     {@link TLSOptionsType }
     *
     */
    public TLSOptionsType getTLSOptions() {
        return tlsOptions;
    }

    /**
     * Sets the value of the tlsOptions property.
     *
     * @param value
     *     allowed object is
     *     {@link TLSOptionsType }
     *
     */
    public void setTLSOptions(TLSOptionsType value) {
        this.tlsOptions = value;
    }

    /**
     * Gets the value of the sipsrtpOptions property.
     *
     * @return
     *     possible object is
     *     {@link SIPSRTPOptionsType }
     *
     */
    public SIPSRTPOptionsType getSIPSRTPOptions() {
        return sipsrtpOptions;
    }

    /**
     * Sets the value of the sipsrtpOptions property.
     *
     * @param value
     *     allowed object is
     *     {@link SIPSRTPOptionsType }
     *
     */
    public void setSIPSRTPOptions(SIPSRTPOptionsType value) {
        this.sipsrtpOptions = value;
    }

    /**
     * Gets the value of the scep property.
     *
     * @return
     *     possible object is
     *     {@link SCEPType }
     *
     */
    public SCEPType getSCEP() {
        return scep;
    }

    /**
     * Sets the value of the scep property.
     *
     * @param value
     *     allowed object is
     *     {@link SCEPType }
     *
     */
    public void setSCEP(SCEPType value) {
        this.scep = value;
    }

}
