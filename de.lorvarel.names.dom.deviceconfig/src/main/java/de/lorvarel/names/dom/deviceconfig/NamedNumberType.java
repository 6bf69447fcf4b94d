package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A number of a trunk group, with the name it is listed under.
 *
 * <p>Java class for NamedNumberType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedNumberType", propOrder =
{ "value" })
public class NamedNumberType implements Serializable
{
	@XmlValue
	protected String value;

	@XmlAttribute(name = "name", required = true)
	protected String name;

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
	 * Gets the value of the name property.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the value of the name property.
	 */
	public void setName(String value)
	{
		this.name = value;
	}
}
