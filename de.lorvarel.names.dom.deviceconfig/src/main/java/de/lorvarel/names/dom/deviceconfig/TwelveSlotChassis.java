package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		12 Slot Chassis for Decanord switches (e.g. S21) and S16
 *       
 * 
 * <p>Java class for TwelveSlotChassis complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TwelveSlotChassis">
 *   &lt;complexContent>
 *     &lt;extension base="FiveSlotChassis">
 *       &lt;sequence>
 *         &lt;element name="Slot6" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot7" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot8" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot9" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot10" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot11" type="SlotType" minOccurs="0"/>
 *         &lt;element name="Slot12" type="SlotType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TwelveSlotChassis", propOrder = {
    "slot6",
    "slot7",
    "slot8",
    "slot9",
    "slot10",
    "slot11",
    "slot12"
})
@XmlSeeAlso({
    // This class is abstract, so an instance is always one of the subclasses. Listing them here
    // lets JAXB pick the concrete class from xsi:type.
    SixteenSlotChassis.class,
    S21 .class
})
public abstract class TwelveSlotChassis
    extends FiveSlotChassis
    implements Serializable
{

    // Slots 6 to 12 extend the slots inherited from FiveSlotChassis. On output, the inherited slot
    // elements come first, then these in propOrder.
    @XmlElement(name = "Slot6")
    protected SlotType slot6;
    @XmlElement(name = "Slot7")
    protected SlotType slot7;
    @XmlElement(name = "Slot8")
    protected SlotType slot8;
    @XmlElement(name = "Slot9")
    protected SlotType slot9;
    @XmlElement(name = "Slot10")
    protected SlotType slot10;
    @XmlElement(name = "Slot11")
    protected SlotType slot11;
    // Every slot is optional. A null field means no module is configured in that slot, and its
    // element is left out.
    @XmlElement(name = "Slot12")
    protected SlotType slot12;

    /**
     * 	 Gets the value of the slot6 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot6() {
        // A slot may hold any SlotType subclass, such as ULU. Callers must check the runtime type
        // before reading module-specific settings.
        return slot6;
    }

    /**
     * Sets the value of the slot6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot6(SlotType value) {
        // Passing null clears the slot, so it is omitted from the next marshalled document.
        this.slot6 = value;
    }

    /**
     * Gets the value of the slot7 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot7() {
        return slot7;
    }

    /**
     * Sets the value of the slot7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot7(SlotType value) {
        this.slot7 = value;
    }

    /**
     * Gets the value of the slot8 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot8() {
        return slot8;
    }

    /**
     * Sets the value of the slot8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot8(SlotType value) {
        this.slot8 = value;
    }

    /**
     * Gets the value of the slot9 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot9() {
        return slot9;
    }

    /**
     * Sets the value of the slot9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot9(SlotType value) {
        this.slot9 = value;
    }

    /**
     * Gets the value of the slot10 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot10() {
        return slot10;
    }

    /**
     * Sets the value of the slot10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot10(SlotType value) {
        this.slot10 = value;
    }

    /**
     * Gets the value of the slot11 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot11() {
        return slot11;
    }

    /**
     * Sets the value of the slot11 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot11(SlotType value) {
        this.slot11 = value;
    }

    /**
     * Gets the value of the slot12 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot12() {
        return slot12;
    }

    /**
     * Sets the value of the slot12 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot12(SlotType value) {
        // Slot12 is the last element in this type's sequence. A subclass adds its own elements
        // after it.
        this.slot12 = value;
    }

}
