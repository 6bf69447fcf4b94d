package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The date range in which a time charge category is valid.
 *
 * <p>Java class for RangeValidType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RangeValidType", propOrder =
{ "start", "end" })
public class RangeValidType implements Serializable
{
	@XmlElement(name = "Start", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar start;

	@XmlElement(name = "End", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar end;

	/**
	 * Gets the value of the start property.
	 */
	public XMLGregorianCalendar getStart()
	{
		return start;
	}

	/**
	 * Sets the value of the start property.
	 */
	public void setStart(XMLGregorianCalendar value)
	{
		this.start = value;
	}

	/**
	 * Gets the value of the end property.
	 */
	public XMLGregorianCalendar getEnd()
	{
		return end;
	}

	/**
	 * Sets the value of the end property.
	 */
	public void setEnd(XMLGregorianCalendar value)
	{
		this.end = value;
	}
}
