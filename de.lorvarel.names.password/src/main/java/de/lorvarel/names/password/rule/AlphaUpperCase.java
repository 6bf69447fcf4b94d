/*
 * Rule that passes when the password holds at least one upper-case character, with an English or
 * German failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class AlphaUpperCase implements PasswordRule {

	private static String DE_MESSAGE = "Passwort muss mindestens einen Gro\u00dfbuchstaben enthalten";
	private static String EN_MESSAGE = "Password must contain at least one upper case character";

	@Override
	public boolean check(String password) {
		boolean result = false;
		// Ends the scan at the first upper-case character. An empty password fails.
		for (char c : password.toCharArray()) {
			if (Character.isUpperCase(c) == true) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		// Reference comparison: only the Locale.GERMAN object gives German. Locale.GERMANY and
		// null fall back to English.
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		return message;
	}
}
