package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr OutRegSettingsType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="OutRegSettingsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Registrar" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="Account" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RegisterOwnAddress" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="PasswordIsADigest" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="NoReverseMapping" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="AllowInsecureAuthorisation" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="UseForAllAddresses" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="PreferOwnName" type="{}Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OutRegSettingsType", propOrder = {"registrar", "account",
		"password", "registerOwnAddress", "passwordIsADigest",
		"noReverseMapping", "allowInsecureAuthorisation",
		"useForAllAddresses", "preferOwnName"})
public class OutRegSettingsType implements Serializable {

	// Output order comes from propOrder, not from field order, and must follow the schema
	// sequence. Registrar stays a String: anyURI only labels the schema type, and no URI parsing
	// happens here.
	@XmlElement(name = "Registrar", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String registrar;

	// Account and Password are required by the schema, yet nothing in this class rejects null. A
	// document missing either leaves the field null after unmarshalling.
	@XmlElement(name = "Account", required = true)
	protected String account;

	@XmlElement(name = "Password", required = true)
	protected String password;

	// This and the five Flag fields below are optional. Each is null when its element is absent,
	// and callers must tell that apart from any Flag value.
	@XmlElement(name = "RegisterOwnAddress")
	protected Flag registerOwnAddress;

	// Read together with Password. This class keeps both as given and applies no digest logic
	// itself.
	@XmlElement(name = "PasswordIsADigest")
	protected Flag passwordIsADigest;

	@XmlElement(name = "NoReverseMapping")
	protected Flag noReverseMapping;

	@XmlElement(name = "AllowInsecureAuthorisation")
	protected Flag allowInsecureAuthorisation;

	@XmlElement(name = "UseForAllAddresses")
	protected Flag useForAllAddresses;

	@XmlElement(name = "PreferOwnName")
	protected Flag preferOwnName;

	/**
	 * Ruft den Wert der registrar-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRegistrar() {
		return registrar;
	}

	/**
	 * Legt den Wert der registrar-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRegistrar(String value) {
		// There is no check on format or null, and the value is written out verbatim on
		// marshalling.
		this.registrar = value;
	}

	/**
	 * Ruft den Wert der account-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * Legt den Wert der account-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccount(String value) {
		this.account = value;
	}

	/**
	 * Ruft den Wert der password-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Legt den Wert der password-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPassword(String value) {
		// Stored and returned as the same String reference, with no copy or masking.
		this.password = value;
	}

	/**
	 * Ruft den Wert der registerOwnAddress-Eigenschaft ab.
	 * 
	 * {@link Flag }
	 * 
	 */
	public Flag getRegisterOwnAddress() {
		// Returns null when the RegisterOwnAddress element was absent.
		return registerOwnAddress;
	}

	/**
	 * Legt den Wert der registerOwnAddress-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setRegisterOwnAddress(Flag value) {
		// Passing null removes the element from marshalled output.
		this.registerOwnAddress = value;
	}

	/**
	 * Ruft den Wert der passwordIsADigest-Eigenschaft ab.
	 * 
	 * @return possible object is
	 *         {@link Flag }
	 * 
	 */
	public Flag getPasswordIsADigest() {
		return passwordIsADigest;
	}

	/**
	 * Legt den Wert der passwordIsADigest-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setPasswordIsADigest(Flag value) {
		this.passwordIsADigest = value;
	}

	/**
	 * Ruft den Wert der noReverseMapping-Eigenschaft ab.
	 * 
	 * @return possible object is
	 *         {@link Flag }
	 * 
	 */
	public Flag getNoReverseMapping() {
		return noReverseMapping;
	}

	/**
	 * Legt den Wert der noReverseMapping-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setNoReverseMapping(Flag value) {
		this.noReverseMapping = value;
	}

	/**
	 * Ruft den Wert der allowInsecureAuthorisation-Eigenschaft ab.
	 * 
	 * @return possible object is
	 *         {@link Flag }
	 * 
	 */
	public Flag getAllowInsecureAuthorisation() {
		return allowInsecureAuthorisation;
	}

	/**
	 * Legt den Wert der allowInsecureAuthorisation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setAllowInsecureAuthorisation(Flag value) {
		this.allowInsecureAuthorisation = value;
	}

	/**
	 * Ruft den Wert der useForAllAddresses-Eigenschaft ab.
	 * 
	 * @return possible object is
	 *         {@link Flag }
	 * 
	 */
	public Flag getUseForAllAddresses() {
		return useForAllAddresses;
	}

	/**
	 * Legt den Wert der useForAllAddresses-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setUseForAllAddresses(Flag value) {
		this.useForAllAddresses = value;
	}

	/**
	 * Ruft den Wert der preferOwnName-Eigenschaft ab.
	 * 
	 * @return possible object is
	 *         {@link Flag }
	 * 
	 */
	public Flag getPreferOwnName() {
		return preferOwnName;
	}

	/**
	 * Legt den Wert der preferOwnName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link Flag }
	 * 
	 */
	public void setPreferOwnName(Flag value) {
		this.preferOwnName = value;
	}

}
