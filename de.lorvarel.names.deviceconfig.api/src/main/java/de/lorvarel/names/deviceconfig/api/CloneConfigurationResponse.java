package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{de/lorvarel/messaging}Response">
 *       &lt;sequence>
 *         &lt;element ref="Configuration"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "CloneConfigurationResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "configuration" })
public class CloneConfigurationResponse extends Response
		implements Serializable {

	// Exactly one Configuration element is expected. A null field writes none. The declared type
	// also accepts OfflineConfigurationProperties, which marshals with xsi:type naming its type.
	@XmlElement(name = "Configuration", required = true)
	protected ConfigurationProperties configuration;

	/**
	 * Gets the value of the configuration property.
	 *
	 * @return possible object is {@link ConfigurationProperties }
	 */
	public ConfigurationProperties getConfiguration() {
		return configuration;
	}

	/**
	 * Sets the value of the configuration property.
	 *
	 * @param value allowed object is {@link ConfigurationProperties }
	 */
	public void setConfiguration(ConfigurationProperties value) {
		this.configuration = value;
	}

}
