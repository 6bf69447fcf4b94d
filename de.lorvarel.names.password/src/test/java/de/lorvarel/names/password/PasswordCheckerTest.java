package de.lorvarel.names.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.lorvarel.names.password.rule.AlphaLowerCase;
import de.lorvarel.names.password.rule.AlphaUpperCase;
import de.lorvarel.names.password.rule.Digit;
import de.lorvarel.names.password.rule.Letter;
import de.lorvarel.names.password.rule.MinimumLength;
import de.lorvarel.names.password.rule.NoWhiteSpace;

import java.util.Locale;

import org.junit.Test;

public class PasswordCheckerTest {

	private static String check(String password, Locale locale) {
		PasswordChecker checker = new PasswordChecker();
		checker.addRule(new MinimumLength(8));
		checker.addRule(new Letter());
		checker.addRule(new AlphaLowerCase());
		checker.addRule(new AlphaUpperCase());
		checker.addRule(new Digit());
		checker.addRule(new NoWhiteSpace());
		checker.setPassword(password);
		return checker.checkPassword(locale);
	}

	/** A password that keeps every rule passes; otherwise the first broken rule answers, in the asked language. */
	@Test
	public void rulesAcceptAndRefuse() {
		assertNull(check("Secret42x", Locale.ENGLISH));
		assertEquals("Password must consist of at least 8 characters", check("Ab1", Locale.ENGLISH));
		assertEquals("Passwort muss mindestens 8 Zeichen enthalten", check("Ab1", Locale.GERMAN));
		assertEquals("Password must contain at least one letter", check("12345678", Locale.ENGLISH));
		assertEquals("Password must contain at least one lower case character", check("SECRET42", Locale.ENGLISH));
		assertEquals("Password must contain at least one upper case character", check("secret42", Locale.ENGLISH));
		assertEquals("Password must contain at least one digit", check("SecretXyz", Locale.ENGLISH));
		assertEquals("Password must not contain a whitespace character", check("Secret 42", Locale.ENGLISH));
	}
}
