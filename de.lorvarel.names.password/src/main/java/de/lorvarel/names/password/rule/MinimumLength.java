/*
 * Rule that passes when the password has at least a configured number of characters, and reports
 * that number in its failure message.
 */
package de.lorvarel.names.password.rule;

import de.lorvarel.names.password.PasswordRule;

import java.util.Locale;

public class MinimumLength implements PasswordRule {

	private static final String DE_MESSAGE = "Passwort muss mindestens %d Zeichen enthalten";
	private static final String EN_MESSAGE = "Password must consist of at least %d characters";

	private final int minLength;

	public MinimumLength(int minLength) {
		// Zero is accepted and makes every password pass, the empty one included.
		if (minLength < 0) {
			throw new IllegalArgumentException("Argument 'minLength' must not be negative");
		}
		this.minLength = minLength;
	}

	@Override
	public boolean check(String password) {
		// length() counts UTF-16 units. With minLength 8, "abc" (3) fails and "abcdefgh" (8)
		// passes.
		return password.length() >= minLength;
	}

	@Override
	public String getMessage(Locale locale) {
		String message = EN_MESSAGE ;
		if (locale == Locale.GERMAN) {
			message = DE_MESSAGE;
		}
		// Fills %d with the limit, so 8 gives "Password must consist of at least 8 characters".
		return String.format(message, minLength);
	}
}
