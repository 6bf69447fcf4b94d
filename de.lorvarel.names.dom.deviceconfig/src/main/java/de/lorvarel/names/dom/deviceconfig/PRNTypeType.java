package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PRNTypeType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="PRNTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Call barred"/>
 *     &lt;enumeration value="Cut-String"/>
 *     &lt;enumeration value="Transparent"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PRNTypeType")
@XmlEnum
public enum PRNTypeType {

	/**
	 * The XML text, with its space and hyphen, differs from the constant names. Convert with
	 * value() and fromValue, not name() or valueOf.
	 */
	@XmlEnumValue("Call barred")
	CALL_BARRED("Call barred"), @XmlEnumValue("Cut-String")
	CUT_STRING("Cut-String"), @XmlEnumValue("Transparent")
	TRANSPARENT("Transparent");
	private final String value;

	PRNTypeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches exactly and is case-sensitive. Null or unknown text throws IllegalArgumentException.
	 */
	public static PRNTypeType fromValue(String v) {
		for (PRNTypeType c : PRNTypeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
