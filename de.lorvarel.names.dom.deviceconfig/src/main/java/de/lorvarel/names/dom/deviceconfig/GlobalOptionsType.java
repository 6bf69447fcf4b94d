package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GlobalOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalOptionsType", propOrder = {
    "typicalCallDuration",
    "currency",
    "standardChargeGeneration"
})
public class GlobalOptionsType
    implements Serializable
{

    // unsignedInt needs long. Being primitive, a missing element reads as 0 and the value is
    // always written.
    @XmlElement(name = "TypicalCallDuration")
    @XmlSchemaType(name = "unsignedInt")
    protected long typicalCallDuration;
    // required only marks the element as mandatory in the schema. Without schema validation a null
    // currency is just left out on marshal, and a missing one reads as null.
    @XmlElement(name = "Currency", required = true)
    protected String currency;
    // Free text with no adapter, so whitespace around the value is kept.
    @XmlElement(name = "StandardChargeGeneration")
    protected String standardChargeGeneration;

    /**
     * Gets the value of the typicalCallDuration property.
     * 
     */
    public long getTypicalCallDuration() {
        return typicalCallDuration;
    }

    /**
     * Sets the value of the typicalCallDuration property.
     * 
     */
    public void setTypicalCallDuration(long value) {
        this.typicalCallDuration = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Gets the value of the standardChargeGeneration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStandardChargeGeneration() {
        return standardChargeGeneration;
    }

    /**
     * Sets the value of the standardChargeGeneration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStandardChargeGeneration(String value) {
        this.standardChargeGeneration = value;
    }

}
