package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FreeRAMAlarmType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FreeRAMAlarmType", propOrder = {
    "thresholdNormal",
    "thresholdNormalDuration",
    "thresholdMinimum",
    "thresholdMinimumDuration",
    "fireNegativeEvent",
    "firePositiveEvent"
})
public class FreeRAMAlarmType
    implements Serializable
{

    // unsignedInt reaches 4294967295, beyond int, hence long. Primitive fields cannot be null: a
    // missing element reads as 0, and the value is always written.
    @XmlElement(name = "ThresholdNormal")
    @XmlSchemaType(name = "unsignedInt")
    protected long thresholdNormal;
    // unsignedShort (0 to 65535) fits in int. The setters do not check the range, so a negative or
    // larger value is written as given and would fail schema validation.
    @XmlElement(name = "ThresholdNormalDuration")
    @XmlSchemaType(name = "unsignedShort")
    protected int thresholdNormalDuration;
    // Nothing ties this minimum to ThresholdNormal; each is stored independently.
    @XmlElement(name = "ThresholdMinimum")
    @XmlSchemaType(name = "unsignedInt")
    protected long thresholdMinimum;
    @XmlElement(name = "ThresholdMinimumDuration")
    @XmlSchemaType(name = "unsignedShort")
    protected int thresholdMinimumDuration;
    // These are empty marker types: only presence matters, and null means the element is omitted.
    @XmlElement(name = "FireNegativeEvent")
    protected Flag fireNegativeEvent;
    @XmlElement(name = "FirePositiveEvent")
    protected Flag firePositiveEvent;

    /**
     * Gets the value of the thresholdNormal property.
     * 
     */
    public long getThresholdNormal() {
        return thresholdNormal;
    }

    /**
     * Sets the value of the thresholdNormal property.
     * 
     */
    public void setThresholdNormal(long value) {
        // Accepts any long. Values outside 0 to 4294967295 are not rejected here.
        this.thresholdNormal = value;
    }

    /**
     * Gets the value of the thresholdNormalDuration property.
     * 
     */
    public int getThresholdNormalDuration() {
        return thresholdNormalDuration;
    }

    /**
     * Sets the value of the thresholdNormalDuration property.
     * 
     */
    public void setThresholdNormalDuration(int value) {
        this.thresholdNormalDuration = value;
    }

    /**
     * Gets the value of the thresholdMinimum property.
     * 
     */
    public long getThresholdMinimum() {
        return thresholdMinimum;
    }

    /**
     * Sets the value of the thresholdMinimum property.
     * 
     */
    public void setThresholdMinimum(long value) {
        this.thresholdMinimum = value;
    }

    /**
     * Gets the value of the thresholdMinimumDuration property.
     * 
     */
    public int getThresholdMinimumDuration() {
        return thresholdMinimumDuration;
    }

    /**
     * Sets the value of the thresholdMinimumDuration property.
     * 
     */
    public void setThresholdMinimumDuration(int value) {
        this.thresholdMinimumDuration = value;
    }

    /**
     * Gets the value of the fireNegativeEvent property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getFireNegativeEvent() {
        return fireNegativeEvent;
    }

    /**
     * Sets the value of the fireNegativeEvent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setFireNegativeEvent(Flag value) {
        this.fireNegativeEvent = value;
    }

    /**
     * Gets the value of the firePositiveEvent property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getFirePositiveEvent() {
        return firePositiveEvent;
    }

    /**
     * Sets the value of the firePositiveEvent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setFirePositiveEvent(Flag value) {
        this.firePositiveEvent = value;
    }

}
