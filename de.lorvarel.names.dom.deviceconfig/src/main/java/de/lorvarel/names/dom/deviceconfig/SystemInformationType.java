package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the system information.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemInformationType", propOrder = { "administrator", "systemName", "description", "location" })
public class SystemInformationType implements Serializable {

	// All four elements are optional strings, written in the order Administrator, SystemName,
	// Description, Location. A null field is left out. An empty string still produces an empty
	// element.
	@XmlElement(name = "Administrator")
	protected String administrator;
	@XmlElement(name = "SystemName")
	protected String systemName;
	@XmlElement(name = "Description")
	protected String description;
	@XmlElement(name = "Location")
	protected String location;

	/**
	 * Gets the value of the administrator property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAdministrator() {
		return this.administrator;
	}

	/**
	 * Sets the value of the administrator property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAdministrator(final String value) {
		// No length or content checks are made here, and the string is written as given.
		this.administrator = value;
	}

	/**
	 * Gets the value of the systemName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSystemName() {
		return this.systemName;
	}

	/**
	 * Sets the value of the systemName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSystemName(final String value) {
		this.systemName = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(final String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the location property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocation() {
		return this.location;
	}

	/**
	 * Sets the value of the location property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocation(final String value) {
		this.location = value;
	}

}
