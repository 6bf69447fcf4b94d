package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChargeRateType", propOrder = {
        "chargeRateDuration",
        "unitDuration",
        "unitPrice"
})
public class ChargeRateType implements Serializable {

    // Kept as a plain string typed anySimpleType, so it is not converted to
    // ChargeRateDurationEnumType and any text round-trips unchanged.
    @XmlElement(name = "ChargeRateDuration", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String chargeRateDuration;
    // An unsignedShort runs from 0 to 65535 and is held in an int because short stops at 32767;
    // nothing here enforces that range.
    @XmlElement(name = "UnitDuration")
    @XmlSchemaType(name = "unsignedShort")
    protected int unitDuration;
    // BigDecimal keeps the decimal price exact, without binary rounding.
    @XmlElement(name = "UnitPrice", required = true)
    protected BigDecimal unitPrice;

    /**
     * Gets the value of the chargeRateDuration property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChargeRateDuration() {
        return chargeRateDuration;
    }

    /**
     * Sets the value of the chargeRateDuration property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChargeRateDuration(String value) {
        this.chargeRateDuration = value;
    }

    /**
     * Gets the value of the unitDuration property.
     */
    public int getUnitDuration() {
        return unitDuration;
    }

    /**
     * Sets the value of the unitDuration property.
     */
    public void setUnitDuration(int value) {
        this.unitDuration = value;
    }

    /**
     * Gets the value of the unitPrice property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * Sets the value of the unitPrice property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setUnitPrice(BigDecimal value) {
        this.unitPrice = value;
    }

}
