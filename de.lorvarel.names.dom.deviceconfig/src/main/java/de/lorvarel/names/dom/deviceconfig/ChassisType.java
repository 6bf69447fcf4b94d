package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChassisType", propOrder = {
        "slot1"
})
@XmlSeeAlso({
        TwoSlotChassis.class
})
public abstract class ChassisType implements Serializable {

    @XmlElement(name = "Slot1", required = true)
    protected CCUType slot1;

    /**
     * Gets the value of the slot1 property.
     *
     * @return possible object is
     * {@link CCUType }
     */
    public CCUType getSlot1() {
        return slot1;
    }

    /**
     * Sets the value of the slot1 property.
     *
     * @param value allowed object is
     *              {@link CCUType }
     */
    public void setSlot1(CCUType value) {
        this.slot1 = value;
    }

}
