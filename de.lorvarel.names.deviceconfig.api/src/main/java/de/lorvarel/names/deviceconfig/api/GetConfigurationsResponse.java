package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="Configuration" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "GetConfigurationsResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "configuration" })
public class GetConfigurationsResponse extends Response
		implements Serializable {

	// The schema asks for one or more Configuration elements, but an empty list writes none
	// without error unless validated. Entries may be OfflineConfigurationProperties, which marshal
	// with xsi:type.
	@XmlElement(name = "Configuration", required = true)
	protected List<ConfigurationProperties> configuration;

	/**
	 * Gets the value of the configuration property.
	 * <p/>
	 * <p> This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the configuration property.
	 * <p/>
	 * <p> For example, to add a new item, do as follows:
	 * <pre>
	 *    getConfiguration().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * <p> Objects of the following type(s) are allowed in the list
	 * {@link ConfigurationProperties }
	 */
	public List<ConfigurationProperties> getConfiguration() {
		// The list is created lazily, so callers never see null. The returned list is the live
		// field, so adding to it changes the response.
		if (configuration == null) {
			configuration = new ArrayList<ConfigurationProperties>();
		}
		return this.configuration;
	}

}
