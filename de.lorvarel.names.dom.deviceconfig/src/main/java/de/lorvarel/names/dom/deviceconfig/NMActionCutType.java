package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMActionCutType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMActionCutType", propOrder = {
        "atPosition",
        "count"
})
public class NMActionCutType implements Serializable {

    // unsignedByte ranges 0..255, past Java byte's 127, so short is used. These primitives read 0
    // when never set, and the setters do not range-check.
    @XmlElement(name = "AtPosition")
    @XmlSchemaType(name = "unsignedByte")
    protected short atPosition;
    @XmlElement(name = "Count")
    @XmlSchemaType(name = "unsignedByte")
    protected short count;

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
     * Gets the value of the count property.
     */
    public short getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     */
    public void setCount(short value) {
        this.count = value;
    }

}
