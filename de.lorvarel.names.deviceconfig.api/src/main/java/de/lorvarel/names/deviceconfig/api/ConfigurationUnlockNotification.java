package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="type" use="required" type="configurationType" />
 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="changed" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "ConfigurationUnlockNotification")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ConfigurationUnlockNotification extends Notification
		implements Serializable {

	/**
	 * This required unsignedInt is held in a primitive long. An absent attribute reads as 0, and
	 * the range is 0 to 4294967295.
	 */
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	/**
	 * Null drops this required attribute without error unless validated.
	 */
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	/**
	 * This attribute is optional and boxed, so a missing id is null rather than 0.
	 */
	@XmlAttribute(name = "id")
	@XmlSchemaType(name = "unsignedInt")
	protected Long id;
	/**
	 * This required boolean is held as a primitive. An absent attribute therefore unmarshals as
	 * false and cannot be told apart from an explicit false. On output the attribute is always
	 * written.
	 */
	@XmlAttribute(name = "changed", required = true)
	protected boolean changed;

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

	/**
	 * Gets the value of the changed property.
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * Sets the value of the changed property.
	 */
	public void setChanged(boolean value) {
		this.changed = value;
	}

}
