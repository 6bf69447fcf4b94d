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
 *       &lt;attribute name="configId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "ChangeConfigurationMetadataRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ChangeConfigurationMetadataRequest extends Request
		implements Serializable {

	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	@XmlAttribute(name = "configId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long configId;
	/**
	 * Name and description are optional: null leaves the stored value unchanged.
	 */
	@XmlAttribute(name = "name")
	protected String name;
	@XmlAttribute(name = "description")
	protected String description;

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
	 * Gets the value of the configId property.
	 */
	public long getConfigId() {
		return configId;
	}

	/**
	 * Sets the value of the configId property.
	 */
	public void setConfigId(long value) {
		this.configId = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the description property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

}
