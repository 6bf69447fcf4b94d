package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PSUType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PSUType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="empty"/>
 *     &lt;enumeration value="present"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PSUType")
@XmlEnum
public enum PSUType {

	/**
	 * XML values are lower case while the constants are upper case, so valueOf cannot read XML
	 * text. Use fromValue instead.
	 */
	@XmlEnumValue("empty")
	EMPTY("empty"), @XmlEnumValue("present")
	PRESENT("present");
	private final String value;

	PSUType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Case-sensitive, so "Empty" or null throws IllegalArgumentException.
	 */
	public static PSUType fromValue(String v) {
		for (PSUType c : PSUType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
