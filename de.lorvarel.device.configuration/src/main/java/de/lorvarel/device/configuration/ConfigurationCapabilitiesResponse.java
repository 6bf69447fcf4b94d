package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sent by the device as a response to a {@link ConfigurationCapabilities}
 * request. The content of the response is the list of reconfigureable
 * elements.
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
 *         <element name="Reconfigureables" type="ReconfigListType"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "reconfigureables" })
@XmlRootElement(name = "ConfigurationCapabilitiesResponse")
public class ConfigurationCapabilitiesResponse extends Response implements
		Serializable {

	// A single required element that holds the whole list of reconfigurable items. A null field
	// leaves the Reconfigureables element out, since JAXB checks required only under schema
	// validation. The element name must match the schema text exactly.
	@XmlElement(name = "Reconfigureables", required = true)
	protected ReconfigListType reconfigureables;

	/**
	 * Gets the value of the reconfigureables property.
	 *
	 * @return possible object is {@link ReconfigListType }
	 *
	 */
	public ReconfigListType getReconfigureables() {
		return reconfigureables;
	}

	/**
	 * Sets the value of the reconfigureables property.
	 *
	 * @param value
	 *            allowed object is {@link ReconfigListType }
	 *
	 */
	public void setReconfigureables(ReconfigListType value) {
		this.reconfigureables = value;
	}

}
