package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigInfoType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType name="ConfigInfoType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <attribute name="type" use="required" type="ConfigInfoTypeType" />
 *       <attribute name="exists" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="hash" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigInfoType")
public class ConfigInfoType implements Serializable {

	/**
	 * type and exists are XML attributes, so they take no part in propOrder and their order in the
	 * output is not fixed.
	 */
	@XmlAttribute(name = "type", required = true)
	protected ConfigInfoTypeType type;
	/**
	 * A primitive is never null, so it is always written. It reads back as false when the
	 * attribute is missing.
	 */
	@XmlAttribute(name = "exists", required = true)
	protected boolean exists;
	/**
	 * Optional; a null value omits the attribute.
	 */
	@XmlAttribute(name = "hash")
	protected String hash;

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link ConfigInfoTypeType }
	 *
	 */
	public ConfigInfoTypeType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *            allowed object is {@link ConfigInfoTypeType }
	 *
	 */
	public void setType(ConfigInfoTypeType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the exists property.
	 *
	 */
	public boolean isExists() {
		return exists;
	}

	/**
	 * Sets the value of the exists property.
	 *
	 */
	public void setExists(boolean value) {
		this.exists = value;
	}

	/**
	 * Gets the value of the hash property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setHash(String value) {
		this.hash = value;
	}

}
