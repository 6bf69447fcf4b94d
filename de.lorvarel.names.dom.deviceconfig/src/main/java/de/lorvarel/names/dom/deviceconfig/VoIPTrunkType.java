package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPTrunkType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPTrunkType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Number" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DeviceOptions" type="DeviceOptionsType" minOccurs="0"/>
 *         &lt;element name="FoIP" type="FoIPType" minOccurs="0"/>
 *         &lt;element name="RTPSynchronizationSettings" type="UMSynchType" minOccurs="0"/>
 *         &lt;element name="AddressSettings" type="AddressSettingsType"/>
 *         &lt;element name="IsCUCMTrunk" type="Flag" minOccurs="0"/>
 *         &lt;element name="CodecNegotiationSettings" type="CodecNegotiationSettingsType" minOccurs="0"/>
 *         &lt;element name="RtpTimeout" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="SRTPMode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VoIPPortProfileVoice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="VoIPPortProfileData" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DisableEarlyMediaForVoice" type="Flag" minOccurs="0"/>
 *         &lt;element name="DisableEarlyMediaForData" type="Flag" minOccurs="0"/>
 *         &lt;element name="MinimalNumberOfDigits" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="EnableCallForwardingInNetwork" type="Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPTrunkType", propOrder = {
    "number",
    "deviceOptions",
    "foIP",
    "rtpSynchronizationSettings",
    "addressSettings",
    "isCUCMTrunk",
    "codecNegotiationSettings",
    "rtpTimeout",
    "srtpMode",
    "voIPPortProfileVoice",
    "voIPPortProfileData",
    "disableEarlyMediaForVoice",
    "disableEarlyMediaForData",
    "minimalNumberOfDigits",
    "enableCallForwardingInNetwork"
})
public class VoIPTrunkType
    implements Serializable
{

	// The fields are bound directly. propOrder lists all fifteen element fields in schema sequence
	// order, and the name attribute stays outside it because attributes have no order. Adding or
	// renaming a field needs the same change in propOrder, or the JAXB context fails to build.
	@XmlElement(name = "Number")
    protected String number;
    @XmlElement(name = "DeviceOptions")
    protected DeviceOptionsType deviceOptions;
    @XmlElement(name = "FoIP")
    protected FoIPType foIP;
    @XmlElement(name = "RTPSynchronizationSettings")
    protected UMSynchType rtpSynchronizationSettings;
    // AddressSettings is required, as are VoIPPortProfileVoice, VoIPPortProfileData and
    // MinimalNumberOfDigits. Neither the setters nor JAXB reject null for them. A trunk missing
    // one marshals without that element and fails only under schema validation.
    @XmlElement(name = "AddressSettings", required = true)
    protected AddressSettingsType addressSettings;
    @XmlElement(name = "IsCUCMTrunk")
    protected Flag isCUCMTrunk;
    @XmlElement(name = "CodecNegotiationSettings")
    protected CodecNegotiationSettingsType codecNegotiationSettings;
    // A boxed Integer lets an absent element stay distinct from 0. Every xs:int value fits an
    // Integer exactly.
    @XmlElement(name = "RtpTimeout")
    protected Integer rtpTimeout;
    // The Java type is SRTPModeType while the schema element is xs:string. @XmlSchemaType keeps
    // the schema type recorded as string.
    @XmlElement(name = "SRTPMode")
    @XmlSchemaType(name = "string")
    protected SRTPModeType srtpMode;
    // Both profile references are plain, required strings. The setters accept any value, including
    // null, without checks.
    @XmlElement(name = "VoIPPortProfileVoice", required = true)
    protected String voIPPortProfileVoice;
    @XmlElement(name = "VoIPPortProfileData", required = true)
    protected String voIPPortProfileData;
    @XmlElement(name = "DisableEarlyMediaForVoice")
    protected Flag disableEarlyMediaForVoice;
    @XmlElement(name = "DisableEarlyMediaForData")
    protected Flag disableEarlyMediaForData;
    // positiveInteger means 1 or more, but 0 or -3 can still be set and marshalled because no
    // check is made in Java. BigInteger keeps the schema's unbounded range, so a value such as
    // 10^20 round-trips without overflow.
    @XmlElement(name = "MinimalNumberOfDigits", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger minimalNumberOfDigits;
    @XmlElement(name = "EnableCallForwardingInNetwork")
    protected Flag enableCallForwardingInNetwork;
    // The schema requires name, but as with the required elements, a null value is dropped rather
    // than rejected.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Ruft den Wert der number-Eigenschaft ab.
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
     * Legt den Wert der number-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumber(String value) {
        // The reference is stored without copying or validation. Because the number is a String,
        // leading zeros or a plus sign are kept untouched.
        this.number = value;
    }

    /**
     * Ruft den Wert der deviceOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DeviceOptionsType }
     *     
     */
    public DeviceOptionsType getDeviceOptions() {
        return deviceOptions;
    }

    /**
     * Legt den Wert der deviceOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DeviceOptionsType }
     *     
     */
    public void setDeviceOptions(DeviceOptionsType value) {
        this.deviceOptions = value;
    }

    /**
     * Ruft den Wert der foIP-Eigenschaft ab.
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
     * Legt den Wert der foIP-Eigenschaft fest.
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
     * Ruft den Wert der rtpSynchronizationSettings-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link UMSynchType }
     *     
     */
    public UMSynchType getRTPSynchronizationSettings() {
        // The accessor uses RTP in capitals and the type is UMSynchType. Only the field name and
        // the element name matter for binding.
        return rtpSynchronizationSettings;
    }

    /**
     * Legt den Wert der rtpSynchronizationSettings-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link UMSynchType }
     *     
     */
    public void setRTPSynchronizationSettings(UMSynchType value) {
        this.rtpSynchronizationSettings = value;
    }

    /**
     * Ruft den Wert der addressSettings-Eigenschaft ab.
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
     * Legt den Wert der addressSettings-Eigenschaft fest.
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
     * Ruft den Wert der isCUCMTrunk-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getIsCUCMTrunk() {
        // The field is optional. Null is distinct from every Flag value and means the IsCUCMTrunk
        // element is absent.
        return isCUCMTrunk;
    }

    /**
     * Legt den Wert der isCUCMTrunk-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setIsCUCMTrunk(Flag value) {
        this.isCUCMTrunk = value;
    }

    /**
     * Ruft den Wert der codecNegotiationSettings-Eigenschaft ab.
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
     * Legt den Wert der codecNegotiationSettings-Eigenschaft fest.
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
     * Ruft den Wert der rtpTimeout-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getRtpTimeout() {
        return rtpTimeout;
    }

    /**
     * Legt den Wert der rtpTimeout-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRtpTimeout(Integer value) {
        // Null makes the RtpTimeout element be omitted. No unit or range is enforced here.
        this.rtpTimeout = value;
    }

    /**
     * Ruft den Wert der srtpMode-Eigenschaft ab.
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
     * Legt den Wert der srtpMode-Eigenschaft fest.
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
     * Ruft den Wert der voIPPortProfileVoice-Eigenschaft ab.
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
     * Legt den Wert der voIPPortProfileVoice-Eigenschaft fest.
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
     * Ruft den Wert der voIPPortProfileData-Eigenschaft ab.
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
     * Legt den Wert der voIPPortProfileData-Eigenschaft fest.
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
     * Ruft den Wert der disableEarlyMediaForVoice-Eigenschaft ab.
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
     * Legt den Wert der disableEarlyMediaForVoice-Eigenschaft fest.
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
     * Ruft den Wert der disableEarlyMediaForData-Eigenschaft ab.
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
     * Legt den Wert der disableEarlyMediaForData-Eigenschaft fest.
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
     * Ruft den Wert der minimalNumberOfDigits-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getMinimalNumberOfDigits() {
        return minimalNumberOfDigits;
    }

    /**
     * Legt den Wert der minimalNumberOfDigits-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setMinimalNumberOfDigits(BigInteger value) {
        // Any BigInteger is accepted, including zero and negatives, although the schema requires 1
        // or more.
        this.minimalNumberOfDigits = value;
    }

    /**
     * Ruft den Wert der enableCallForwardingInNetwork-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getEnableCallForwardingInNetwork() {
        return enableCallForwardingInNetwork;
    }

    /**
     * Legt den Wert der enableCallForwardingInNetwork-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setEnableCallForwardingInNetwork(Flag value) {
        this.enableCallForwardingInNetwork = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
