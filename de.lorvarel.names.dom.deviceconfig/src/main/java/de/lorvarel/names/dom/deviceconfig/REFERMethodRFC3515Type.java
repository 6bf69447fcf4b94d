package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr REFERMethod-RFC3515Type complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="REFERMethod-RFC3515Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IgnoreExternalREFERCctr" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="ObeyExternalBlindCallTransfer" type="{}Flag" minOccurs="0"/>
 *         &lt;element name="ExecuteCallTransferWithREFERMethod" type="{}Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "REFERMethod-RFC3515Type", propOrder = {
		"ignoreExternalREFERCctr", "obeyExternalBlindCallTransfer",
		"executeCallTransferWithREFERMethod"})
public class REFERMethodRFC3515Type implements Serializable {

	// The XML type name REFERMethod-RFC3515Type contains a hyphen, which a Java class name cannot
	// hold. The @XmlType name, not the class name, binds this class to the schema.
	@XmlElement(name = "IgnoreExternalREFERCctr")
	protected Flag ignoreExternalREFERCctr;

	// All three Flag fields are optional and null when their element is absent. Null values are
	// left out when marshalling.
	@XmlElement(name = "ObeyExternalBlindCallTransfer")
	protected Flag obeyExternalBlindCallTransfer;

	// Output order follows propOrder, which mirrors the schema sequence. Changing that list would
	// produce elements out of schema order.
	@XmlElement(name = "ExecuteCallTransferWithREFERMethod")
	protected Flag executeCallTransferWithREFERMethod;

	/**
	 * Ruft den Wert der ignoreExternalREFERCctr-Eigenschaft ab.
	 * 
	 * {@link Flag }
	 * 
	 */
	public Flag getIgnoreExternalREFERCctr() {
		// Null means IgnoreExternalREFERCctr was absent, not any particular Flag value.
		return ignoreExternalREFERCctr;
	}

	/**
	 * Legt den Wert der ignoreExternalREFERCctr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setIgnoreExternalREFERCctr(Flag value) {
		this.ignoreExternalREFERCctr = value;
	}

	/**
	 * Ruft den Wert der obeyExternalBlindCallTransfer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getObeyExternalBlindCallTransfer() {
		return obeyExternalBlindCallTransfer;
	}

	/**
	 * Legt den Wert der obeyExternalBlindCallTransfer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setObeyExternalBlindCallTransfer(Flag value) {
		this.obeyExternalBlindCallTransfer = value;
	}

	/**
	 * Ruft den Wert der executeCallTransferWithREFERMethod-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Flag }
	 * 
	 */
	public Flag getExecuteCallTransferWithREFERMethod() {
		return executeCallTransferWithREFERMethod;
	}

	/**
	 * Legt den Wert der executeCallTransferWithREFERMethod-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setExecuteCallTransferWithREFERMethod(Flag value) {
		this.executeCallTransferWithREFERMethod = value;
	}

}
