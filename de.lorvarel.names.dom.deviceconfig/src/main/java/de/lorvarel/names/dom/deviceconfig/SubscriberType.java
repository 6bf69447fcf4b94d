package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a single PBX subscriber.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberType", propOrder = { "number", "description", "_interface", "callTakeOverGroup",
		"deviceOptions", "displayName", "pin", "maxMLPPPrecedenceLevel", "mlppAccessResourceNonPreemtable",
		"aocEncoding" })
public class SubscriberType extends SubscriberBaseType implements Serializable {

	// Elements follow this class's propOrder, after the elements inherited from
	// SubscriberBaseType. Number and Interface are required only in the schema, and JAXB does not
	// reject null here unless schema validation is enabled.
	@XmlElement(name = "Number", required = true)
	protected String number;
	@XmlElement(name = "Description")
	protected String description;
	// The leading underscore avoids the Java keyword. propOrder refers to the field as
	// "_interface", so renaming it means changing both, or creating the JAXBContext fails.
	@XmlElement(name = "Interface", required = true)
	protected String _interface;
	@XmlElement(name = "CallTakeOverGroup")
	protected String callTakeOverGroup;
	@XmlElement(name = "DeviceOptions")
	protected DeviceOptionsType deviceOptions;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	// The binding is by field, so the getPIN and setPIN names do not affect the PIN element name.
	@XmlElement(name = "PIN")
	protected String pin;
	// Declared as xs:string in the schema, so the enum's text form appears in the XML.
	@XmlElement(name = "MaxMLPPPrecedenceLevel")
	@XmlSchemaType(name = "string")
	protected MaxMLPPPrecedenceLevelType maxMLPPPrecedenceLevel;
	@XmlElement(name = "MLPPAccessResourceNonPreemtable")
	protected Flag mlppAccessResourceNonPreemtable;
	// Also declared as xs:string, so the enum's text form is written.
	@XmlElement(name = "AOCEncoding")
	@XmlSchemaType(name = "string")
	protected AOCEncodingType aocEncoding;
	// Written as the name attribute, so it is not listed in propOrder.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the number property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumber() {
		return this.number;
	}

	/**
	 * Sets the value of the number property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumber(final String value) {
		// Accepts null, and the Number element is then omitted on marshalling even though the
		// schema requires it.
		this.number = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(final String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the interface property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInterface() {
		return this._interface;
	}

	/**
	 * Sets the value of the interface property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInterface(final String value) {
		this._interface = value;
	}

	/**
	 * Gets the value of the callTakeOverGroup property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCallTakeOverGroup() {
		return this.callTakeOverGroup;
	}

	/**
	 * Sets the value of the callTakeOverGroup property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCallTakeOverGroup(final String value) {
		this.callTakeOverGroup = value;
	}

	/**
	 * Gets the value of the deviceOptions property.
	 * 
	 * @return possible object is {@link DeviceOptionsType }
	 * 
	 */
	public DeviceOptionsType getDeviceOptions() {
		return this.deviceOptions;
	}

	/**
	 * Sets the value of the deviceOptions property.
	 * 
	 * @param value
	 *            allowed object is {@link DeviceOptionsType }
	 * 
	 */
	public void setDeviceOptions(final DeviceOptionsType value) {
		this.deviceOptions = value;
	}

	/**
	 * Gets the value of the displayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	/**
	 * Sets the value of the displayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDisplayName(final String value) {
		this.displayName = value;
	}

	/**
	 * This parameter determines the PIN.
	 * 
	 * @return Gets the value of the pin property.
	 */
	public String getPIN() {
		return this.pin;
	}

	/**
	 * This parameter determines the PIN.
	 * 
	 * @param value
	 *            Sets the value of the pin property.
	 * 
	 */
	public void setPIN(final String value) {
		this.pin = value;
	}

	/**
	 * Gets the value of the maxMLPPPrecedenceLevel property.
	 * 
	 * @return possible object is {@link MaxMLPPPrecedenceLevelType }
	 * 
	 */
	public MaxMLPPPrecedenceLevelType getMaxMLPPPrecedenceLevel() {
		return this.maxMLPPPrecedenceLevel;
	}

	/**
	 * Sets the value of the maxMLPPPrecedenceLevel property.
	 * 
	 * @param value
	 *            allowed object is {@link MaxMLPPPrecedenceLevelType }
	 * 
	 */
	public void setMaxMLPPPrecedenceLevel(final MaxMLPPPrecedenceLevelType value) {
		this.maxMLPPPrecedenceLevel = value;
	}

	/**
	 * Gets the value of the mlppAccessResourceNonPreemtable property.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getMLPPAccessResourceNonPreemtable() {
		return this.mlppAccessResourceNonPreemtable;
	}

	/**
	 * Sets the value of the mlppAccessResourceNonPreemtable property.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setMLPPAccessResourceNonPreemtable(final Flag value) {
		this.mlppAccessResourceNonPreemtable = value;
	}

	/**
	 * Gets the value of the aocEncoding property.
	 * 
	 * @return possible object is {@link AOCEncodingType }
	 * 
	 */
	public AOCEncodingType getAOCEncoding() {
		return this.aocEncoding;
	}

	/**
	 * Sets the value of the aocEncoding property.
	 * 
	 * @param value
	 *            allowed object is {@link AOCEncodingType }
	 * 
	 */
	public void setAOCEncoding(final AOCEncodingType value) {
		this.aocEncoding = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(final String value) {
		this.name = value;
	}

}
