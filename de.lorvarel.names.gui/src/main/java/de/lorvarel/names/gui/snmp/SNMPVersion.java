/*
 * Lists SNMP versions with display text and a numeric code; toString gives the text, not the
 * constant name. byNumber scans values() and returns null for an unknown code: byNumber(2) gives
 * V2C, and byNumber(4) gives null.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.tools.Helper;

public enum SNMPVersion {
	V1("Version 1", 1), V2C("Version 2c", 2), V3("Version 3", 3);
	
	private final int number;
	private final String text;

	private SNMPVersion(String text, int number) {
		this.text = text;
		this.number = number;
	}
	
	public static String[] getStrings() {
		return Helper.getStrings(values());
	}
	
	public static SNMPVersion byNumber(int number) {
		SNMPVersion result = null;
		for (SNMPVersion snmpVersion : values()) {
			if (snmpVersion.number == number) {
				result = snmpVersion;
				break;
			}
		}
		return result;
	}

	public int getNumber() {
		return number;
	}

	@Override
	public String toString() {
		return text;
	}
}
