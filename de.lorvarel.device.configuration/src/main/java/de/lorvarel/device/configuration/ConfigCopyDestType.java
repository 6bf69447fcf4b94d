package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ConfigCopyDestType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="ConfigCopyDestType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *     <enumeration value="Startup"/>
 *     <enumeration value="CustomerDefault"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "ConfigCopyDestType")
@XmlEnum
public enum ConfigCopyDestType {

	/**
	 * Only Startup and CustomerDefault can be copy targets; Running and Default appear only in
	 * ConfigCopySrcType.
	 */
	@XmlEnumValue("Startup")
	STARTUP("Startup"), @XmlEnumValue("CustomerDefault")
	CUSTOMER_DEFAULT("CustomerDefault");
	private final String value;

	ConfigCopyDestType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on the wire string; unknown text or null throws
	 * IllegalArgumentException.
	 */
	public static ConfigCopyDestType fromValue(String v) {
		for (ConfigCopyDestType c : ConfigCopyDestType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
