package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p> Java class for configurationLock complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="configurationLock">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="lockedBy" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="lockTimestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="lockReason" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationLock")
public class ConfigurationLock
		implements Serializable {

	/**
	 * This is the only attribute a lock must carry. A null value drops it on output without error
	 * unless schema validation is on.
	 */
	@XmlAttribute(name = "lockedBy", required = true)
	protected String lockedBy;
	/**
	 * This dateTime is optional, and null omits it. The zone offset in the text is optional too,
	 * so a parsed value may have no timezone, and getTimezone() then returns
	 * DatatypeConstants.FIELD_UNDEFINED.
	 */
	@XmlAttribute(name = "lockTimestamp")
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar lockTimestamp;
	/**
	 * This is optional free text, and null omits it.
	 */
	@XmlAttribute(name = "lockReason")
	protected String lockReason;

	/**
	 * Gets the value of the lockedBy property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getLockedBy() {
		return lockedBy;
	}

	/**
	 * Sets the value of the lockedBy property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setLockedBy(String value) {
		this.lockedBy = value;
	}

	/**
	 * Gets the value of the lockTimestamp property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getLockTimestamp() {
		return lockTimestamp;
	}

	/**
	 * Sets the value of the lockTimestamp property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setLockTimestamp(XMLGregorianCalendar value) {
		this.lockTimestamp = value;
	}

	/**
	 * Gets the value of the lockReason property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getLockReason() {
		return lockReason;
	}

	/**
	 * Sets the value of the lockReason property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setLockReason(String value) {
		this.lockReason = value;
	}
}
