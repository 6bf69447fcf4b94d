package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr ProtocolVersionType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ProtocolVersionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TLSv1"/>
 *     &lt;enumeration value="TLSv1.1"/>
 *     &lt;enumeration value="TLSv1.2"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ProtocolVersionType")
@XmlEnum
public enum ProtocolVersionType {

	/**
	 * Constant names do not spell the XML text: TL_SV_1_2 stands for "TLSv1.2". Use value() and
	 * fromValue to convert.
	 */
	@XmlEnumValue("TLSv1")
	TL_SV_1("TLSv1"), @XmlEnumValue("TLSv1.1")
	TL_SV_1_1("TLSv1.1"), @XmlEnumValue("TLSv1.2")
	TL_SV_1_2("TLSv1.2");
	private final String value;

	ProtocolVersionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact match only. "TLSv1.3", lower-case text or null throw IllegalArgumentException.
	 */
	public static ProtocolVersionType fromValue(String v) {
		for (ProtocolVersionType c : ProtocolVersionType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
