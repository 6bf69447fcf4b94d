/*
 * Maps the tone detection settings between their XML strings and constants; value() gives the
 * string and fromValue looks it up.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToneDetectionType.
 *
 */
@XmlType(name = "ToneDetectionType")
@XmlEnum
public enum ToneDetectionType {

	@XmlEnumValue("Off")
	OFF("Off"),
	@XmlEnumValue("FaxTone")
	FAX_TONE("FaxTone"),
	@XmlEnumValue("ModemTone")
	MODEM_TONE("ModemTone");
	private final String value;

	ToneDetectionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Uses an exact, case-sensitive match, so "FaxTone" gives FAX_TONE, while "FAX_TONE" or null
	 * throw IllegalArgumentException.
	 */
	public static ToneDetectionType fromValue(String v) {
		for (ToneDetectionType c: ToneDetectionType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
