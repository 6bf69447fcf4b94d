package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr RMCSServerType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="RMCSServerType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VoIPTrunk" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Number" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RMCSServerType", propOrder = {"voIPTrunk", "number"})
public class RMCSServerType implements Serializable {

	// The field voIPTrunk keeps the capitalisation of the element VoIPTrunk only in part.
	// propOrder names the field, so both must change together.
	@XmlElement(name = "VoIPTrunk", required = true)
	protected String voIPTrunk;

	// Both elements are required by the schema, yet the setters accept null and nothing here
	// enforces presence. An absent element unmarshals as null.
	@XmlElement(name = "Number", required = true)
	protected String number;

	/**
	 * Ruft den Wert der voIPTrunk-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVoIPTrunk() {
		return voIPTrunk;
	}

	/**
	 * Legt den Wert der voIPTrunk-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVoIPTrunk(String value) {
		// Stored verbatim with no format check.
		this.voIPTrunk = value;
	}

	/**
	 * Ruft den Wert der number-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Legt den Wert der number-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumber(String value) {
		this.number = value;
	}

}
