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
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "DeleteConfigurationRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DeleteConfigurationRequest extends Request
		implements Serializable {

	/**
	 * Both ids are required and held as primitives, so an absent attribute reads as 0. The setters
	 * accept any long, so callers must keep values within 0 to 4294967295.
	 */
	@XmlAttribute(name = "deviceId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long deviceId;
	/**
	 * Unlike in CloneConfigurationRequest, configId is mandatory here. It can never be null, and 0
	 * stands for a real id and a missing one alike.
	 */
	@XmlAttribute(name = "configId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long configId;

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

}
