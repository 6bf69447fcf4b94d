package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A bank holiday: a title, a date and, when Annually is present, a yearly repeat.
 *
 * <p>Java class for BankHolidayType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankHolidayType", propOrder =
{ "title", "date", "annually" })
public class BankHolidayType implements Serializable
{
	@XmlElement(name = "Title")
	protected String title;

	// Only year, month and day are used.
	@XmlElement(name = "Date", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar date;

	// Present (any Flag) means the holiday repeats every year; null means once.
	@XmlElement(name = "Annually")
	protected Flag annually;

	/**
	 * Gets the value of the title property.
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * Sets the value of the title property.
	 */
	public void setTitle(String value)
	{
		this.title = value;
	}

	/**
	 * Gets the value of the date property.
	 */
	public XMLGregorianCalendar getDate()
	{
		return date;
	}

	/**
	 * Sets the value of the date property.
	 */
	public void setDate(XMLGregorianCalendar value)
	{
		this.date = value;
	}

	/**
	 * Gets the value of the annually property.
	 */
	public Flag getAnnually()
	{
		return annually;
	}

	/**
	 * Sets the value of the annually property.
	 */
	public void setAnnually(Flag value)
	{
		this.annually = value;
	}
}
