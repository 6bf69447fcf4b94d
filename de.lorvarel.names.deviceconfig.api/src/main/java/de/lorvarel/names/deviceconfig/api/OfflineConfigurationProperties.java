package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for offlineConfigurationProperties complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="offlineConfigurationProperties">
 *   &lt;complexContent>
 *     &lt;extension base="configurationProperties">
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "offlineConfigurationProperties")
public class OfflineConfigurationProperties extends ConfigurationProperties
		implements Serializable {

	@XmlAttribute(name = "id", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long id;
	@XmlAttribute(name = "name", required = true)
	protected String name;
	@XmlAttribute(name = "description")
	protected String description;

	/**
	 * Gets the value of the id property.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 */
	public void setId(long value) {
		this.id = value;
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
