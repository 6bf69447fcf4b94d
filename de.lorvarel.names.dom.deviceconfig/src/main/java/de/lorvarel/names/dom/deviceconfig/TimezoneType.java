package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimezoneType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimezoneType", propOrder = {
		"gmtDifference",
		"name"
})
public class TimezoneType implements Serializable {

	// Being a primitive short, gmtDifference is always written, as 0 if never set, even though it
	// is not marked required.
	@XmlElement(name = "GMTDifference")
	protected short gmtDifference;
	// Name is required by the schema, but setName accepts null.
	@XmlElement(name = "Name", required = true)
	protected String name;

	/**
	 * Gets the value of the gmtDifference property.
	 *
	 */
	public short getGMTDifference() {
		return gmtDifference;
	}

	/**
	 * Sets the value of the gmtDifference property.
	 *
	 */
	public void setGMTDifference(short value) {
		this.gmtDifference = value;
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
