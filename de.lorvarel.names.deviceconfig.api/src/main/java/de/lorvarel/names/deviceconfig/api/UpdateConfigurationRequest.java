package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Request to update the configuration to the provided target schema version. 
 *       
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"targetVersion"
})
@XmlRootElement(name = "UpdateConfigurationRequest")
public class UpdateConfigurationRequest
	extends Request
	implements Serializable {

	// TargetVersion is the only child element, so it is the only entry in propOrder; the
	// attributes below take no part in element order.
	@XmlElement(name = "TargetVersion", required = true)
	protected SchemaVersion targetVersion;
	// The schema type unsignedInt reaches 4294967295, so a long is used; an unset value marshals
	// as 0.
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	// The field starts as null, so the caller has to set it along with deviceId.
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	// The id is optional; null omits the attribute, and a Long covers the unsignedInt range.
	@XmlAttribute(name = "id")
	@XmlSchemaType(name = "unsignedInt")
	protected Long id;

	/**
	 * Gets the value of the targetVersion property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link SchemaVersion }
	 *     
	 */
	public SchemaVersion getTargetVersion() {
		return targetVersion;
	}

	/**
	 * Sets the value of the targetVersion property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link SchemaVersion }
	 *     
	 */
	public void setTargetVersion(SchemaVersion value) {
		this.targetVersion = value;
	}

	/**
	 * Gets the value of the deviceId property.
	 * 
	 */
	public long getDeviceId() {
		return deviceId;
	}

	/**
	 * Sets the value of the deviceId property.
	 * 
	 */
	public void setDeviceId(long value) {
		this.deviceId = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ConfigurationType }
	 *     
	 */
	public ConfigurationType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ConfigurationType }
	 *     
	 */
	public void setType(ConfigurationType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setId(Long value) {
		this.id = value;
	}

}
