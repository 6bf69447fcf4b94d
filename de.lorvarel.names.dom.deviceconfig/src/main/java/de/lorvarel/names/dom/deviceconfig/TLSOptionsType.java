package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TLS Options can be set for NAMESecure management connections and VoIP phones.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLSOptionsType", propOrder = { "management", "voIP", "all" })
public class TLSOptionsType implements Serializable {

	// Management is typed as TLSSettingsType, while VoIP and All use the VoIPTLSSettingsType
	// subclass. Because TLSSettingsType lists that subclass in XmlSeeAlso, a VoIPTLSSettingsType
	// can also be set on Management, and JAXB then marks the element with xsi:type. All three are
	// optional.
	@XmlElement(name = "Management")
	protected TLSSettingsType management;
	@XmlElement(name = "VoIP")
	protected VoIPTLSSettingsType voIP;
	@XmlElement(name = "All")
	protected VoIPTLSSettingsType all;

	/**
	 * Gets the value of the management property.
	 * 
	 * @return possible object is {@link TLSSettingsType }
	 * 
	 */
	public TLSSettingsType getManagement() {
		return this.management;
	}

	/**
	 * Sets the value of the management property.
	 * 
	 * @param value
	 *            allowed object is {@link TLSSettingsType }
	 * 
	 */
	public void setManagement(final TLSSettingsType value) {
		this.management = value;
	}

	/**
	 * Gets the value of the voIP property.
	 * 
	 * @return possible object is {@link VoIPTLSSettingsType }
	 * 
	 */
	public VoIPTLSSettingsType getVoIP() {
		return this.voIP;
	}

	/**
	 * Sets the value of the voIP property.
	 * 
	 * @param value
	 *            allowed object is {@link VoIPTLSSettingsType }
	 * 
	 */
	public void setVoIP(final VoIPTLSSettingsType value) {
		this.voIP = value;
	}

	/**
	 * Gets the value of the all property.
	 * 
	 * @return possible object is {@link VoIPTLSSettingsType }
	 * 
	 */
	public VoIPTLSSettingsType getAll() {
		return this.all;
	}

	/**
	 * Sets the value of the all property.
	 * 
	 * @param value
	 *            allowed object is {@link VoIPTLSSettingsType }
	 * 
	 */
	public void setAll(final VoIPTLSSettingsType value) {
		this.all = value;
	}

}
