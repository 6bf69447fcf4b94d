package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToneGenerationType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToneGenerationType", propOrder = {
		"country"
})
public class ToneGenerationType implements Serializable {

	// The element text is the enum's XML value, for example "Germany", not the constant name. The
	// element is optional, and null leaves it out.
	@XmlElement(name = "Country")
	@XmlSchemaType(name = "string")
	protected ToneGenerationCountryType country;

	/**
	 * Gets the value of the country property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ToneGenerationCountryType }
	 *
	 */
	public ToneGenerationCountryType getCountry() {
		return country;
	}

	/**
	 * Sets the value of the country property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ToneGenerationCountryType }
	 *
	 */
	public void setCountry(ToneGenerationCountryType value) {
		this.country = value;
	}

}
