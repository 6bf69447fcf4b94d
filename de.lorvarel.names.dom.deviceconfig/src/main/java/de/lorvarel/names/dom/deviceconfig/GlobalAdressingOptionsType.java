package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GlobalAdressingOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalAdressingOptionsType", propOrder = {
    "externalGatewayIP",
    "useLocalName",
    "insertPlusForInternationalNumbers",
    "noIPAddressVerification",
    "acceptDeregisteredDestinationIfAddressKnown",
    "replaceLocalNumbersWithAvaiableOutboundMaps",
    "allowChangeOfInvalidSIPAddresses"
})
public class GlobalAdressingOptionsType
    implements Serializable
{

    // propOrder lists field names, not element names. Renaming a field means editing propOrder
    // too, while the XML name stays fixed by @XmlElement, spelling included.
    @XmlElement(name = "ExternalGatewayIP")
    protected ExtGwIpType externalGatewayIP;
    // Each Flag below has no content, so only null versus non-null carries information. Null omits
    // the element.
    @XmlElement(name = "UseLocalName")
    protected Flag useLocalName;
    @XmlElement(name = "InsertPlusForInternationalNumbers")
    protected Flag insertPlusForInternationalNumbers;
    @XmlElement(name = "NoIPAddressVerification")
    protected Flag noIPAddressVerification;
    @XmlElement(name = "AcceptDeregisteredDestinationIfAddressKnown")
    protected Flag acceptDeregisteredDestinationIfAddressKnown;
    // Element names are matched character for character when reading. A document using any other
    // spelling leaves this field null, with no error by default.
    @XmlElement(name = "ReplaceLocalNumbersWithAvaiableOutboundMaps")
    protected Flag replaceLocalNumbersWithAvaiableOutboundMaps;
    // Without a declared serialVersionUID, adding a field here changes the derived one and breaks
    // deserializing older instances.
    @XmlElement(name = "AllowChangeOfInvalidSIPAddresses")
    protected Flag allowChangeOfInvalidSIPAddresses;

    /**
     * Gets the value of the externalGatewayIP property.
     * 
     * @return
     *     possible object is
     *     {@link ExtGwIpType }
     *     
     */
    public ExtGwIpType getExternalGatewayIP() {
        // May be null, so callers reaching ExtGwIpType fields through this getter must check it
        // first.
        return externalGatewayIP;
    }

    /**
     * Sets the value of the externalGatewayIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtGwIpType }
     *     
     */
    public void setExternalGatewayIP(ExtGwIpType value) {
        // Stores the reference itself, so later changes to the passed object show up here.
        this.externalGatewayIP = value;
    }

    /**
     * Gets the value of the useLocalName property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getUseLocalName() {
        // Returns the same Flag instance that was set or read, not a copy.
        return useLocalName;
    }

    /**
     * Sets the value of the useLocalName property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setUseLocalName(Flag value) {
        this.useLocalName = value;
    }

    /**
     * Gets the value of the insertPlusForInternationalNumbers property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getInsertPlusForInternationalNumbers() {
        return insertPlusForInternationalNumbers;
    }

    /**
     * Sets the value of the insertPlusForInternationalNumbers property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setInsertPlusForInternationalNumbers(Flag value) {
        this.insertPlusForInternationalNumbers = value;
    }

    /**
     * Gets the value of the noIPAddressVerification property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getNoIPAddressVerification() {
        return noIPAddressVerification;
    }

    /**
     * Sets the value of the noIPAddressVerification property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setNoIPAddressVerification(Flag value) {
        this.noIPAddressVerification = value;
    }

    /**
     * Gets the value of the acceptDeregisteredDestinationIfAddressKnown property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getAcceptDeregisteredDestinationIfAddressKnown() {
        return acceptDeregisteredDestinationIfAddressKnown;
    }

    /**
     * Sets the value of the acceptDeregisteredDestinationIfAddressKnown property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setAcceptDeregisteredDestinationIfAddressKnown(Flag value) {
        this.acceptDeregisteredDestinationIfAddressKnown = value;
    }

    /**
     * Gets the value of the replaceLocalNumbersWithAvaiableOutboundMaps property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getReplaceLocalNumbersWithAvaiableOutboundMaps() {
        return replaceLocalNumbersWithAvaiableOutboundMaps;
    }

    /**
     * Sets the value of the replaceLocalNumbersWithAvaiableOutboundMaps property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setReplaceLocalNumbersWithAvaiableOutboundMaps(Flag value) {
        this.replaceLocalNumbersWithAvaiableOutboundMaps = value;
    }

    /**
     * Gets the value of the allowChangeOfInvalidSIPAddresses property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getAllowChangeOfInvalidSIPAddresses() {
        return allowChangeOfInvalidSIPAddresses;
    }

    /**
     * Sets the value of the allowChangeOfInvalidSIPAddresses property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setAllowChangeOfInvalidSIPAddresses(Flag value) {
        this.allowChangeOfInvalidSIPAddresses = value;
    }

}
