/*
 * Maps the tone names used in the XML, including their spaces and capitals, to constants; value()
 * returns the stored text and fromValue finds the constant whose text matches.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToneNameType.
 *
 */
@XmlType(name = "ToneNameType")
@XmlEnum
public enum ToneNameType {

	@XmlEnumValue("Internal Dial Tone")
	INTERNAL_DIAL_TONE("Internal Dial Tone"),
	@XmlEnumValue("External Dial Tone")
	EXTERNAL_DIAL_TONE("External Dial Tone"),
	@XmlEnumValue("Ringing Tone")
	RINGING_TONE("Ringing Tone"),
	@XmlEnumValue("Busy Tone")
	BUSY_TONE("Busy Tone"),
	@XmlEnumValue("Congestion Tone")
	CONGESTION_TONE("Congestion Tone"),
	@XmlEnumValue("Hang Up Tone")
	HANG_UP_TONE("Hang Up Tone"),
	@XmlEnumValue("Special Tone")
	SPECIAL_TONE("Special Tone"),
	@XmlEnumValue("Pos Double Ack")
	POS_DOUBLE_ACK("Pos Double Ack"),
	@XmlEnumValue("Neg Single Ack")
	NEG_SINGLE_ACK("Neg Single Ack");
	private final String value;

	ToneNameType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Compares with equals, so spacing must match too: "Busy Tone" gives BUSY_TONE, but "BusyTone"
	 * or "Busy  Tone" fail.
	 */
	public static ToneNameType fromValue(String v) {
		for (ToneNameType c: ToneNameType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown or null text ends here, with the input as the message.
		throw new IllegalArgumentException(v);
	}

}
