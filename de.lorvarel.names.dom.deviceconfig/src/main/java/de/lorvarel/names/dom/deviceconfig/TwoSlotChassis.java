package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		2 Slot Chassis used for the following system types: Decanord S2 and S5 (resp. 3-slot chassis). Used for S4 (resp. 4-slot chassis).
 *       
 * 
 * <p>Java class for TwoSlotChassis complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TwoSlotChassis">
 *   &lt;complexContent>
 *     &lt;extension base="ChassisType">
 *       &lt;sequence>
 *         &lt;element name="Slot2" type="SlotType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TwoSlotChassis", propOrder = {
    "slot2"
})
@XmlSeeAlso({
    // The abstract base resolves to S5Plus or FiveSlotChassis through xsi:type. Any new subclass
    // has to be added to this list.
    S5Plus.class,
    FiveSlotChassis.class
})
public abstract class TwoSlotChassis
    extends ChassisType
    implements Serializable
{

    // Slot2 is optional, so null means an empty slot. It is written after any elements of
    // ChassisType.
    @XmlElement(name = "Slot2")
    protected SlotType slot2;

    /**
     * 	 Gets the value of the slot2 property.
     * 
     * @return
     *     possible object is
     *     {@link SlotType }
     *     
     */
    public SlotType getSlot2() {
        return slot2;
    }

    /**
     * Sets the value of the slot2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SlotType }
     *     
     */
    public void setSlot2(SlotType value) {
        this.slot2 = value;
    }

}
