/*
 * Lists SNMPv3 security levels with display text and a numeric code. Codes do not follow position:
 * AUTHPRIV is first with 3, AUTHNOPRIV second with 1, and NOAUTHNOPRIV third with 2. So
 * byNumber(1) gives AUTHNOPRIV, and unknown codes give null.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.tools.Helper;

public enum SNMPv3SecurityLevel {
	
	AUTHPRIV("Auth / Privacy", 3),
	AUTHNOPRIV("Auth / No Privacy", 1),
	NOAUTHNOPRIV("No Auth / No Privacy", 2);
	
	private final int number;
	private final String text;
	
	private SNMPv3SecurityLevel(String text, int number) {
		this.text = text;
		this.number = number;
	}
	
	public static String[] getStrings() {
		return Helper.getStrings(values());
	}
	
	public static SNMPv3SecurityLevel byNumber(int number) {
		SNMPv3SecurityLevel result = null;
		for (SNMPv3SecurityLevel securityLevel : values()) {
			if (securityLevel.number == number) {
				result = securityLevel;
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
