package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests the configuration of a device. The location of the
 * configuration-data is indicated by the <b>Type</b> field of the class.
 *
 * @see ConfigReadType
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
 *     <extension base="Request">
 *       <sequence>
 *         <element name="Type" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "type" })
@XmlRootElement(name = "ConfigurationRead")
public class ConfigurationRead extends Request implements Serializable {

	// Written as element text, not as an attribute, using the XmlEnumValue string; e.g.
	// CUSTOMER_DEFAULT becomes <Type>CustomerDefault</Type>. Only ConfigReadType values are
	// allowed here, so Fallback cannot be requested.
	@XmlElement(name = "Type", required = true)
	@XmlSchemaType(name = "string")
	protected ConfigReadType type;

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link ConfigReadType }
	 *
	 */
	public ConfigReadType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *            allowed object is {@link ConfigReadType }
	 *
	 */
	public void setType(ConfigReadType value) {
		this.type = value;
	}

}
