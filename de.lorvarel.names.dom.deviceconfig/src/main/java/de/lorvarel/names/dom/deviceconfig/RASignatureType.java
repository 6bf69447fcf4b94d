package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr RASignatureType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="RASignatureType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MD5"/>
 *     &lt;enumeration value="SHA1"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RASignatureType")
@XmlEnum
public enum RASignatureType {

	/**
	 * Constant names insert an underscore, so SHA_1 is written as "SHA1" and name() must not be
	 * used as the XML text.
	 */
	@XmlEnumValue("MD5")
	MD_5("MD5"), @XmlEnumValue("SHA1")
	SHA_1("SHA1");
	private final String value;

	RASignatureType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Case-sensitive, so "sha1" or null throws IllegalArgumentException.
	 */
	public static RASignatureType fromValue(String v) {
		for (RASignatureType c : RASignatureType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
