package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p> Java class for configurationProperties complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="configurationProperties">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="SchemaVersion"/>
 *         &lt;element ref="Lock" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="deviceId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="type" use="required" type="configurationType" />
 *       &lt;attribute name="revision" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="timestamp" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configurationProperties", propOrder = { "schemaVersion", "lock" })
@XmlSeeAlso({
            // Subclasses must be listed here so that a JAXBContext built from this class can also
            // marshal and unmarshal them, using xsi:type to tell them apart.
            OfflineConfigurationProperties.class
})
public class ConfigurationProperties
		implements Serializable {

	// This element is required and comes first in the sequence. propOrder puts SchemaVersion
	// before Lock and must name every element field, or JAXB rejects the class when the context is
	// built.
	@XmlElement(name = "SchemaVersion", required = true)
	protected SchemaVersion schemaVersion;
	// This element is optional. Null writes no Lock, and a document without one unmarshals to
	// null.
	@XmlElement(name = "Lock")
	protected ConfigurationLock lock;
	// This required unsignedInt is held in a primitive long, so a missing attribute reads as 0.
	// The range is 0 to 4294967295.
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	// Null drops this required attribute without error unless validated.
	@XmlAttribute(name = "type", required = true)
	protected ConfigurationType type;
	// This follows the same rule as deviceId. A missing revision reads as 0, which cannot be told
	// apart from a real revision 0.
	@XmlAttribute(name = "revision", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long revision;
	// This dateTime is required, but null omits it without error unless a schema validates.
	@XmlAttribute(name = "timestamp", required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar timestamp;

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
	 * Gets the value of the revision property.
	 */
	public long getRevision() {
		return revision;
	}

	/**
	 * Sets the value of the revision property.
	 */
	public void setRevision(long value) {
		this.revision = value;
	}

	/**
	 * Gets the value of the timestamp property.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setTimestamp(XMLGregorianCalendar value) {
		this.timestamp = value;
	}

}
