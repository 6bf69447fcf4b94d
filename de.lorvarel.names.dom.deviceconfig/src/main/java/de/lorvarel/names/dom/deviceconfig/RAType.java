package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr RAType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="RAType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="URI" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="Encryption" type="{}RAEncryptionType"/>
 *         &lt;element name="Signature" type="{}RASignatureType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RAType", propOrder = {"uri", "encryption", "signature"})
public class RAType implements Serializable {

	// All three elements are required by the schema, but the setters accept null and nothing here
	// enforces presence. URI stays a String, since anyURI only labels the schema type.
	@XmlElement(name = "URI", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String uri;

	// Enum fields are read and written through their @XmlEnumValue text. Text outside
	// RAEncryptionType does not map to a constant when read.
	@XmlElement(name = "Encryption", required = true)
	@XmlSchemaType(name = "string")
	protected RAEncryptionType encryption;

	@XmlElement(name = "Signature", required = true)
	@XmlSchemaType(name = "string")
	protected RASignatureType signature;

	/**
	 * Ruft den Wert der uri-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getURI() {
		// The accessor uses URI in capitals while the field is uri. propOrder must keep the field
		// name.
		return uri;
	}

	/**
	 * Legt den Wert der uri-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setURI(String value) {
		this.uri = value;
	}

	/**
	 * Ruft den Wert der encryption-Eigenschaft ab.
	 * 
	 * @return possible object is {@link RAEncryptionType }
	 * 
	 */
	public RAEncryptionType getEncryption() {
		return encryption;
	}

	/**
	 * Legt den Wert der encryption-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link RAEncryptionType }
	 * 
	 */
	public void setEncryption(RAEncryptionType value) {
		this.encryption = value;
	}

	/**
	 * Ruft den Wert der signature-Eigenschaft ab.
	 * 
	 * @return possible object is {@link RASignatureType }
	 * 
	 */
	public RASignatureType getSignature() {
		return signature;
	}

	/**
	 * Legt den Wert der signature-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link RASignatureType }
	 * 
	 */
	public void setSignature(RASignatureType value) {
		this.signature = value;
	}

}
