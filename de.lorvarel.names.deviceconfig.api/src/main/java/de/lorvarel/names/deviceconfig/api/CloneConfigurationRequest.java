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
 * <p> Java class for anonymous complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{de/lorvarel/messaging}Request">
 *       &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="type" use="required" type="configurationType" />
 *       &lt;attribute name="configId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="cloneName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "CloneConfigurationRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CloneConfigurationRequest extends Request
		implements Serializable {

	/**
	 * This unsignedInt is held in a primitive long, so a missing attribute unmarshals as 0. Values
	 * above 2147483647 would not fit an int. Keep it within 0 to 4294967295.
	 */
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	/**
	 * Null omits this attribute even though it is required, and nothing fails unless a schema
	 * validates.
	 */
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	/**
	 * This attribute is optional and boxed, so an absent configId reads as null rather than 0.
	 */
	@XmlAttribute(name = "configId")
	@XmlSchemaType(name = "unsignedInt")
	protected Long configId;
	/**
	 * This attribute is required. A null name writes no attribute, and the output then does not
	 * meet the schema.
	 */
	@XmlAttribute(name = "cloneName", required = true)
	protected String cloneName;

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
	 * Gets the value of the configId property.
	 *
	 * @return possible object is {@link Long }
	 */
	public Long getConfigId() {
		return configId;
	}

	/**
	 * Sets the value of the configId property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setConfigId(Long value) {
		this.configId = value;
	}

	/**
	 * Gets the value of the cloneName property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getCloneName() {
		return cloneName;
	}

	/**
	 * Sets the value of the cloneName property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setCloneName(String value) {
		this.cloneName = value;
	}

}
