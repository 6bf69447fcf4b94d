/*
 * Enum for the interval XML type; its XML values equal the constant names.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "interval")
@XmlEnum
public enum Interval {

	ONCE, DAILY, WEEKLY, MONTHLY, YEARLY, NEVER;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	public static Interval fromValue(String v) {
		return valueOf(v);
	}

}
