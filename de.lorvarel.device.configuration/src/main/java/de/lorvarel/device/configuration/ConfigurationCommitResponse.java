package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to a {@link ConfigurationCommit}, carrying the <b>hash</b> of the
 * committed configuration.
 *
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <extension base="Response">
 *       <sequence>
 *         <element name="Hash" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "hash" })
@XmlRootElement(name = "ConfigurationCommitResponse")
public class ConfigurationCommitResponse extends Response implements
		Serializable {

	// A required element read back from the device. Without schema validation, a response lacking
	// Hash unmarshals with this field null, so readers should expect null.
	@XmlElement(name = "Hash", required = true)
	protected String hash;

	/**
	 * Gets the value of the hash property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getHash() {
		return hash;
	}

	/**
	 * Sets the value of the hash property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setHash(String value) {
		this.hash = value;
	}

}
