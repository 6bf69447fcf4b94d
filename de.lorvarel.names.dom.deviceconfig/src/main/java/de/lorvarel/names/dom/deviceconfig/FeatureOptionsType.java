package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FeatureOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeatureOptionsType", propOrder = {
    "registerAsCiscoDeviceAtUCM",
    "activateSIPBridging",
    "supportIETFDrafts",
    "supportPRACK",
    "supportProprietarySIPplus",
    "support484IncompleteNumber"
})
public class FeatureOptionsType
    implements Serializable
{

    // Flag has no fields, so each option here carries only presence. A non-null Flag is written as
    // an empty element and null writes nothing. Reading creates a Flag only when the element
    // occurs.
    @XmlElement(name = "RegisterAsCiscoDeviceAtUCM")
    protected Flag registerAsCiscoDeviceAtUCM;
    // No serialVersionUID is declared, so Java derives one from the class shape. Adding or
    // renaming a field breaks reading of previously serialized instances.
    @XmlElement(name = "ActivateSIPBridging")
    protected Flag activateSIPBridging;
    @XmlElement(name = "SupportIETFDrafts")
    protected Flag supportIETFDrafts;
    @XmlElement(name = "SupportPRACK")
    protected Flag supportPRACK;
    @XmlElement(name = "SupportProprietarySIPplus")
    protected Flag supportProprietarySIPplus;
    // propOrder fixes the written order of these six elements. Renaming a field without updating
    // that list makes creating the JAXB context fail.
    @XmlElement(name = "Support484IncompleteNumber")
    protected Flag support484IncompleteNumber;

    /**
     * Gets the value of the registerAsCiscoDeviceAtUCM property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getRegisterAsCiscoDeviceAtUCM() {
        // Test for null, not for content: an absent element gives null, and a present one gives a
        // Flag with nothing in it.
        return registerAsCiscoDeviceAtUCM;
    }

    /**
     * Sets the value of the registerAsCiscoDeviceAtUCM property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setRegisterAsCiscoDeviceAtUCM(Flag value) {
        // Passing null removes the element from the next marshalled output.
        this.registerAsCiscoDeviceAtUCM = value;
    }

    /**
     * Gets the value of the activateSIPBridging property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getActivateSIPBridging() {
        return activateSIPBridging;
    }

    /**
     * Sets the value of the activateSIPBridging property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setActivateSIPBridging(Flag value) {
        this.activateSIPBridging = value;
    }

    /**
     * Gets the value of the supportIETFDrafts property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getSupportIETFDrafts() {
        return supportIETFDrafts;
    }

    /**
     * Sets the value of the supportIETFDrafts property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setSupportIETFDrafts(Flag value) {
        this.supportIETFDrafts = value;
    }

    /**
     * Gets the value of the supportPRACK property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getSupportPRACK() {
        return supportPRACK;
    }

    /**
     * Sets the value of the supportPRACK property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setSupportPRACK(Flag value) {
        this.supportPRACK = value;
    }

    /**
     * Gets the value of the supportProprietarySIPplus property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getSupportProprietarySIPplus() {
        return supportProprietarySIPplus;
    }

    /**
     * Sets the value of the supportProprietarySIPplus property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setSupportProprietarySIPplus(Flag value) {
        this.supportProprietarySIPplus = value;
    }

    /**
     * Gets the value of the support484IncompleteNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getSupport484IncompleteNumber() {
        return support484IncompleteNumber;
    }

    /**
     * Sets the value of the support484IncompleteNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setSupport484IncompleteNumber(Flag value) {
        this.support484IncompleteNumber = value;
    }

}
