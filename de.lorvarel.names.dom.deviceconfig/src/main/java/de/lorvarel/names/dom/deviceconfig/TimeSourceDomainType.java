/*
 * Lists the time source domains; their XML text is the constant name itself, so value() and
 * fromValue rely on name() and valueOf.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeSourceDomainType.
 *
 */
@XmlType(name = "TimeSourceDomainType")
@XmlEnum
public enum TimeSourceDomainType {

	ISDN,
	NTP,
	NAMES;

	public String value() {
		return name();
	}

	public static TimeSourceDomainType fromValue(String v) {
		return valueOf(v);
	}

}
