/*
 * Lists SNMPv3 privacy protocols with display text and a numeric code. AES256 is declared first
 * with code 2 and DES second with code 1, so positions in values() and codes differ. byNumber
 * returns null when no code matches.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.tools.Helper;

public enum SNMPv3PrivacyProtocol {
	
	AES256("AES-256", 2),
	DES("DES", 1);

	private final int number;
	private final String text;
	
	private SNMPv3PrivacyProtocol(String text, int number) {
		this.text = text;
		this.number = number;
	}
	
	public static String[] getStrings() {
		return Helper.getStrings(values());
	}
	
	public static SNMPv3PrivacyProtocol byNumber(int number) {
		SNMPv3PrivacyProtocol result = null;
		for (SNMPv3PrivacyProtocol privacyProtocol : values()) {
			if (privacyProtocol.number == number) {
				result = privacyProtocol;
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
