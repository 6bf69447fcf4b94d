package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for TimeValidType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeValidType", propOrder = {
		"start",
		"end"
})
public class TimeValidType implements Serializable {

	// With schema type time, only the time of day is written, for example 08:30:00.
	@XmlElement(name = "Start", required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar start;
	@XmlElement(name = "End", required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar end;

	/**
	 * Gets the value of the start property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getStart() {
		return start;
	}

	/**
	 * Sets the value of the start property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setStart(XMLGregorianCalendar value) {
		// The calendar is stored by reference without a copy, so later changes to the passed
		// object show up here.
		this.start = value;
	}

	/**
	 * Gets the value of the end property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getEnd() {
		return end;
	}

	/**
	 * Sets the value of the end property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setEnd(XMLGregorianCalendar value) {
		this.end = value;
	}

}
