package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PacketTimeType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PacketTimeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="n10"/>
 *     &lt;enumeration value="n20"/>
 *     &lt;enumeration value="n30"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PacketTimeType")
@XmlEnum
public enum PacketTimeType {

	/**
	 * Constant names add an underscore that the XML text lacks: N_10 is written as "n10". Map with
	 * value() and fromValue.
	 */
	@XmlEnumValue("n10")
	N_10("n10"), @XmlEnumValue("n20")
	N_20("n20"), @XmlEnumValue("n30")
	N_30("n30");
	private final String value;

	PacketTimeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans all constants linearly. Any other text, including null, throws
	 * IllegalArgumentException.
	 */
	public static PacketTimeType fromValue(String v) {
		for (PacketTimeType c : PacketTimeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
