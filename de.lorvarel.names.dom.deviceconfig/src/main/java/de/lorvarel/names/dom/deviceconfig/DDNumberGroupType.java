package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A number or number group that is denied as a destination; optional prefix as in ADNumberGroupType.
 *
 * <p>Java class for DDNumberGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDNumberGroupType", propOrder =
{ "value" })
public class DDNumberGroupType implements Serializable
{
	@XmlValue
	protected String value;

	// Optional, so expect null.
	@XmlAttribute(name = "prefix")
	protected String prefix;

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
	 * Gets the value of the prefix property.
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Sets the value of the prefix property.
	 */
	public void setPrefix(String value)
	{
		this.prefix = value;
	}
}
