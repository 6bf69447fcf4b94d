/*
 * Lists SNMPv3 authentication protocols with display text and a numeric code. Codes do not follow
 * declaration order: SHA1 comes first but has code 2, so a position in values() is not a code.
 * byNumber returns null for unknown codes.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.tools.Helper;

public enum SNMPv3AuthProtocol {
	
	SHA1("SHA-1", 2),
	MD5("MD5", 1);
	
	private final int number;
	private final String text;
	
	private SNMPv3AuthProtocol(String text, int number) {
		this.text = text;
		this.number = number;
	}
	
	public static String[] getStrings() {
		return Helper.getStrings(values());
	}
	
	public static SNMPv3AuthProtocol byNumber(int number) {
		SNMPv3AuthProtocol result = null;
		for (SNMPv3AuthProtocol authProtocol : values()) {
			if (authProtocol.number == number) {
				result = authProtocol;
				break;
			}
		}
		return result;
	}

	public int getNumber() {
		return number;
	}

	public String toString() {
		return text;
	}
}
