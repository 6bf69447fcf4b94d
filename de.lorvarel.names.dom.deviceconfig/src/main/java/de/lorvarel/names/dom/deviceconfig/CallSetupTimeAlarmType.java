package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure for a call setup time alarm.
 * 				
 * 
 * <p>Java-Klasse für CallSetupTimeAlarmType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CallSetupTimeAlarmType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ThresholdMaximum" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="ThresholdNormal" type="{http://www.w3.org/2001/XMLSchema}integer"/>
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
@XmlType(name = "CallSetupTimeAlarmType", propOrder = {
    "thresholdMaximum",
    "thresholdNormal",
    "fireNegativeEvent",
    "firePositiveEvent"
})
public class CallSetupTimeAlarmType implements Serializable {

    // xs:integer is unbounded, but the field is an int, so values outside the int range cannot be
    // held. An absent element reads as 0 and cannot be told apart from an explicit 0; the value is
    // always written on marshal.
    @XmlElement(name = "ThresholdMaximum")
    @XmlSchemaType(name = "integer")
    protected int thresholdMaximum;
    // The same int limits apply as for thresholdMaximum. Nothing shown here orders the two
    // thresholds against each other.
    @XmlElement(name = "ThresholdNormal")
    @XmlSchemaType(name = "integer")
    protected int thresholdNormal;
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
