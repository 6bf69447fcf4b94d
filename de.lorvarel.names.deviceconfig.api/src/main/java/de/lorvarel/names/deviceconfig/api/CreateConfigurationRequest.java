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
 * <p> Java class for anonymous complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{de/lorvarel/messaging}Request">
 *       &lt;sequence>
 *         &lt;element ref="SchemaVersion"/>
 *       &lt;/sequence>
 *       &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "CreateConfigurationRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "schemaVersion" })
public class CreateConfigurationRequest extends Request
		implements Serializable {

	@XmlElement(name = "SchemaVersion", required = true)
	protected SchemaVersion schemaVersion;
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	@XmlAttribute(name = "name", required = true)
	protected String name;
	@XmlAttribute(name = "description")
	protected String description;

	/**
	 * Gets the value of the schemaVersion property.
	 *
	 * @return possible object is {@link SchemaVersion }
	 */
	public SchemaVersion getSchemaVersion() {
		return schemaVersion;
	}

	/**
	 * Sets the value of the schemaVersion property.
	 *
	 * @param value allowed object is {@link SchemaVersion }
	 */
	public void setSchemaVersion(SchemaVersion value) {
		this.schemaVersion = value;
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
