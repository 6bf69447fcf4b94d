package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ADNumberGroupType", propOrder =
{ "value" })
public class ADNumberGroupType implements Serializable
{
	// Text content of the element. Because of @XmlValue the class can carry no child elements,
	// only attributes.
	@XmlValue
	protected String value;

	// Optional here, unlike in ADTrunkGroupType, so expect null.
	@XmlAttribute(name = "prefix")
	protected String prefix;

	// Null when absent. Unboxing isRemove() without a null check throws a NullPointerException.
	@XmlAttribute(name = "remove")
	protected Boolean remove;

	/**
	 * Gets the value of the value property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Gets the value of the prefix property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Sets the value of the prefix property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setPrefix(String value)
	{
		this.prefix = value;
	}

	/**
	 * Gets the value of the remove property.
	 * 
	 * @return
	 *         possible object is {@link Boolean }
	 * 
	 */
	public Boolean isRemove()
	{
		return remove;
	}

	/**
	 * Sets the value of the remove property.
	 * 
	 * @param value
	 *          allowed object is {@link Boolean }
	 * 
	 */
	public void setRemove(Boolean value)
	{
		this.remove = value;
	}
}
