/*
 * Maps the tone generation country strings in the XML to constants and back through value() and
 * fromValue.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToneGenerationCountryType.
 *
 */
@XmlType(name = "ToneGenerationCountryType")
@XmlEnum
public enum ToneGenerationCountryType {

	@XmlEnumValue("Germany")
	GERMANY("Germany"),
	UK("UK");
	private final String value;

	ToneGenerationCountryType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static ToneGenerationCountryType fromValue(String v) {
		for (ToneGenerationCountryType c: ToneGenerationCountryType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
