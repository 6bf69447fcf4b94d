package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMActionModifyNumberType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMActionModifyNumberType", propOrder = {
        "setTON",
        "setNPI",
        "addPrefix",
        "delPrefix",
        "addSuffix",
        "delSuffix",
        "insert",
        "cut",
        "setDigits"
})
public class NMActionModifyNumberType implements Serializable {

    // Every child here is optional. A null field is simply not written, and an absent element
    // leaves it null.
    @XmlElement(name = "SetTON")
    @XmlSchemaType(name = "string")
    protected TONType setTON;
    // XmlSchemaType "string" binds this enum as a string-typed element, as for SetTON above.
    @XmlElement(name = "SetNPI")
    @XmlSchemaType(name = "string")
    protected NPIType setNPI;
    // Prefix and suffix values are kept as String, so leading zeros survive unchanged.
    @XmlElement(name = "AddPrefix")
    protected String addPrefix;
    @XmlElement(name = "DelPrefix")
    protected String delPrefix;
    @XmlElement(name = "AddSuffix")
    protected String addSuffix;
    @XmlElement(name = "DelSuffix")
    protected String delSuffix;
    // Insert and Cut are nested objects whose position fields are unsignedByte, which limits them
    // to 0..255 in the schema.
    @XmlElement(name = "Insert")
    protected NMActionInsertType insert;
    @XmlElement(name = "Cut")
    protected NMActionCutType cut;
    // This class does not apply any of the actions. propOrder above only fixes the XML element
    // order; a renamed field must also be renamed there.
    @XmlElement(name = "SetDigits")
    protected String setDigits;

    /**
     * Gets the value of the setTON property.
     *
     * @return possible object is
     * {@link TONType }
     */
    public TONType getSetTON() {
        return setTON;
    }

    /**
     * Sets the value of the setTON property.
     *
     * @param value allowed object is
     *              {@link TONType }
     */
    public void setSetTON(TONType value) {
        // The doubled "set" in this setter's name comes from the field name setTON.
        this.setTON = value;
    }

    /**
     * Gets the value of the setNPI property.
     *
     * @return possible object is
     * {@link NPIType }
     */
    public NPIType getSetNPI() {
        return setNPI;
    }

    /**
     * Sets the value of the setNPI property.
     *
     * @param value allowed object is
     *              {@link NPIType }
     */
    public void setSetNPI(NPIType value) {
        this.setNPI = value;
    }

    /**
     * Gets the value of the addPrefix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddPrefix() {
        return addPrefix;
    }

    /**
     * Sets the value of the addPrefix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddPrefix(String value) {
        this.addPrefix = value;
    }

    /**
     * Gets the value of the delPrefix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDelPrefix() {
        return delPrefix;
    }

    /**
     * Sets the value of the delPrefix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDelPrefix(String value) {
        this.delPrefix = value;
    }

    /**
     * Gets the value of the addSuffix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddSuffix() {
        return addSuffix;
    }

    /**
     * Sets the value of the addSuffix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddSuffix(String value) {
        this.addSuffix = value;
    }

    /**
     * Gets the value of the delSuffix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDelSuffix() {
        return delSuffix;
    }

    /**
     * Sets the value of the delSuffix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDelSuffix(String value) {
        this.delSuffix = value;
    }

    /**
     * Gets the value of the insert property.
     *
     * @return possible object is
     * {@link NMActionInsertType }
     */
    public NMActionInsertType getInsert() {
        return insert;
    }

    /**
     * Sets the value of the insert property.
     *
     * @param value allowed object is
     *              {@link NMActionInsertType }
     */
    public void setInsert(NMActionInsertType value) {
        this.insert = value;
    }

    /**
     * Gets the value of the cut property.
     *
     * @return possible object is
     * {@link NMActionCutType }
     */
    public NMActionCutType getCut() {
        return cut;
    }

    /**
     * Sets the value of the cut property.
     *
     * @param value allowed object is
     *              {@link NMActionCutType }
     */
    public void setCut(NMActionCutType value) {
        this.cut = value;
    }

    /**
     * Gets the value of the setDigits property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSetDigits() {
        return setDigits;
    }

    /**
     * Sets the value of the setDigits property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSetDigits(String value) {
        this.setDigits = value;
    }

}
