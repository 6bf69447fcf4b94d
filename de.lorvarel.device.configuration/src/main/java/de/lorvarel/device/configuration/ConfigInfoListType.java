package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigInfoListType complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType name="ConfigInfoListType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="ConfigInfo" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfigInfoListType", propOrder = { "configInfo" })
public class ConfigInfoListType implements Serializable {

	// Marked required, but JAXB checks that only when a schema is set for validation. An empty
	// list writes no ConfigInfo elements.
	@XmlElement(name = "ConfigInfo", required = true)
	protected List<ConfigInfoType> configInfo;

	/**
	 * Gets the value of the configInfo property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the configInfo property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getConfigInfo().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConfigInfoType }
	 *
	 */
	public List<ConfigInfoType> getConfigInfo() {
		// Created lazily, so the getter never returns null. There is no setter, so callers add
		// entries through the returned live list.
		if (configInfo == null) {
			configInfo = new ArrayList<ConfigInfoType>();
		}
		return this.configInfo;
	}

}
