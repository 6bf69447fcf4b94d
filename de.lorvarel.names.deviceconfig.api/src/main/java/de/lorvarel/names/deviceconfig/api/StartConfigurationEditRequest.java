package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Request to open an edit session for a configuration.
 *       
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "StartConfigurationEditRequest")
public class StartConfigurationEditRequest
	extends Request
	implements Serializable {

	/**
	 * The schema type unsignedInt reaches 4294967295, beyond int, so a long holds it; as a
	 * primitive it marshals as 0 if never set.
	 */
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	/**
	 * The field starts as null, so the caller has to set it before sending.
	 */
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	/**
	 * The id is optional; null leaves the attribute out of the XML, and a Long is used because
	 * unsignedInt exceeds the int range.
	 */
	@XmlAttribute(name = "id")
	@XmlSchemaType(name = "unsignedInt")
	protected Long id;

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
