package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A range of numbers from Start to End, optionally excluded like DefinitionNumberType.
 *
 * <p>Java class for DefinitionRangeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefinitionRangeType", propOrder =
{ "start", "end" })
public class DefinitionRangeType implements Serializable
{
	@XmlElement(name = "Start", required = true)
	protected String start;

	@XmlElement(name = "End", required = true)
	protected String end;

	// Boxed as in DefinitionNumberType: null means the attribute is absent.
	@XmlAttribute(name = "isExcluded")
	protected Boolean isExcluded;

	/**
	 * Gets the value of the start property.
	 */
	public String getStart()
	{
		return start;
	}

	/**
	 * Sets the value of the start property.
	 */
	public void setStart(String value)
	{
		this.start = value;
	}

	/**
	 * Gets the value of the end property.
	 */
	public String getEnd()
	{
		return end;
	}

	/**
	 * Sets the value of the end property.
	 */
	public void setEnd(String value)
	{
		this.end = value;
	}

	/**
	 * Gets the value of the isExcluded property.
	 */
	public Boolean isIsExcluded()
	{
		return isExcluded;
	}

	/**
	 * Sets the value of the isExcluded property.
	 */
	public void setIsExcluded(Boolean value)
	{
		this.isExcluded = value;
	}
}
