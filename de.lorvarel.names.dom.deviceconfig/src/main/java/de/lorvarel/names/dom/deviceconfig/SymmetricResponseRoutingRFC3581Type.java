package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the symmetric response routing specified in RFC3581.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SymmetricResponseRouting-RFC3581Type", propOrder = { "useRPort", "supportReceived" })
public class SymmetricResponseRoutingRFC3581Type implements Serializable {

	// The XML type name keeps a hyphen that the Java class name cannot hold. Documents are matched
	// on the schema name, not the class name. Both flags are optional and are omitted when null.
	@XmlElement(name = "UseRPort")
	protected Flag useRPort;
	@XmlElement(name = "SupportReceived")
	protected Flag supportReceived;

	/**
	 * Gets the value of the useRPort property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getUseRPort() {
		return this.useRPort;
	}

	/**
	 * Sets the value of the useRPort property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setUseRPort(final Flag value) {
		this.useRPort = value;
	}

	/**
	 * Gets the value of the supportReceived property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getSupportReceived() {
		return this.supportReceived;
	}

	/**
	 * Sets the value of the supportReceived property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setSupportReceived(final Flag value) {
		this.supportReceived = value;
	}

}
