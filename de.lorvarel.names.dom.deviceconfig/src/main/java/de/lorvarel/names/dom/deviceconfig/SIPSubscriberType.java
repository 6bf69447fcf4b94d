package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SIPSubscriberType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIPSubscriberType", propOrder = {
    "number",
    "description",
    "callTakeOverGroup",
    "displayName",
    "pin",
    "maxMLPPPrecedenceLevel",
    "mlppAccessResourceNonPreemtable",
    "foIP",
    "addressSettings",
    "codecNegotiationSettings",
    "incomingRegistrationSettings",
    "rtpTimeout",
    "srtpMode",
    "voIPPortProfileVoice",
    "voIPPortProfileData",
    "disableEarlyMediaForVoice",
    "disableEarlyMediaForData"
})
public class SIPSubscriberType
    extends SubscriberBaseType
    implements Serializable {

    // Properties inherited from SubscriberBaseType are written before these, which then follow
    // propOrder. Number is required by the schema, but the field can still hold null in Java.
    @XmlElement(name = "Number", required = true)
    protected String number;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "CallTakeOverGroup")
    protected String callTakeOverGroup;
    @XmlElement(name = "DisplayName")
    protected String displayName;
    // PIN is kept as plain text. Nothing here checks its length or its characters.
    @XmlElement(name = "PIN")
    protected String pin;
    // Enum fields are carried as string values in XML. A value is written only when the field is
    // not null, and absent elements leave it null.
    @XmlElement(name = "MaxMLPPPrecedenceLevel")
    @XmlSchemaType(name = "string")
    protected MaxMLPPPrecedenceLevelType maxMLPPPrecedenceLevel;
    @XmlElement(name = "MLPPAccessResourceNonPreemtable")
    protected Flag mlppAccessResourceNonPreemtable;
    // Nested settings objects are null when their element is absent. Callers must check before
    // reading their members.
    @XmlElement(name = "FoIP")
    protected FoIPType foIP;
    // AddressSettings is required by the schema, yet a null passed to the setter is stored without
    // complaint.
    @XmlElement(name = "AddressSettings", required = true)
    protected AddressSettingsType addressSettings;
    @XmlElement(name = "CodecNegotiationSettings")
    protected CodecNegotiationSettingsType codecNegotiationSettings;
    @XmlElement(name = "IncomingRegistrationSettings")
    protected InRegSettingsType incomingRegistrationSettings;
    // rtpTimeout is an Integer, so an absent element gives null rather than 0. No unit is fixed by
    // this class.
    @XmlElement(name = "RtpTimeout")
    protected Integer rtpTimeout;
    @XmlElement(name = "SRTPMode")
    @XmlSchemaType(name = "string")
    protected SRTPModeType srtpMode;
    // Both port profile names are required elements. They are stored as plain strings, and nothing
    // here checks that a profile of that name exists.
    @XmlElement(name = "VoIPPortProfileVoice", required = true)
    protected String voIPPortProfileVoice;
    @XmlElement(name = "VoIPPortProfileData", required = true)
    protected String voIPPortProfileData;
    @XmlElement(name = "DisableEarlyMediaForVoice")
    protected Flag disableEarlyMediaForVoice;
    @XmlElement(name = "DisableEarlyMediaForData")
    protected Flag disableEarlyMediaForData;
    // name is an attribute, so it is not part of propOrder and is written on the element tag
    // itself.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the number property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the callTakeOverGroup property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCallTakeOverGroup() {
        return callTakeOverGroup;
    }

    /**
     * Sets the value of the callTakeOverGroup property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCallTakeOverGroup(String value) {
        this.callTakeOverGroup = value;
    }

    /**
     * Gets the value of the displayName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the pin property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPIN() {
        return pin;
    }

    /**
     * Sets the value of the pin property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPIN(String value) {
        this.pin = value;
    }

    /**
     * Gets the value of the maxMLPPPrecedenceLevel property.
     *
     * @return
     *     possible object is
     *     {@link MaxMLPPPrecedenceLevelType }
     *
     */
    public MaxMLPPPrecedenceLevelType getMaxMLPPPrecedenceLevel() {
        return maxMLPPPrecedenceLevel;
    }

    /**
     * Sets the value of the maxMLPPPrecedenceLevel property.
     *
     * @param value
     *     allowed object is
     *     {@link MaxMLPPPrecedenceLevelType }
     *
     */
    public void setMaxMLPPPrecedenceLevel(MaxMLPPPrecedenceLevelType value) {
        this.maxMLPPPrecedenceLevel = value;
    }

    /**
     * Gets the value of the mlppAccessResourceNonPreemtable property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getMLPPAccessResourceNonPreemtable() {
        return mlppAccessResourceNonPreemtable;
    }

    /**
     * Sets the value of the mlppAccessResourceNonPreemtable property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setMLPPAccessResourceNonPreemtable(Flag value) {
        this.mlppAccessResourceNonPreemtable = value;
    }

    /**
     * Gets the value of the foIP property.
     *
     * @return
     *     possible object is
     *     {@link FoIPType }
     *
     */
    public FoIPType getFoIP() {
        return foIP;
    }

    /**
     * Sets the value of the foIP property.
     *
     * @param value
     *     allowed object is
     *     {@link FoIPType }
     *
     */
    public void setFoIP(FoIPType value) {
        this.foIP = value;
    }

    /**
     * Gets the value of the addressSettings property.
     *
     * @return
     *     possible object is
     *     {@link AddressSettingsType }
     *
     */
    public AddressSettingsType getAddressSettings() {
        return addressSettings;
    }

    /**
     * Sets the value of the addressSettings property.
     *
     * @param value
     *     allowed object is
     *     {@link AddressSettingsType }
     *
     */
    public void setAddressSettings(AddressSettingsType value) {
        this.addressSettings = value;
    }

    /**
     * Gets the value of the codecNegotiationSettings property.
     *
     * @return
     *     possible object is
     *     {@link CodecNegotiationSettingsType }
     *
     */
    public CodecNegotiationSettingsType getCodecNegotiationSettings() {
        return codecNegotiationSettings;
    }

    /**
     * Sets the value of the codecNegotiationSettings property.
     *
     * @param value
     *     allowed object is
     *     {@link CodecNegotiationSettingsType }
     *
     */
    public void setCodecNegotiationSettings(CodecNegotiationSettingsType value) {
        this.codecNegotiationSettings = value;
    }

    /**
     * Gets the value of the incomingRegistrationSettings property.
     *
     * @return
     *     possible object is
     *     {@link InRegSettingsType }
     *
     */
    public InRegSettingsType getIncomingRegistrationSettings() {
        return incomingRegistrationSettings;
    }

    /**
     * Sets the value of the incomingRegistrationSettings property.
     *
     * @param value
     *     allowed object is
     *     {@link InRegSettingsType }
     *
     */
    public void setIncomingRegistrationSettings(InRegSettingsType value) {
        this.incomingRegistrationSettings = value;
    }

    /**
     * Gets the value of the rtpTimeout property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getRtpTimeout() {
        // Returns null when the element was absent. Unboxing that result straight to an int throws
        // a NullPointerException.
        return rtpTimeout;
    }

    /**
     * Sets the value of the rtpTimeout property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setRtpTimeout(Integer value) {
        this.rtpTimeout = value;
    }

    /**
     * Gets the value of the srtpMode property.
     *
     * @return
     *     possible object is
     *     {@link SRTPModeType }
     *
     */
    public SRTPModeType getSRTPMode() {
        return srtpMode;
    }

    /**
     * Sets the value of the srtpMode property.
     *
     * @param value
     *     allowed object is
     *     {@link SRTPModeType }
     *
     */
    public void setSRTPMode(SRTPModeType value) {
        this.srtpMode = value;
    }

    /**
     * Gets the value of the voIPPortProfileVoice property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVoIPPortProfileVoice() {
        return voIPPortProfileVoice;
    }

    /**
     * Sets the value of the voIPPortProfileVoice property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVoIPPortProfileVoice(String value) {
        this.voIPPortProfileVoice = value;
    }

    /**
     * Gets the value of the voIPPortProfileData property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVoIPPortProfileData() {
        return voIPPortProfileData;
    }

    /**
     * Sets the value of the voIPPortProfileData property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVoIPPortProfileData(String value) {
        this.voIPPortProfileData = value;
    }

    /**
     * Gets the value of the disableEarlyMediaForVoice property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDisableEarlyMediaForVoice() {
        return disableEarlyMediaForVoice;
    }

    /**
     * Sets the value of the disableEarlyMediaForVoice property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDisableEarlyMediaForVoice(Flag value) {
        this.disableEarlyMediaForVoice = value;
    }

    /**
     * Gets the value of the disableEarlyMediaForData property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDisableEarlyMediaForData() {
        return disableEarlyMediaForData;
    }

    /**
     * Sets the value of the disableEarlyMediaForData property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDisableEarlyMediaForData(Flag value) {
        this.disableEarlyMediaForData = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
