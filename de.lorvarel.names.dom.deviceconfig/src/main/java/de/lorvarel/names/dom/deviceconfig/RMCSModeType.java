package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr RMCSModeType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="RMCSModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Client"/>
 *     &lt;enumeration value="Server"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RMCSModeType")
@XmlEnum
public enum RMCSModeType {

	/**
	 * The XML text is capitalised while the constants are upper case, so valueOf("Client") fails.
	 * fromValue is the converter for schema text.
	 */
	@XmlEnumValue("None")
	NONE("None"), @XmlEnumValue("Client")
	CLIENT("Client"), @XmlEnumValue("Server")
	SERVER("Server");
	private final String value;

	RMCSModeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact match only. Null or any other text throws IllegalArgumentException.
	 */
	public static RMCSModeType fromValue(String v) {
		for (RMCSModeType c : RMCSModeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
