package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java-Klasse für DeviceOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceOptionsType", propOrder = {
    "type",
    "subaddressIE",
    "bearerCapabilityIE",
    "lowLayerCompatibilityIE",
    "highLayerCompatibilityIE"
})
public class DeviceOptionsType
    implements Serializable
{

    // Type is optional and written first. propOrder then writes the four IE fields in the order
    // Subaddress, BearerCapability, LowLayerCompatibility, HighLayerCompatibility.
    @XmlElement(name = "Type")
    @XmlSchemaType(name = "string")
    protected DeviceTypeType type;
    // All four IE fields hold raw bytes that appear in XML as hexBinary text through
    // HexBinaryAdapter. For example, bytes {0x0A, 0xFF} are written as "0AFF", two hex digits per
    // byte. Odd-length or non-hex text cannot be turned back into bytes. A null field leaves its
    // element out.
    @XmlElement(name = "SubaddressIE", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] subaddressIE;
    @XmlElement(name = "BearerCapabilityIE", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] bearerCapabilityIE;
    @XmlElement(name = "LowLayerCompatibilityIE", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] lowLayerCompatibilityIE;
    @XmlElement(name = "HighLayerCompatibilityIE", type = String.class)
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] highLayerCompatibilityIE;

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link DeviceTypeType }
     * 
     */
    public DeviceTypeType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link DeviceTypeType }
     * 
     */
    public void setType(DeviceTypeType value) {
        this.type = value;
    }

    /**
     * Gets the value of the subaddressIE property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getSubaddressIE() {
        // Every IE getter returns the stored array itself, not a copy, so writing into the
        // returned array changes this object.
        return subaddressIE;
    }

    /**
     * Sets the value of the subaddressIE property.
     * 
     * @param value allowed object is byte[]
     */
    public void setSubaddressIE(byte[] value) {
        // Every IE setter keeps the caller's array. Later changes the caller makes to that array
        // show up here and in the written XML.
        this.subaddressIE = value;
    }

    /**
     * Gets the value of the bearerCapabilityIE property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getBearerCapabilityIE() {
        return bearerCapabilityIE;
    }

    /**
     * Sets the value of the bearerCapabilityIE property.
     * 
     * @param value allowed object is byte[]
     */
    public void setBearerCapabilityIE(byte[] value) {
        this.bearerCapabilityIE = value;
    }

    /**
     * Gets the value of the lowLayerCompatibilityIE property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getLowLayerCompatibilityIE() {
        return lowLayerCompatibilityIE;
    }

    /**
     * Sets the value of the lowLayerCompatibilityIE property.
     * 
     * @param value allowed object is byte[]
     */
    public void setLowLayerCompatibilityIE(byte[] value) {
        this.lowLayerCompatibilityIE = value;
    }

    /**
     * Gets the value of the highLayerCompatibilityIE property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getHighLayerCompatibilityIE() {
        return highLayerCompatibilityIE;
    }

    /**
     * Sets the value of the highLayerCompatibilityIE property.
     * 
     * @param value allowed object is byte[]
     */
    public void setHighLayerCompatibilityIE(byte[] value) {
        this.highLayerCompatibilityIE = value;
    }

}
