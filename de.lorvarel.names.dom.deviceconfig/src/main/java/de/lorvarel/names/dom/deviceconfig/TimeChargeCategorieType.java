package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeChargeCategorieType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeChargeCategorieType", propOrder = {
		"daysValid",
		"validOnHolidaysOnly",
		"rangeValid",
		"timeValid",
		"costs"
})
public class TimeChargeCategorieType implements Serializable {

	// DaysValid, ValidOnHolidaysOnly and RangeValid are optional and may be null. Only TimeValid,
	// Costs and the name attribute are required by the schema.
	@XmlElement(name = "DaysValid")
	protected DaysValidType daysValid;
	@XmlElement(name = "ValidOnHolidaysOnly")
	protected Flag validOnHolidaysOnly;
	@XmlElement(name = "RangeValid")
	protected RangeValidType rangeValid;
	// The required flag is not enforced by the setters. A caller must set both timeValid and costs
	// before writing XML that has to match the schema.
	@XmlElement(name = "TimeValid", required = true)
	protected TimeValidType timeValid;
	@XmlElement(name = "Costs", required = true)
	protected CostsType costs;
	// Because name is an attribute, it is absent from propOrder, which orders only child elements.
	// The setter accepts null even though the attribute is required.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the daysValid property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DaysValidType }
	 *
	 */
	public DaysValidType getDaysValid() {
		return daysValid;
	}

	/**
	 * Sets the value of the daysValid property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DaysValidType }
	 *
	 */
	public void setDaysValid(DaysValidType value) {
		this.daysValid = value;
	}

	/**
	 * Gets the value of the validOnHolidaysOnly property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Flag }
	 *
	 */
	public Flag getValidOnHolidaysOnly() {
		return validOnHolidaysOnly;
	}

	/**
	 * Sets the value of the validOnHolidaysOnly property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Flag }
	 *
	 */
	public void setValidOnHolidaysOnly(Flag value) {
		this.validOnHolidaysOnly = value;
	}

	/**
	 * Gets the value of the rangeValid property.
	 *
	 * @return
	 *     possible object is
	 *     {@link RangeValidType }
	 *
	 */
	public RangeValidType getRangeValid() {
		return rangeValid;
	}

	/**
	 * Sets the value of the rangeValid property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link RangeValidType }
	 *
	 */
	public void setRangeValid(RangeValidType value) {
		this.rangeValid = value;
	}

	/**
	 * Gets the value of the timeValid property.
	 *
	 * @return
	 *     possible object is
	 *     {@link TimeValidType }
	 *
	 */
	public TimeValidType getTimeValid() {
		return timeValid;
	}

	/**
	 * Sets the value of the timeValid property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TimeValidType }
	 *
	 */
	public void setTimeValid(TimeValidType value) {
		this.timeValid = value;
	}

	/**
	 * Gets the value of the costs property.
	 *
	 * @return
	 *     possible object is
	 *     {@link CostsType }
	 *
	 */
	public CostsType getCosts() {
		return costs;
	}

	/**
	 * Sets the value of the costs property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link CostsType }
	 *
	 */
	public void setCosts(CostsType value) {
		this.costs = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

}
