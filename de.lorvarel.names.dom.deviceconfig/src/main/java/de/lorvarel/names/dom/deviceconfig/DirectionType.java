package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DirectionType.
 *
 */
@XmlType(name = "DirectionType")
@XmlEnum
public enum DirectionType {

	@XmlEnumValue("Both")
	BOTH("Both"),
	@XmlEnumValue("Incoming")
	INCOMING("Incoming"),
	@XmlEnumValue("Outgoing")
	OUTGOING("Outgoing");
	private final String value;

	DirectionType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static DirectionType fromValue(String v) {
		for (DirectionType c: DirectionType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
