package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the base subscriber complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberBaseType", propOrder = { "modifications", "permissions", "callDataRecording",
		"shortCodeMappings" })
@XmlSeeAlso({ SubscriberGroupsType.class, SubscriberGroupType.class, SubscriberType.class, SIPSubscriberType.class })
public abstract class SubscriberBaseType extends RoutingElement implements Serializable {

	// With field access, JAXB reads and writes these fields directly, so the getters and setters
	// below play no part in XML binding. These base elements are written before any element a
	// subclass declares, in the propOrder listed on this class.
	@XmlElement(name = "Modifications")
	protected NumberModificationsType modifications;
	@XmlElement(name = "Permissions")
	protected PermissionsType permissions;
	@XmlElement(name = "CallDataRecording")
	protected CDRType callDataRecording;
	// All four elements are optional. A null field is left out when marshalling, and a missing
	// element leaves its field null after unmarshalling.
	@XmlElement(name = "ShortCodeMappings")
	protected ShortCodeMappingsType shortCodeMappings;

	/**
	 * Gets the value of the modifications property.
	 * 
	 * @return possible object is {@link NumberModificationsType }
	 * 
	 */
	public NumberModificationsType getModifications() {
		return this.modifications;
	}

	/**
	 * Sets the value of the modifications property.
	 * 
	 * @param value
	 *            allowed object is {@link NumberModificationsType }
	 * 
	 */
	public void setModifications(final NumberModificationsType value) {
		// Setting null removes the element from the next marshalled output.
		this.modifications = value;
	}

	/**
	 * Gets the value of the permissions property.
	 * 
	 * @return possible object is {@link PermissionsType }
	 * 
	 */
	public PermissionsType getPermissions() {
		return this.permissions;
	}

	/**
	 * Sets the value of the permissions property.
	 * 
	 * @param value
	 *            allowed object is {@link PermissionsType }
	 * 
	 */
	public void setPermissions(final PermissionsType value) {
		this.permissions = value;
	}

	/**
	 * Gets the value of the callDataRecording property.
	 * 
	 * @return possible object is {@link CDRType }
	 * 
	 */
	public CDRType getCallDataRecording() {
		return this.callDataRecording;
	}

	/**
	 * Sets the value of the callDataRecording property.
	 * 
	 * @param value
	 *            allowed object is {@link CDRType }
	 * 
	 */
	public void setCallDataRecording(final CDRType value) {
		this.callDataRecording = value;
	}

	/**
	 * Gets the value of the shortCodeMappings property.
	 * 
	 * @return possible object is {@link ShortCodeMappingsType }
	 * 
	 */
	public ShortCodeMappingsType getShortCodeMappings() {
		return this.shortCodeMappings;
	}

	/**
	 * Sets the value of the shortCodeMappings property.
	 * 
	 * @param value
	 *            allowed object is {@link ShortCodeMappingsType }
	 * 
	 */
	public void setShortCodeMappings(final ShortCodeMappingsType value) {
		this.shortCodeMappings = value;
	}

}
