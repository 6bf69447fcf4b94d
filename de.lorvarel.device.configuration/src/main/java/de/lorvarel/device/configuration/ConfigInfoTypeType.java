package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigInfoTypeType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="ConfigInfoTypeType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}token">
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
@XmlType(name = "ConfigInfoTypeType")
@XmlEnum
public enum ConfigInfoTypeType {

	/**
	 * Fallback appears here but not in ConfigReadType or the copy types. This enum describes
	 * entries in a ConfigInfo list.
	 */
	@XmlEnumValue("Running")
	RUNNING("Running"), @XmlEnumValue("Startup")
	STARTUP("Startup"), @XmlEnumValue("Fallback")
	FALLBACK("Fallback"), @XmlEnumValue("CustomerDefault")
	CUSTOMER_DEFAULT("CustomerDefault"), @XmlEnumValue("Default")
	DEFAULT("Default");
	private final String value;

	ConfigInfoTypeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on the XmlEnumValue text; anything else, null included, throws
	 * IllegalArgumentException.
	 */
	public static ConfigInfoTypeType fromValue(String v) {
		for (ConfigInfoTypeType c : ConfigInfoTypeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
