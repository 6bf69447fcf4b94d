/*
 * Rule that passes when the password holds at least one letter of any case, with an English or
 * German failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class Letter implements PasswordRule {

	private static String DE_MESSAGE = "Passwort muss mindestens einen Buchstaben enthalten";
	private static String EN_MESSAGE = "Password must contain at least one letter";

	@Override
	public boolean check(String password) {
		boolean result = false;
		// Ends the scan at the first letter. An all-digit password like "1234" or an empty one
		// fails.
		for (char c : password.toCharArray()) {
			if (Character.isLetter(c) == true) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		// Matched by reference, so only the Locale.GERMAN object yields German. Locale.GERMANY and
		// null give English.
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		return message;
	}
}
