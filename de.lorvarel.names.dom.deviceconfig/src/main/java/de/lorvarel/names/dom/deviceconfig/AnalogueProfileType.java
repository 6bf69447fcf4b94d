package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure for a top-level profile element.
 * 				
 * 
 * <p>Java-Klasse für AnalogueProfileType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="AnalogueProfileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="MaxHookFlashDuration" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="CallChargePulseLength" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/>
 *         &lt;element name="CallChargePulseKHz" type="{}ChargeKHzType"/>
 *         &lt;element name="CallerIDStandard" type="{}CallerIDType"/>
 *         &lt;element name="Country" type="{}CountryIDType"/>
 *         &lt;element name="ToneDetection" type="{}ToneDetectionType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalogueProfileType", propOrder = { "maxHookFlashDuration", "callChargePulseLength", "callChargePulseKHz", "callerIDStandard", "country", "toneDetection" })
public class AnalogueProfileType implements Serializable {

    // Elements are marshalled in propOrder, which follows the schema sequence, so moving an entry
    // there changes the element order in the XML. The primitive int covers the whole
    // xs:unsignedShort range of 0 to 65535, which a Java short could not hold. An absent element
    // leaves the default 0, and the value is always written on marshal.
    @XmlElement(name = "MaxHookFlashDuration")
    @XmlSchemaType(name = "unsignedShort")
    protected int maxHookFlashDuration;
    // The same rules apply as for maxHookFlashDuration. The setter accepts any int, including
    // negatives and values above 65535, which the schema type does not allow.
    @XmlElement(name = "CallChargePulseLength")
    @XmlSchemaType(name = "unsignedShort")
    protected int callChargePulseLength;
    // The four enum-typed fields are written as their string values. required = true only shapes
    // the schema; the setters still accept null, and a null field is left out on marshal.
    @XmlElement(name = "CallChargePulseKHz", required = true)
    @XmlSchemaType(name = "string")
    protected ChargeKHzType callChargePulseKHz;
    @XmlElement(name = "CallerIDStandard", required = true)
    @XmlSchemaType(name = "string")
    protected CallerIDType callerIDStandard;
    @XmlElement(name = "Country", required = true)
    @XmlSchemaType(name = "string")
    protected CountryIDType country;
    @XmlElement(name = "ToneDetection", required = true)
    @XmlSchemaType(name = "string")
    protected ToneDetectionType toneDetection;
    // This is xs:ID, so the value must be unique among all ID attributes in the document. It must
    // also be a valid NCName, so it cannot start with a digit or contain a colon.
    @XmlAttribute(name = "id", required = true)
    protected String id;

    /**
     * Ruft den Wert der maxHookFlashDuration-Eigenschaft ab.
     * 
     */
    public int getMaxHookFlashDuration() {
        return maxHookFlashDuration;
    }

    /**
     * Legt den Wert der maxHookFlashDuration-Eigenschaft fest.
     * 
     */
    public void setMaxHookFlashDuration(int value) {
        // Nothing here checks the unsignedShort bound. Only a schema validating the document
        // rejects an out-of-range value.
        this.maxHookFlashDuration = value;
    }

    /**
     * Ruft den Wert der callChargePulseLength-Eigenschaft ab.
     * 
     */
    public int getCallChargePulseLength() {
        return callChargePulseLength;
    }

    /**
     * Legt den Wert der callChargePulseLength-Eigenschaft fest.
     * 
     */
    public void setCallChargePulseLength(int value) {
        this.callChargePulseLength = value;
    }

    /**
     * Ruft den Wert der callChargePulseKHz-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.ChargeKHzType}
     *     
     */
    public ChargeKHzType getCallChargePulseKHz() {
        return callChargePulseKHz;
    }

    /**
     * Legt den Wert der callChargePulseKHz-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.ChargeKHzType}
     *     
     */
    public void setCallChargePulseKHz(ChargeKHzType value) {
        this.callChargePulseKHz = value;
    }

    /**
     * Ruft den Wert der callerIDStandard-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallerIDType}
     *     
     */
    public CallerIDType getCallerIDStandard() {
        return callerIDStandard;
    }

    /**
     * Legt den Wert der callerIDStandard-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallerIDType}
     *     
     */
    public void setCallerIDStandard(CallerIDType value) {
        this.callerIDStandard = value;
    }

    /**
     * Ruft den Wert der country-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CountryIDType}
     *     
     */
    public CountryIDType getCountry() {
        return country;
    }

    /**
     * Legt den Wert der country-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CountryIDType}
     *     
     */
    public void setCountry(CountryIDType value) {
        this.country = value;
    }

    /**
     * Ruft den Wert der toneDetection-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.ToneDetectionType}
     *     
     */
    public ToneDetectionType getToneDetection() {
        return toneDetection;
    }

    /**
     * Legt den Wert der toneDetection-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.ToneDetectionType}
     *     
     */
    public void setToneDetection(ToneDetectionType value) {
        this.toneDetection = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String}
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
