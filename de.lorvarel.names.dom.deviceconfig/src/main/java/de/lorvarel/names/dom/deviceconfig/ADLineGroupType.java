package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A line group allowed as a destination: the line group's name as text, with the number it is reached under.
 *
 * <p>Java class for ADLineGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ADLineGroupType", propOrder =
{ "value" })
public class ADLineGroupType implements Serializable
{
	// Text content of the element, the name of the referenced entry.
	@XmlValue
	protected String value;

	@XmlAttribute(name = "number")
	protected String number;

	/**
	 * Gets the value of the value property.
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value of the value property.
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Gets the value of the number property.
	 */
	public String getNumber()
	{
		return number;
	}

	/**
	 * Sets the value of the number property.
	 */
	public void setNumber(String value)
	{
		this.number = value;
	}
}
