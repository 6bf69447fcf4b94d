/*
 * Holds an optional password and hands it to PEM key decryption as a char array, or null when none
 * was given.
 */
package de.lorvarel.names.crypto;

import org.bouncycastle.openssl.PasswordFinder;

/** Simple class for passing in a password.
 */
class Password implements PasswordFinder {

	private final String password;

	public Password(final String password) {
		this.password = password;
	}

	@Override
	public char[] getPassword() {
		// A null result makes pemDecode throw PasswordException for encrypted keys.
		if (password == null) {
			return null;
		}
		return password.toCharArray();
	}

}
