/*
 * Maps each type-of-number string used in the XML configuration to a constant, in both directions.
 * Each constant keeps its exact XML text in value, which value() returns and fromValue scans for.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TONType.
 *
 */
@XmlType(name = "TONType")
@XmlEnum
public enum TONType {

	@XmlEnumValue("Unknown")
	UNKNOWN("Unknown"),
	@XmlEnumValue("International")
	INTERNATIONAL("International"),
	@XmlEnumValue("National")
	NATIONAL("National"),
	@XmlEnumValue("Network specific")
	NETWORK_SPECIFIC("Network specific"),
	@XmlEnumValue("Subscriber")
	SUBSCRIBER("Subscriber"),
	@XmlEnumValue("Abbreviated")
	ABBREVIATED("Abbreviated"),
	@XmlEnumValue("Reserved")
	RESERVED("Reserved"),
	@XmlEnumValue("Private-Unknown")
	PRIVATE_UNKNOWN("Private-Unknown"),
	@XmlEnumValue("Private-Level 1 regional number")
	PRIVATE_LEVEL_1_REGIONAL_NUMBER("Private-Level 1 regional number"),
	@XmlEnumValue("Private-Level 2 regional number")
	PRIVATE_LEVEL_2_REGIONAL_NUMBER("Private-Level 2 regional number"),
	@XmlEnumValue("Private-PTN specific number")
	PRIVATE_PTN_SPECIFIC_NUMBER("Private-PTN specific number"),
	@XmlEnumValue("Private-Local number")
	PRIVATE_LOCAL_NUMBER("Private-Local number"),
	@XmlEnumValue("Private-Abbreviated number")
	PRIVATE_ABBREVIATED_NUMBER("Private-Abbreviated number");
	private final String value;

	TONType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Searches all constants one by one with an exact, case-sensitive match, so "National" gives
	 * NATIONAL while "national" or "NATIONAL" throw.
	 */
	public static TONType fromValue(String v) {
		for (TONType c: TONType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Reached for unknown text and for null, since equals(null) is false for every constant;
		// the input becomes the exception message.
		throw new IllegalArgumentException(v);
	}

}
