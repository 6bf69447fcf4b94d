package de.lorvarel.names.deviceconfig.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for configurationType.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="configurationType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="RUNNING"/>
 *     &lt;enumeration value="STARTUP"/>
 *     &lt;enumeration value="CUSTOMER_DEFAULT"/>
 *     &lt;enumeration value="OFFLINE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "configurationType")
@XmlEnum
public enum ConfigurationType {

	/**
	 * The constant names are the XML values, so renaming a constant changes the wire format.
	 */
	RUNNING, STARTUP, CUSTOMER_DEFAULT, OFFLINE;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
	 */
	public static ConfigurationType fromValue(String v) {
		return valueOf(v);
	}

}
