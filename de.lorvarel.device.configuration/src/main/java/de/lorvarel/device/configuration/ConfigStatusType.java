package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigStatusType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="ConfigStatusType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     <enumeration value="All"/>
 *     <enumeration value="Running"/>
 *     <enumeration value="Startup"/>
 *     <enumeration value="Fallback"/>
 *     <enumeration value="CustomerDefault"/>
 *     <enumeration value="Default"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "ConfigStatusType")
@XmlEnum
public enum ConfigStatusType {

	/**
	 * All is the one value with no counterpart in ConfigInfoTypeType; the other five match it
	 * string for string.
	 */
	@XmlEnumValue("All")
	ALL("All"), @XmlEnumValue("Running")
	RUNNING("Running"), @XmlEnumValue("Startup")
	STARTUP("Startup"), @XmlEnumValue("Fallback")
	FALLBACK("Fallback"), @XmlEnumValue("CustomerDefault")
	CUSTOMER_DEFAULT("CustomerDefault"), @XmlEnumValue("Default")
	DEFAULT("Default");
	private final String value;

	ConfigStatusType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear scan over six constants with exact, case-sensitive comparison. No match, null
	 * included, throws IllegalArgumentException.
	 */
	public static ConfigStatusType fromValue(String v) {
		for (ConfigStatusType c : ConfigStatusType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
