package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for SIPCodecMappingType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIPCodecMappingType", propOrder = {
    "payload",
    "clock",
    "optionalExtensions",
    "fmtp",
    "type",
    "description",
    "canBeUsedForTransparentCalls",
    "doNotUseForVoiceCalls",
    "bearerCapability",
    "callingSubaddress",
    "calledSubaddress",
    "mappedToCodec",
    "rtpPacketTime"
})
public class SIPCodecMappingType
    implements Serializable {

    // Field access means JAXB reads and writes these fields directly, so the getters and setters
    // are bypassed during marshalling and unmarshalling. propOrder fixes the element order on
    // output. Renaming a field means updating that list too, or building the JAXB context fails.
    // Payload's schema type is unsignedByte, with range 0 to 255, which does not fit Java's signed
    // byte, so a short holds it. The setter does not check the range.
    @XmlElement(name = "Payload")
    @XmlSchemaType(name = "unsignedByte")
    protected short payload;
    // required only marks the element as mandatory in the schema. The Java field can still be
    // null, and nothing here rejects that.
    @XmlElement(name = "Clock", required = true)
    @XmlSchemaType(name = "string")
    protected CodecClockType clock;
    @XmlElement(name = "OptionalExtensions")
    protected String optionalExtensions;
    // FMTP maps to anySimpleType, so any text value is taken into the String as is.
    @XmlElement(name = "FMTP")
    @XmlSchemaType(name = "anySimpleType")
    protected String fmtp;
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected CodecTypeType type;
    @XmlElement(name = "Description")
    protected String description;
    @XmlElement(name = "CanBeUsedForTransparentCalls")
    protected Flag canBeUsedForTransparentCalls;
    @XmlElement(name = "DoNotUseForVoiceCalls")
    protected Flag doNotUseForVoiceCalls;
    // These byte arrays travel as hexBinary text. HexBinaryAdapter prints bytes as hex digits, so
    // bytes 0x0A 0xFF become "0AFF", and it parses hex back into bytes on input. type =
    // String.class tells JAXB that the XML side of the adapter is a string.
    @XmlElement(name = "BearerCapability", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] bearerCapability;
    @XmlElement(name = "CallingSubaddress", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] callingSubaddress;
    @XmlElement(name = "CalledSubaddress", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] calledSubaddress;
    @XmlElement(name = "MappedToCodec", required = true)
    @XmlSchemaType(name = "string")
    protected MappedToCodecType mappedToCodec;
    @XmlElement(name = "RTPPacketTime")
    @XmlSchemaType(name = "string")
    protected PacketTimeType rtpPacketTime;
    // name is an XML attribute rather than an element, which is why it is absent from propOrder.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the payload property.
     *
     */
    public short getPayload() {
        // A primitive short cannot be null. An absent Payload element reads as 0, and the value is
        // always written on output.
        return payload;
    }

    /**
     * Sets the value of the payload property.
     *
     */
    public void setPayload(short value) {
        this.payload = value;
    }

    /**
     * Gets the value of the clock property.
     *
     * @return
     *     possible object is
     *     {@link CodecClockType }
     *
     */
    public CodecClockType getClock() {
        return clock;
    }

    /**
     * Sets the value of the clock property.
     *
     * @param value
     *     allowed object is
     *     {@link CodecClockType }
     *
     */
    public void setClock(CodecClockType value) {
        this.clock = value;
    }

    /**
     * Gets the value of the optionalExtensions property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOptionalExtensions() {
        return optionalExtensions;
    }

    /**
     * Sets the value of the optionalExtensions property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOptionalExtensions(String value) {
        this.optionalExtensions = value;
    }

    /**
     * Gets the value of the fmtp property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFMTP() {
        return fmtp;
    }

    /**
     * Sets the value of the fmtp property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFMTP(String value) {
        this.fmtp = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return
     *     possible object is
     *     {@link CodecTypeType }
     *
     */
    public CodecTypeType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link CodecTypeType }
     *
     */
    public void setType(CodecTypeType value) {
        this.type = value;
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
     * Gets the value of the canBeUsedForTransparentCalls property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getCanBeUsedForTransparentCalls() {
        return canBeUsedForTransparentCalls;
    }

    /**
     * Sets the value of the canBeUsedForTransparentCalls property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setCanBeUsedForTransparentCalls(Flag value) {
        this.canBeUsedForTransparentCalls = value;
    }

    /**
     * Gets the value of the doNotUseForVoiceCalls property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getDoNotUseForVoiceCalls() {
        return doNotUseForVoiceCalls;
    }

    /**
     * Sets the value of the doNotUseForVoiceCalls property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setDoNotUseForVoiceCalls(Flag value) {
        this.doNotUseForVoiceCalls = value;
    }

    /**
     * Gets the value of the bearerCapability property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getBearerCapability() {
        // Returns the stored array itself, not a copy, so changes to its bytes show up in this
        // object.
        return bearerCapability;
    }

    /**
     * Sets the value of the bearerCapability property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setBearerCapability(byte[] value) {
        // Stores the caller's array without copying it. Later changes the caller makes to that
        // array carry over here.
        this.bearerCapability = value;
    }

    /**
     * Gets the value of the callingSubaddress property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCallingSubaddress() {
        return callingSubaddress;
    }

    /**
     * Sets the value of the callingSubaddress property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCallingSubaddress(byte[] value) {
        this.callingSubaddress = value;
    }

    /**
     * Gets the value of the calledSubaddress property.
     *
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCalledSubaddress() {
        return calledSubaddress;
    }

    /**
     * Sets the value of the calledSubaddress property.
     *
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCalledSubaddress(byte[] value) {
        this.calledSubaddress = value;
    }

    /**
     * Gets the value of the mappedToCodec property.
     *
     * @return
     *     possible object is
     *     {@link MappedToCodecType }
     *
     */
    public MappedToCodecType getMappedToCodec() {
        return mappedToCodec;
    }

    /**
     * Sets the value of the mappedToCodec property.
     *
     * @param value
     *     allowed object is
     *     {@link MappedToCodecType }
     *
     */
    public void setMappedToCodec(MappedToCodecType value) {
        this.mappedToCodec = value;
    }

    /**
     * Gets the value of the rtpPacketTime property.
     *
     * @return
     *     possible object is
     *     {@link PacketTimeType }
     *
     */
    public PacketTimeType getRTPPacketTime() {
        return rtpPacketTime;
    }

    /**
     * Sets the value of the rtpPacketTime property.
     *
     * @param value
     *     allowed object is
     *     {@link PacketTimeType }
     *
     */
    public void setRTPPacketTime(PacketTimeType value) {
        this.rtpPacketTime = value;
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
