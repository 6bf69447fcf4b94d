package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigCopySrcType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="ConfigCopySrcType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     <enumeration value="Running"/>
 *     <enumeration value="Startup"/>
 *     <enumeration value="CustomerDefault"/>
 *     <enumeration value="Default"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "ConfigCopySrcType")
@XmlEnum
public enum ConfigCopySrcType {

	/**
	 * Each XmlEnumValue must equal its constructor string, because JAXB uses the annotation while
	 * fromValue uses the field.
	 */
	@XmlEnumValue("Running")
	RUNNING("Running"), @XmlEnumValue("Startup")
	STARTUP("Startup"), @XmlEnumValue("CustomerDefault")
	CUSTOMER_DEFAULT("CustomerDefault"), @XmlEnumValue("Default")
	DEFAULT("Default");
	private final String value;

	ConfigCopySrcType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match, so "startup" or null throws IllegalArgumentException.
	 */
	public static ConfigCopySrcType fromValue(String v) {
		for (ConfigCopySrcType c : ConfigCopySrcType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
