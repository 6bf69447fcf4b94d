package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{de/lorvarel/messaging}Notification">
 *       &lt;sequence>
 *         &lt;element ref="Lock" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="type" use="required" type="configurationType" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "ConfigurationLockNotification")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lock" })
public class ConfigurationLockNotification extends Notification
		implements Serializable {

	// This element is optional. Null writes no Lock child, and a notification read without one
	// leaves this null, so readers must check it. propOrder lists only lock, because it orders
	// elements, not attributes.
	@XmlElement(name = "Lock")
	protected ConfigurationLock lock;
	// This required unsignedInt is held in a primitive long, so an absent attribute reads as 0.
	// Values must stay within 0 to 4294967295.
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	// Null drops this required attribute without error unless a schema validates.
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	// This attribute is optional and boxed, so a missing id reads as null rather than 0.
	@XmlAttribute(name = "id")
	@XmlSchemaType(name = "unsignedInt")
	protected Long id;

	/**
	 * Gets the value of the lock property.
	 *
	 * @return possible object is {@link ConfigurationLock }
	 */
	public ConfigurationLock getLock() {
		return lock;
	}

	/**
	 * Sets the value of the lock property.
	 *
	 * @param value allowed object is {@link ConfigurationLock }
	 */
	public void setLock(ConfigurationLock value) {
		this.lock = value;
	}

	/**
	 * Gets the value of the deviceId property.
	 */
	public long getDeviceId() {
		return deviceId;
	}

	/**
	 * Sets the value of the deviceId property.
	 */
	public void setDeviceId(long value) {
		this.deviceId = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link ConfigurationType }
	 */
	public ConfigurationType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is {@link ConfigurationType }
	 */
	public void setType(ConfigurationType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the id property.
	 *
	 * @return possible object is {@link Long }
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setId(Long value) {
		this.id = value;
	}
}
