/*
 * Rule that passes when the password holds at least one digit character, with an English or German
 * failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class Digit implements PasswordRule {

	private static String DE_MESSAGE = "Passwort muss mindestens eine Zahl enthalten";
	private static String EN_MESSAGE = "Password must contain at least one digit";

	@Override
	public boolean check(String password) {
		boolean result = false;
		// Returns true at the first digit found. An empty or digit-free password such as "abc"
		// returns false.
		for (char c : password.toCharArray()) {
			if (Character.isDigit(c) == true) {
				result = true;
				break;
			}
		}

		return result;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		// Only the Locale.GERMAN object itself selects the German text. Every other locale,
		// including null, gets English.
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		return message;
	}
}
