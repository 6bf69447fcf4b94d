/*
 * Rule that fails when the password contains any whitespace character, with an English or German
 * failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class NoWhiteSpace implements PasswordRule {

	private static String DE_MESSAGE = "Passwort darf kein Leerzeichen enthalten";
	private static String EN_MESSAGE = "Password must not contain a whitespace character";

	@Override
	public boolean check(String password) {
		// Starts as true so an empty password passes. The first whitespace character found sets it
		// false and ends the scan.
		boolean result = true;
		for (char c : password.toCharArray()) {
			if (Character.isWhitespace(c) == true) {
				result = false;
				break;
			}
		}

		return result;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		// Reference comparison: only the Locale.GERMAN object selects German. All other locales,
		// including null, get English.
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		return message;
	}
}
