package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SixteenSlotChassis.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SixteenSlotChassis"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="TwelveSlotChassis"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Slot13" type="SlotType" minOccurs="0"/&gt;
 *         &lt;element name="Slot14" type="SlotType" minOccurs="0"/&gt;
 *         &lt;element name="Slot15" type="SlotType" minOccurs="0"/&gt;
 *         &lt;element name="Slot16" type="SlotType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SixteenSlotChassis", propOrder = {
    "slot13",
    "slot14",
    "slot15",
    "slot16"
})
@XmlSeeAlso({
    // Registering the subclass lets XML binding know it while handling this type. An xsi:type
    // naming it then unmarshals into that class.
    S20 .class
})
public class SixteenSlotChassis
    extends TwelveSlotChassis
    implements Serializable
{

    // Slots 1 to 12 come from TwelveSlotChassis. XML binding writes the inherited slots first,
    // then Slot13 to Slot16 in propOrder, following the schema extension.
    @XmlElement(name = "Slot13")
    protected SlotType slot13;
    // Each slot is optional and typed as the abstract SlotType. The concrete object decides the
    // xsi:type written, and null means no element for that slot.
    @XmlElement(name = "Slot14")
    protected SlotType slot14;
    @XmlElement(name = "Slot15")
    protected SlotType slot15;
    // Slot16 is the last element of this type. Any new slot field must also be added to propOrder,
    // or it will not be bound in order.
    @XmlElement(name = "Slot16")
    protected SlotType slot16;

    /**
     * Gets the value of the slot13 property.
     *
     * @return
     *     possible object is
     *     {@link SlotType }
     *
     */
    public SlotType getSlot13() {
        return slot13;
    }

    /**
     * Sets the value of the slot13 property.
     *
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *
     */
    public void setSlot13(SlotType value) {
        this.slot13 = value;
    }

    /**
     * Gets the value of the slot14 property.
     *
     * @return
     *     possible object is
     *     {@link SlotType }
     *
     */
    public SlotType getSlot14() {
        return slot14;
    }

    /**
     * Sets the value of the slot14 property.
     *
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *
     */
    public void setSlot14(SlotType value) {
        this.slot14 = value;
    }

    /**
     * Gets the value of the slot15 property.
     *
     * @return
     *     possible object is
     *     {@link SlotType }
     *
     */
    public SlotType getSlot15() {
        return slot15;
    }

    /**
     * Sets the value of the slot15 property.
     *
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *
     */
    public void setSlot15(SlotType value) {
        this.slot15 = value;
    }

    /**
     * Gets the value of the slot16 property.
     *
     * @return
     *     possible object is
     *     {@link SlotType }
     *
     */
    public SlotType getSlot16() {
        return slot16;
    }

    /**
     * Sets the value of the slot16 property.
     *
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *
     */
    public void setSlot16(SlotType value) {
        this.slot16 = value;
    }

}
