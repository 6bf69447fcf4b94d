package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr RAEncryptionType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="RAEncryptionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DES"/>
 *     &lt;enumeration value="DES3"/>
 *     &lt;enumeration value="Blowfish"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RAEncryptionType")
@XmlEnum
public enum RAEncryptionType {

	DES("DES"), @XmlEnumValue("DES3")
	DES_3("DES3"), @XmlEnumValue("Blowfish")
	BLOWFISH("Blowfish");
	private final String value;

	RAEncryptionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Null or unknown text throws IllegalArgumentException.
	 */
	public static RAEncryptionType fromValue(String v) {
		for (RAEncryptionType c : RAEncryptionType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
