package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMActionInsertType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMActionInsertType", propOrder = {
        "atPosition",
        "digits"
})
public class NMActionInsertType implements Serializable {

    // unsignedByte 0..255 fits a short but not a byte. An unset position reads as 0.
    @XmlElement(name = "AtPosition")
    @XmlSchemaType(name = "unsignedByte")
    protected short atPosition;
    // Digits is required in the schema, yet the field is null until set, and nothing here
    // validates it.
    @XmlElement(name = "Digits", required = true)
    protected String digits;

    /**
     * Gets the value of the atPosition property.
     */
    public short getAtPosition() {
        return atPosition;
    }

    /**
     * Sets the value of the atPosition property.
     */
    public void setAtPosition(short value) {
        this.atPosition = value;
    }

    /**
     * Gets the value of the digits property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDigits() {
        return digits;
    }

    /**
     * Sets the value of the digits property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDigits(String value) {
        this.digits = value;
    }

}
