package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SecurityOptionsType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SecurityOptionsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DoNotIgnoreUnauthorizedSites" type="Flag"/&gt;
 *         &lt;element name="DoNotUseAuthorization" type="Flag"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityOptionsType", propOrder = {
    "doNotIgnoreUnauthorizedSites",
    "doNotUseAuthorization"
})
public class SecurityOptionsType
    implements Serializable
{

    // The schema expects each flag exactly once, with no minOccurs. Both fields are null until set
    // or unmarshalled, and a null flag is left out when the object is marshalled.
    @XmlElement(name = "DoNotIgnoreUnauthorizedSites")
    protected Flag doNotIgnoreUnauthorizedSites;
    // Access is by field, so the name attribute decides the XML element name. A Java rename is
    // safe only while the name attribute keeps "DoNotUseAuthorization".
    @XmlElement(name = "DoNotUseAuthorization")
    protected Flag doNotUseAuthorization;

    /**
     * Gets the value of the doNotIgnoreUnauthorizedSites property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDoNotIgnoreUnauthorizedSites() {
        return doNotIgnoreUnauthorizedSites;
    }

    /**
     * Sets the value of the doNotIgnoreUnauthorizedSites property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDoNotIgnoreUnauthorizedSites(Flag value) {
        this.doNotIgnoreUnauthorizedSites = value;
    }

    /**
     * Gets the value of the doNotUseAuthorization property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDoNotUseAuthorization() {
        return doNotUseAuthorization;
    }

    /**
     * Sets the value of the doNotUseAuthorization property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDoNotUseAuthorization(Flag value) {
        this.doNotUseAuthorization = value;
    }

}
