package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * RMCS Parameter.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynchRMCSParameterType", propOrder = { "actAs", "mode", "priority", "servers" })
public class SynchRMCSParameterType implements Serializable {

	// ActAs and Mode are required only in the schema. Without a validating schema, JAXB marshals
	// and unmarshals them as null without complaint.
	@XmlElement(name = "ActAs", required = true)
	@XmlSchemaType(name = "string")
	protected RMCSModeType actAs;
	@XmlElement(name = "Mode", required = true)
	@XmlSchemaType(name = "string")
	protected SelectionMethodType mode;
	// xs:unsignedInt ranges from 0 to 4294967295, which needs a long. Callers must keep the value
	// in that range, because the setter does not check it. As a primitive it is always written,
	// and an absent element leaves 0.
	@XmlElement(name = "Priority")
	@XmlSchemaType(name = "unsignedInt")
	protected long priority;
	@XmlElement(name = "Servers")
	protected RMCSServersType servers;

	/**
	 * Gets the value of the actAs property.
	 * 
	 * @return possible object is {@link RMCSModeType }
	 * 
	 */
	public RMCSModeType getActAs() {
		return this.actAs;
	}

	/**
	 * Sets the value of the actAs property.
	 * 
	 * @param value
	 *            allowed object is {@link RMCSModeType }
	 * 
	 */
	public void setActAs(final RMCSModeType value) {
		this.actAs = value;
	}

	/**
	 * Gets the value of the mode property.
	 * 
	 * @return possible object is {@link SelectionMethodType }
	 * 
	 */
	public SelectionMethodType getMode() {
		return this.mode;
	}

	/**
	 * Sets the value of the mode property.
	 * 
	 * @param value
	 *            allowed object is {@link SelectionMethodType }
	 * 
	 */
	public void setMode(final SelectionMethodType value) {
		this.mode = value;
	}

	/**
	 * Gets the value of the priority property.
	 * 
	 */
	public long getPriority() {
		return this.priority;
	}

	/**
	 * Sets the value of the priority property.
	 * 
	 */
	public void setPriority(final long value) {
		this.priority = value;
	}

	/**
	 * Gets the value of the servers property.
	 * 
	 * @return possible object is {@link RMCSServersType }
	 * 
	 */
	public RMCSServersType getServers() {
		return this.servers;
	}

	/**
	 * Sets the value of the servers property.
	 * 
	 * @param value
	 *            allowed object is {@link RMCSServersType }
	 * 
	 */
	public void setServers(final RMCSServersType value) {
		this.servers = value;
	}

}
