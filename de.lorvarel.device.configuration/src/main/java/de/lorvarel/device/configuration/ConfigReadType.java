package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigReadType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="ConfigReadType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     <enumeration value="Startup"/>
 *     <enumeration value="Running"/>
 *     <enumeration value="CustomerDefault"/>
 *     <enumeration value="Default"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 */
@XmlType(name = "ConfigReadType")
@XmlEnum
public enum ConfigReadType {

	/**
	 * Same wire strings as ConfigCopySrcType, but a separate type, so constants cannot be passed
	 * between the two.
	 */
	@XmlEnumValue("Startup")
	STARTUP("Startup"), @XmlEnumValue("Running")
	RUNNING("Running"), @XmlEnumValue("CustomerDefault")
	CUSTOMER_DEFAULT("CustomerDefault"), @XmlEnumValue("Default")
	DEFAULT("Default");
	private final String value;

	ConfigReadType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Case-sensitive lookup; "running" or null throws IllegalArgumentException rather than
	 * returning null.
	 */
	public static ConfigReadType fromValue(String v) {
		for (ConfigReadType c : ConfigReadType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
