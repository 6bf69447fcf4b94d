package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Costs are float while ChargeRate prices are BigDecimal, so values copied between them may pick
 * up binary rounding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostsType", propOrder = {
        "dialing",
        "calling",
        "chargeRates"
})
public class CostsType implements Serializable {

    // With a primitive float, an absent Dialing element leaves 0, and null cannot be expressed;
    // the same holds for Calling.
    @XmlElement(name = "Dialing")
    protected float dialing;
    @XmlElement(name = "Calling")
    protected float calling;
    // This is the one required child; its ChargeRate list is created lazily on access.
    @XmlElement(name = "ChargeRates", required = true)
    protected ChargeRatesType chargeRates;

    /**
     * Gets the value of the dialing property.
     */
    public float getDialing() {
        return dialing;
    }

    /**
     * Sets the value of the dialing property.
     */
    public void setDialing(float value) {
        this.dialing = value;
    }

    /**
     * Gets the value of the calling property.
     */
    public float getCalling() {
        return calling;
    }

    /**
     * Sets the value of the calling property.
     */
    public void setCalling(float value) {
        this.calling = value;
    }

    /**
     * Gets the value of the chargeRates property.
     *
     * @return possible object is
     * {@link ChargeRatesType }
     */
    public ChargeRatesType getChargeRates() {
        return chargeRates;
    }

    /**
     * Sets the value of the chargeRates property.
     *
     * @param value allowed object is
     *              {@link ChargeRatesType }
     */
    public void setChargeRates(ChargeRatesType value) {
        this.chargeRates = value;
    }

}
