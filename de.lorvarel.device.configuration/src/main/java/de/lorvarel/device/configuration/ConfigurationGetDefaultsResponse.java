package de.lorvarel.device.configuration;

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
 * A response to a {@link ConfigurationGetDefaults} request. It contains a list
 * of default settings.
 *
 * @see DefaultSettingsType
 * @see Response
 * @see ConfigurationGetDefaults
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
 *         <element name="DefaultSetting" type="DefaultSettings" maxOccurs="unbounded"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "defaultSetting" })
@XmlRootElement(name = "ConfigurationGetDefaultsResponse")
public class ConfigurationGetDefaultsResponse extends Response implements
		Serializable {

	// One DefaultSetting element is written per list item, in list order. The schema requires at
	// least one, yet an empty list writes none, and JAXB does not reject that unless a schema is
	// set for validation.
	@XmlElement(name = "DefaultSetting", required = true)
	protected List<DefaultSettingsType> defaultSetting;

	/**
	 * Gets the value of the defaultSetting property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the defaultSetting property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDefaultSetting().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DefaultSettingsType }
	 *
	 */
	public List<DefaultSettingsType> getDefaultSetting() {
		// Lazy creation means this getter never returns null. There is no setter, so callers fill
		// the response by adding to the returned live list.
		if (defaultSetting == null) {
			defaultSetting = new ArrayList<DefaultSettingsType>();
		}
		return this.defaultSetting;
	}

}
