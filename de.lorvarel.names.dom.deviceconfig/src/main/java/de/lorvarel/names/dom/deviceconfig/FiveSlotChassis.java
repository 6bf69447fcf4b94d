package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FiveSlotChassis complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FiveSlotChassis", propOrder = {
    "slot3",
    "slot4",
    "slot5"
})
@XmlSeeAlso({
    // These classes join the JAXB context whenever this type does, so documents naming them
    // through xsi:type can be read. This class is abstract and is never created itself.
    S6 .class,
    S7 .class,
    S8 .class,
    TwelveSlotChassis.class
})
public abstract class FiveSlotChassis
    extends TwoSlotChassis
    implements Serializable
{

    // Properties inherited from TwoSlotChassis are written before Slot3 to Slot5, since JAXB puts
    // superclass elements first.
    @XmlElement(name = "Slot3")
    protected SlotType slot3;
    @XmlElement(name = "Slot4")
    protected SlotType slot4;
    @XmlElement(name = "Slot5")
    protected SlotType slot5;

    /**
     * Gets the value of the slot3 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot3() {
        return slot3;
    }

    /**
     * Sets the value of the slot3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot3(SlotType value) {
        // A null slot is left out of the output.
        this.slot3 = value;
    }

    /**
     * Gets the value of the slot4 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot4() {
        return slot4;
    }

    /**
     * Sets the value of the slot4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot4(SlotType value) {
        this.slot4 = value;
    }

    /**
     * Gets the value of the slot5 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot5() {
        return slot5;
    }

    /**
     * Sets the value of the slot5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot5(SlotType value) {
        this.slot5 = value;
    }

}
