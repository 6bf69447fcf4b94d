package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DaysValidType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaysValidType", propOrder = {
    "monday",
    "tuesday",
    "wednesday",
    "thursday",
    "friday",
    "saturday",
    "sunday"
})
public class DaysValidType
    implements Serializable
{

    // Each day is an optional Flag. A null field leaves that day's element out, which is not the
    // same as a Flag that is present. propOrder fixes the output order as Monday through Sunday,
    // regardless of setter order.
    @XmlElement(name = "Monday")
    protected Flag monday;
    @XmlElement(name = "Tuesday")
    protected Flag tuesday;
    @XmlElement(name = "Wednesday")
    protected Flag wednesday;
    @XmlElement(name = "Thursday")
    protected Flag thursday;
    @XmlElement(name = "Friday")
    protected Flag friday;
    @XmlElement(name = "Saturday")
    protected Flag saturday;
    @XmlElement(name = "Sunday")
    protected Flag sunday;

    /**
     * Gets the value of the monday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getMonday() {
        // Every day getter returns null for a day missing from the input. Callers must handle null
        // rather than assume any default for the day.
        return monday;
    }

    /**
     * Sets the value of the monday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setMonday(Flag value) {
        // Every day setter stores the given reference as is. Passing null drops that day from the
        // written XML and does not reset it to any value.
        this.monday = value;
    }

    /**
     * Gets the value of the tuesday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getTuesday() {
        return tuesday;
    }

    /**
     * Sets the value of the tuesday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setTuesday(Flag value) {
        this.tuesday = value;
    }

    /**
     * Gets the value of the wednesday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getWednesday() {
        return wednesday;
    }

    /**
     * Sets the value of the wednesday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setWednesday(Flag value) {
        this.wednesday = value;
    }

    /**
     * Gets the value of the thursday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getThursday() {
        return thursday;
    }

    /**
     * Sets the value of the thursday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setThursday(Flag value) {
        this.thursday = value;
    }

    /**
     * Gets the value of the friday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getFriday() {
        return friday;
    }

    /**
     * Sets the value of the friday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setFriday(Flag value) {
        this.friday = value;
    }

    /**
     * Gets the value of the saturday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getSaturday() {
        return saturday;
    }

    /**
     * Sets the value of the saturday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setSaturday(Flag value) {
        this.saturday = value;
    }

    /**
     * Gets the value of the sunday property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getSunday() {
        return sunday;
    }

    /**
     * Sets the value of the sunday property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setSunday(Flag value) {
        this.sunday = value;
    }

}
