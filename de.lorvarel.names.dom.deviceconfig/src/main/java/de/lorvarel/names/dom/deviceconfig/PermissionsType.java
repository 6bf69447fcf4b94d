package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PermissionsType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="PermissionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ShortCodeDialing" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="CallForwarding" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Hold" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ExplicitCallTransfer" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="CallTakeOver" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="AdviceOfCharge" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ThreeParty" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="MLPP" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermissionsType", propOrder = {"shortCodeDialing",
		"callForwarding", "hold", "explicitCallTransfer", "callTakeOver",
		"adviceOfCharge", "threeParty", "mlpp"})
public class PermissionsType implements Serializable {

	// All eight permissions use the Boolean wrapper so that an absent element stays null, distinct
	// from false. Auto-unboxing a null result into boolean throws NullPointerException.
	@XmlElement(name = "ShortCodeDialing")
	protected Boolean shortCodeDialing;

	// The schema sequence puts CallForwarding second. propOrder reproduces that order, so moving
	// fields in the class does not change output.
	@XmlElement(name = "CallForwarding")
	protected Boolean callForwarding;

	@XmlElement(name = "Hold")
	protected Boolean hold;

	@XmlElement(name = "ExplicitCallTransfer")
	protected Boolean explicitCallTransfer;

	@XmlElement(name = "CallTakeOver")
	protected Boolean callTakeOver;

	@XmlElement(name = "AdviceOfCharge")
	protected Boolean adviceOfCharge;

	@XmlElement(name = "ThreeParty")
	protected Boolean threeParty;

	// The field is named mlpp while the element is MLPP. propOrder lists the field name, so a
	// rename must update both.
	@XmlElement(name = "MLPP")
	protected Boolean mlpp;

	/**
	 * Ruft den Wert der shortCodeDialing-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isShortCodeDialing() {
		// Returns null when ShortCodeDialing was not present. The same holds for every is-method
		// in this class.
		return shortCodeDialing;
	}

	/**
	 * Legt den Wert der shortCodeDialing-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setShortCodeDialing(Boolean value) {
		// Null clears the value so the element is omitted on output, whereas false writes an
		// explicit false.
		this.shortCodeDialing = value;
	}

	/**
	 * Ruft den Wert der callForwarding-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCallForwarding() {
		return callForwarding;
	}

	/**
	 * Legt den Wert der callForwarding-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setCallForwarding(Boolean value) {
		this.callForwarding = value;
	}

	/**
	 * Ruft den Wert der hold-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isHold() {
		return hold;
	}

	/**
	 * Legt den Wert der hold-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setHold(Boolean value) {
		this.hold = value;
	}

	/**
	 * Ruft den Wert der explicitCallTransfer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isExplicitCallTransfer() {
		return explicitCallTransfer;
	}

	/**
	 * Legt den Wert der explicitCallTransfer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setExplicitCallTransfer(Boolean value) {
		this.explicitCallTransfer = value;
	}

	/**
	 * Ruft den Wert der callTakeOver-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isCallTakeOver() {
		return callTakeOver;
	}

	/**
	 * Legt den Wert der callTakeOver-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setCallTakeOver(Boolean value) {
		this.callTakeOver = value;
	}

	/**
	 * Ruft den Wert der adviceOfCharge-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isAdviceOfCharge() {
		return adviceOfCharge;
	}

	/**
	 * Legt den Wert der adviceOfCharge-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAdviceOfCharge(Boolean value) {
		this.adviceOfCharge = value;
	}

	/**
	 * Ruft den Wert der threeParty-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isThreeParty() {
		return threeParty;
	}

	/**
	 * Legt den Wert der threeParty-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setThreeParty(Boolean value) {
		this.threeParty = value;
	}

	/**
	 * Ruft den Wert der mlpp-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public Boolean isMLPP() {
		// The accessor names use MLPP in capitals though the field is lower case. Callers match
		// the method names, not the field.
		return mlpp;
	}

	/**
	 * Legt den Wert der mlpp-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setMLPP(Boolean value) {
		// Null omits MLPP from output, and no default is applied here.
		this.mlpp = value;
	}

}
