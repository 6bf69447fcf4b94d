package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for TimeSourceType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeSourceType", propOrder = {
		"value"
})
public class TimeSourceType implements Serializable {

	// This field is the element's text content, which is why it is the only entry in propOrder.
	// Domain and priority are written as attributes.
	@XmlValue
	protected String value;
	@XmlAttribute(name = "domain", required = true)
	protected TimeSourceDomainType domain;
	// As a primitive short, priority is always written, as 0 if never set. Its range is -32768 to
	// 32767.
	@XmlAttribute(name = "priority", required = true)
	protected short priority;

	/**
	 * Gets the value of the value property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Gets the value of the domain property.
	 *
	 * @return
	 *     possible object is
	 *     {@link TimeSourceDomainType }
	 */
	public TimeSourceDomainType getDomain() {
		return domain;
	}

	/**
	 * Sets the value of the domain property.
	 * @param value
	 *     allowed object is
	 *     {@link TimeSourceDomainType }
	 */
	public void setDomain(TimeSourceDomainType value) {
		this.domain = value;
	}

	/**
	 * Gets the value of the priority property.
	 */
	public short getPriority() {
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 */
	public void setPriority(short value) {
		this.priority = value;
	}

}
