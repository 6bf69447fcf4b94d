package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PerformanceOptionsType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="PerformanceOptionsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EstablishTLSConnectionQueue" type="{}Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerformanceOptionsType", propOrder = {"establishTLSConnectionQueue"})
public class PerformanceOptionsType implements Serializable {

	// Optional. The field is null when the EstablishTLSConnectionQueue element is absent, and a
	// null value is left out when marshalling.
	@XmlElement(name = "EstablishTLSConnectionQueue")
	protected Flag establishTLSConnectionQueue;

	/**
	 * Ruft den Wert der establishTLSConnectionQueue-Eigenschaft ab.
	 * 
	 * {@link Flag }
	 * 
	 */
	public Flag getEstablishTLSConnectionQueue() {
		// May return null, so check before use.
		return establishTLSConnectionQueue;
	}

	/**
	 * Legt den Wert der establishTLSConnectionQueue-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Flag }
	 * 
	 */
	public void setEstablishTLSConnectionQueue(Flag value) {
		// Setting null removes the element from output rather than writing an empty one.
		this.establishTLSConnectionQueue = value;
	}

}
