/*
 * Rule that passes when the password holds at least one lower-case character, with an English or
 * German failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class AlphaLowerCase implements PasswordRule {

	private static String DE_MESSAGE = "Passwort muss mindestens einen Kleinbuchstaben enthalten";
	private static String EN_MESSAGE = "Password must contain at least one lower case character";

	@Override
	public boolean check(String password) {
		boolean result = false;
		// Stops at the first match. An empty password has no characters and so fails.
		for (char c : password.toCharArray()) {
			if (Character.isLowerCase(c) == true) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		// The locale is compared by reference, so only the Locale.GERMAN object selects German.
		// Locale.GERMANY, null or any other locale gets English.
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		return message;
	}
}
