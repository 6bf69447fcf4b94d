/*
 * Contract for a single password test: check returns true when the password passes, and getMessage
 * gives the failure text for a locale.
 */
package de.lorvarel.names.password;

import java.util.Locale;

public interface PasswordRule {

	boolean check(String password);

	String getMessage(Locale locale);
}
