package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DigitsPriorityMappingType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DigitsPriorityMappingType", propOrder = {
    "flashOverride",
    "flash",
    "immediate",
    "priority",
    "routine"
})
public class DigitsPriorityMappingType
    implements Serializable
{

    // There are five optional strings, one per priority level. propOrder always writes them as
    // FlashOverride, Flash, Immediate, Priority, Routine, regardless of setter order. Values are
    // stored as given, with no digit check and no check that levels differ.
    @XmlElement(name = "FlashOverride")
    protected String flashOverride;
    @XmlElement(name = "Flash")
    protected String flash;
    @XmlElement(name = "Immediate")
    protected String immediate;
    @XmlElement(name = "Priority")
    protected String priority;
    @XmlElement(name = "Routine")
    protected String routine;

    /**
     * Gets the value of the flashOverride property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFlashOverride() {
        // Every getter here returns null for a level missing from the input. An empty string is a
        // present but empty element, which differs from null.
        return flashOverride;
    }

    /**
     * Sets the value of the flashOverride property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFlashOverride(String value) {
        // Every setter here overwrites without checks. Null drops the element from the written
        // XML, while "" writes an empty element.
        this.flashOverride = value;
    }

    /**
     * Gets the value of the flash property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFlash() {
        return flash;
    }

    /**
     * Sets the value of the flash property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFlash(String value) {
        this.flash = value;
    }

    /**
     * Gets the value of the immediate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImmediate() {
        return immediate;
    }

    /**
     * Sets the value of the immediate property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImmediate(String value) {
        this.immediate = value;
    }

    /**
     * Gets the value of the priority property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPriority(String value) {
        this.priority = value;
    }

    /**
     * Gets the value of the routine property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRoutine() {
        return routine;
    }

    /**
     * Sets the value of the routine property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRoutine(String value) {
        this.routine = value;
    }

}
