package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Static daylight saving time: the instants it starts and ends.
 *
 * <p>Java class for DSTSStaticType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DSTSStaticType", propOrder =
{ "startDateTime", "endDateTime" })
public class DSTSStaticType implements Serializable
{
	@XmlElement(name = "StartDateTime", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar startDateTime;

	@XmlElement(name = "EndDateTime", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar endDateTime;

	/**
	 * Gets the value of the startDateTime property.
	 */
	public XMLGregorianCalendar getStartDateTime()
	{
		return startDateTime;
	}

	/**
	 * Sets the value of the startDateTime property.
	 */
	public void setStartDateTime(XMLGregorianCalendar value)
	{
		this.startDateTime = value;
	}

	/**
	 * Gets the value of the endDateTime property.
	 */
	public XMLGregorianCalendar getEndDateTime()
	{
		return endDateTime;
	}

	/**
	 * Sets the value of the endDateTime property.
	 */
	public void setEndDateTime(XMLGregorianCalendar value)
	{
		this.endDateTime = value;
	}
}
