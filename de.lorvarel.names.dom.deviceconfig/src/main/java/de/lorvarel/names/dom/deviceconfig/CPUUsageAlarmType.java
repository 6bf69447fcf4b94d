package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure for a CPU usage alarm.
 * 				
 * 
 * <p>Java-Klasse für CPUUsageAlarmType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CPUUsageAlarmType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ThresholdMaximum" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ThresholdMaximumDuration" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="ThresholdNormal" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ThresholdNormalDuration" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         &lt;element name="FireNegativeEvent" type="{}FlagType"/>
 *         &lt;element name="FirePositiveEvent" type="{}FlagType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CPUUsageAlarmType", propOrder = {
    "thresholdMaximum",
    "thresholdMaximumDuration",
    "thresholdNormal",
    "thresholdNormalDuration",
    "fireNegativeEvent",
    "firePositiveEvent"
})
public class CPUUsageAlarmType implements Serializable {

    // xs:integer is unbounded, but the field is an int, so text outside -2147483648 to 2147483647
    // cannot be held. An absent element reads as 0, and the value is always written on marshal.
    @XmlElement(name = "ThresholdMaximum")
    @XmlSchemaType(name = "integer")
    protected int thresholdMaximum;
    // positiveInteger means 1 or more, and BigInteger holds any size. The setter still accepts
    // zero, negatives and null; a null value leaves the element out.
    @XmlElement(name = "ThresholdMaximumDuration", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger thresholdMaximumDuration;
    // The same int limits apply as for thresholdMaximum. Nothing shown here requires the normal
    // threshold to be below the maximum.
    @XmlElement(name = "ThresholdNormal")
    @XmlSchemaType(name = "integer")
    protected int thresholdNormal;
    // The same rules apply as for thresholdMaximumDuration: the value should be 1 or more, and the
    // setter checks nothing.
    @XmlElement(name = "ThresholdNormalDuration", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger thresholdNormalDuration;
    // Schema type FlagType binds to the Java class Flag. A null value leaves the element out on
    // marshal.
    @XmlElement(name = "FireNegativeEvent")
    protected Flag fireNegativeEvent;
    @XmlElement(name = "FirePositiveEvent")
    protected Flag firePositiveEvent;

    /**
     * Ruft den Wert der thresholdMaximum-Eigenschaft ab.
     * 
     */
    public int getThresholdMaximum() {
        return thresholdMaximum;
    }

    /**
     * Legt den Wert der thresholdMaximum-Eigenschaft fest.
     * 
     */
    public void setThresholdMaximum(int value) {
        this.thresholdMaximum = value;
    }

    /**
     * Ruft den Wert der thresholdMaximumDuration-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getThresholdMaximumDuration() {
        return thresholdMaximumDuration;
    }

    /**
     * Legt den Wert der thresholdMaximumDuration-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setThresholdMaximumDuration(BigInteger value) {
        this.thresholdMaximumDuration = value;
    }

    /**
     * Ruft den Wert der thresholdNormal-Eigenschaft ab.
     * 
     */
    public int getThresholdNormal() {
        return thresholdNormal;
    }

    /**
     * Legt den Wert der thresholdNormal-Eigenschaft fest.
     * 
     */
    public void setThresholdNormal(int value) {
        this.thresholdNormal = value;
    }

    /**
     * Ruft den Wert der thresholdNormalDuration-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getThresholdNormalDuration() {
        return thresholdNormalDuration;
    }

    /**
     * Legt den Wert der thresholdNormalDuration-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setThresholdNormalDuration(BigInteger value) {
        this.thresholdNormalDuration = value;
    }

    /**
     * Ruft den Wert der fireNegativeEvent-Eigenschaft ab.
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
     * Legt den Wert der fireNegativeEvent-Eigenschaft fest.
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
     * Ruft den Wert der firePositiveEvent-Eigenschaft ab.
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
     * Legt den Wert der firePositiveEvent-Eigenschaft fest.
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
