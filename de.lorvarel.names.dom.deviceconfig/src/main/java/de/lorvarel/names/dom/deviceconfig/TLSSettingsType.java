package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines TLS settings of the NAMESecure device.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLSSettingsType", propOrder = { "minimumProtocolVersion", "cipherOptions", "verifyDepth", "request",
		"trustedCA" })
@XmlSeeAlso({ VoIPTLSSettingsType.class })
public class TLSSettingsType implements Serializable {

	// XmlSeeAlso makes VoIPTLSSettingsType known to any JAXBContext built from this class, so
	// subclass instances can pass through fields of this type. MinimumProtocolVersion, Request and
	// TrustedCA are required only in the schema.
	@XmlElement(name = "MinimumProtocolVersion", required = true)
	@XmlSchemaType(name = "string")
	protected ProtocolVersionType minimumProtocolVersion;
	@XmlElement(name = "CipherOptions")
	protected CipherOptionsType cipherOptions;
	// Boxed, unlike primitive unsignedByte fields, so null means the element is absent and nothing
	// is written. Set values should stay within 0 to 255.
	@XmlElement(name = "VerifyDepth")
	@XmlSchemaType(name = "unsignedByte")
	protected Short verifyDepth;
	@XmlElement(name = "Request", required = true)
	protected RequestParametersType request;
	@XmlElement(name = "TrustedCA", required = true)
	protected TrustedCAType trustedCA;

	/**
	 * Gets the value of the minimumProtocolVersion property.
	 * 
	 * @return possible object is {@link ProtocolVersionType }
	 * 
	 */
	public ProtocolVersionType getMinimumProtocolVersion() {
		return this.minimumProtocolVersion;
	}

	/**
	 * Sets the value of the minimumProtocolVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link ProtocolVersionType }
	 * 
	 */
	public void setMinimumProtocolVersion(final ProtocolVersionType value) {
		this.minimumProtocolVersion = value;
	}

	/**
	 * Gets the value of the cipherOptions property.
	 * 
	 * @return possible object is {@link CipherOptionsType }
	 * 
	 */
	public CipherOptionsType getCipherOptions() {
		return this.cipherOptions;
	}

	/**
	 * Sets the value of the cipherOptions property.
	 * 
	 * @param value
	 *            allowed object is {@link CipherOptionsType }
	 * 
	 */
	public void setCipherOptions(final CipherOptionsType value) {
		this.cipherOptions = value;
	}

	/**
	 * Gets the value of the verifyDepth property.
	 * 
	 * @return possible object is {@link Short }
	 * 
	 */
	public Short getVerifyDepth() {
		// Returns null when VerifyDepth was absent. Unboxing the result into a short would then
		// throw a NullPointerException.
		return this.verifyDepth;
	}

	/**
	 * Sets the value of the verifyDepth property.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setVerifyDepth(final Short value) {
		this.verifyDepth = value;
	}

	/**
	 * Gets the value of the request property.
	 * 
	 * @return possible object is {@link RequestParametersType }
	 * 
	 */
	public RequestParametersType getRequest() {
		return this.request;
	}

	/**
	 * Sets the value of the request property.
	 * 
	 * @param value
	 *            allowed object is {@link RequestParametersType }
	 * 
	 */
	public void setRequest(final RequestParametersType value) {
		this.request = value;
	}

	/**
	 * Gets the value of the trustedCA property.
	 * 
	 * @return possible object is {@link TrustedCAType }
	 * 
	 */
	public TrustedCAType getTrustedCA() {
		return this.trustedCA;
	}

	/**
	 * Sets the value of the trustedCA property.
	 * 
	 * @param value
	 *            allowed object is {@link TrustedCAType }
	 * 
	 */
	public void setTrustedCA(final TrustedCAType value) {
		this.trustedCA = value;
	}

}
