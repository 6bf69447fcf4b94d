package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the T.38 settings.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T38SettingsType", propOrder = { "startT38OnDetectionOf", "fallbackToAudioIfRemoteNoT38", "enableEcm",
		"startTranspCodec", "redundantT30CtrlPackets", "redundantT30DataPackets", "usedTransportProtocol",
		"t38Version", "t30FaxRate" })
public class T38SettingsType implements Serializable {

	// StartT38OnDetectionOf, UsedTransportProtocol and T30FaxRate are required only in the schema.
	// JAXB does not reject null values for them unless validating.
	@XmlElement(name = "StartT38OnDetectionOf", required = true)
	protected StartT38OnDetectionOfType startT38OnDetectionOf;
	@XmlElement(name = "FallbackToAudioIfRemoteNoT38")
	protected Flag fallbackToAudioIfRemoteNoT38;
	@XmlElement(name = "EnableEcm")
	protected Flag enableEcm;
	@XmlElement(name = "StartTranspCodec")
	protected Flag startTranspCodec;
	// xs:unsignedByte covers 0 to 255 and is held in a short. As a primitive it is always written,
	// and a missing element unmarshals to 0.
	@XmlElement(name = "RedundantT30CtrlPackets")
	@XmlSchemaType(name = "unsignedByte")
	protected short redundantT30CtrlPackets;
	@XmlElement(name = "RedundantT30DataPackets")
	@XmlSchemaType(name = "unsignedByte")
	protected short redundantT30DataPackets;
	// Written as the enum's string form, as the XmlSchemaType says.
	@XmlElement(name = "UsedTransportProtocol", required = true)
	@XmlSchemaType(name = "string")
	protected UsedTransportProtocolType usedTransportProtocol;
	// Same unsignedByte rule: values from 0 to 255 are valid, the element is always written, and 0
	// results when it is absent.
	@XmlElement(name = "T38Version")
	@XmlSchemaType(name = "unsignedByte")
	protected short t38Version;
	// Kept as free text, with no format imposed by this class.
	@XmlElement(name = "T30FaxRate", required = true)
	protected String t30FaxRate;

	/**
	 * Gets the value of the startT38OnDetectionOf property.
	 * 
	 * @return possible object is {@link StartT38OnDetectionOfType }
	 * 
	 */
	public StartT38OnDetectionOfType getStartT38OnDetectionOf() {
		return this.startT38OnDetectionOf;
	}

	/**
	 * Sets the value of the startT38OnDetectionOf property.
	 * 
	 * @param value
	 *            allowed object is {@link StartT38OnDetectionOfType }
	 * 
	 */
	public void setStartT38OnDetectionOf(final StartT38OnDetectionOfType value) {
		this.startT38OnDetectionOf = value;
	}

	/**
	 * Gets the value of the fallbackToAudioIfRemoteNoT38 property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getFallbackToAudioIfRemoteNoT38() {
		return this.fallbackToAudioIfRemoteNoT38;
	}

	/**
	 * Sets the value of the fallbackToAudioIfRemoteNoT38 property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setFallbackToAudioIfRemoteNoT38(final Flag value) {
		this.fallbackToAudioIfRemoteNoT38 = value;
	}

	/**
	 * Gets the value of the enableEcm property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getEnableEcm() {
		return this.enableEcm;
	}

	/**
	 * Sets the value of the enableEcm property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setEnableEcm(final Flag value) {
		this.enableEcm = value;
	}

	/**
	 * Gets the value of the startTranspCodec property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getStartTranspCodec() {
		return this.startTranspCodec;
	}

	/**
	 * Sets the value of the startTranspCodec property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setStartTranspCodec(final Flag value) {
		this.startTranspCodec = value;
	}

	/**
	 * Gets the value of the redundantT30CtrlPackets property.
	 * 
	 */
	public short getRedundantT30CtrlPackets() {
		return this.redundantT30CtrlPackets;
	}

	/**
	 * Sets the value of the redundantT30CtrlPackets property.
	 * 
	 */
	public void setRedundantT30CtrlPackets(final short value) {
		// Any short is accepted. Callers must stay within 0 to 255 for the output to be a valid
		// unsignedByte.
		this.redundantT30CtrlPackets = value;
	}

	/**
	 * Gets the value of the redundantT30DataPackets property.
	 * 
	 */
	public short getRedundantT30DataPackets() {
		return this.redundantT30DataPackets;
	}

	/**
	 * Sets the value of the redundantT30DataPackets property.
	 * 
	 */
	public void setRedundantT30DataPackets(final short value) {
		// The same unchecked range of 0 to 255 applies here.
		this.redundantT30DataPackets = value;
	}

	/**
	 * Gets the value of the usedTransportProtocol property.
	 * 
	 * @return possible object is {@link UsedTransportProtocolType }
	 * 
	 */
	public UsedTransportProtocolType getUsedTransportProtocol() {
		return this.usedTransportProtocol;
	}

	/**
	 * Sets the value of the usedTransportProtocol property.
	 * 
	 * @param value
	 *            allowed object is {@link UsedTransportProtocolType }
	 * 
	 */
	public void setUsedTransportProtocol(final UsedTransportProtocolType value) {
		this.usedTransportProtocol = value;
	}

	/**
	 * Gets the value of the t38Version property.
	 * 
	 */
	public short getT38Version() {
		return this.t38Version;
	}

	/**
	 * Sets the value of the t38Version property.
	 * 
	 */
	public void setT38Version(final short value) {
		// The same unchecked range of 0 to 255 applies here.
		this.t38Version = value;
	}

	/**
	 * Gets the value of the t30FaxRate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getT30FaxRate() {
		return this.t30FaxRate;
	}

	/**
	 * Sets the value of the t30FaxRate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setT30FaxRate(final String value) {
		this.t30FaxRate = value;
	}

}
