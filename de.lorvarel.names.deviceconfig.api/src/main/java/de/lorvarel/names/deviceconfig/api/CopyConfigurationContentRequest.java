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
 *       &lt;attribute name="fromType" use="required" type="configurationType" />
 *       &lt;attribute name="fromId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="toType" use="required" type="configurationType" />
 *       &lt;attribute name="toId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "CopyConfigurationContentRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class CopyConfigurationContentRequest extends Request
		implements Serializable {

	/**
	 * One deviceId serves both the from and to pair. It is a required unsignedInt held in a
	 * primitive long, so absence reads as 0.
	 */
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	/**
	 * Source and target each take a required type plus an optional id. Types left null drop their
	 * required attributes without error unless validated.
	 */
	@XmlAttribute(name = "fromType", required = true)
	protected ConfigurationType fromType;
	/**
	 * This attribute is boxed, so an absent fromId is null, not 0. When set, it must be within 0
	 * to 4294967295.
	 */
	@XmlAttribute(name = "fromId")
	@XmlSchemaType(name = "unsignedInt")
	protected Long fromId;
	/**
	 * This attribute is required like fromType. Nothing here stops from and to naming the same
	 * type and id.
	 */
	@XmlAttribute(name = "toType", required = true)
	protected ConfigurationType toType;
	/**
	 * This attribute is optional like fromId, and null omits toId.
	 */
	@XmlAttribute(name = "toId")
	@XmlSchemaType(name = "unsignedInt")
	protected Long toId;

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
	 * Gets the value of the fromType property.
	 *
	 * @return possible object is {@link ConfigurationType }
	 */
	public ConfigurationType getFromType() {
		return fromType;
	}

	/**
	 * Sets the value of the fromType property.
	 *
	 * @param value allowed object is {@link ConfigurationType }
	 */
	public void setFromType(ConfigurationType value) {
		this.fromType = value;
	}

	/**
	 * Gets the value of the fromId property.
	 *
	 * @return possible object is {@link Long }
	 */
	public Long getFromId() {
		return fromId;
	}

	/**
	 * Sets the value of the fromId property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setFromId(Long value) {
		this.fromId = value;
	}

	/**
	 * Gets the value of the toType property.
	 *
	 * @return possible object is {@link ConfigurationType }
	 */
	public ConfigurationType getToType() {
		return toType;
	}

	/**
	 * Sets the value of the toType property.
	 *
	 * @param value allowed object is {@link ConfigurationType }
	 */
	public void setToType(ConfigurationType value) {
		this.toType = value;
	}

	/**
	 * Gets the value of the toId property.
	 *
	 * @return possible object is {@link Long }
	 */
	public Long getToId() {
		return toId;
	}

	/**
	 * Sets the value of the toId property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setToId(Long value) {
		this.toId = value;
	}

}
