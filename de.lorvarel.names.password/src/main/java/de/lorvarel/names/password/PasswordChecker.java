/*
 * Checks a stored password against a list of PasswordRule objects and reports why it fails. Call
 * setPassword before checkPassword. Rules are tested in the order they were added.
 */
package de.lorvarel.names.password;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class PasswordChecker {

	/**
	 * Insertion order decides which failure message is reported when several rules fail. The same
	 * rule may be added twice.
	 */
	private final List<PasswordRule> rules = new LinkedList<>();
	private String password;

	public void setPassword(String password) {
		if (password == null) {
			throw new IllegalArgumentException("Argument 'password' must not be null");
		}
		this.password = password;
	}

	public void addRule(PasswordRule rule) {
		if (rule == null) {
			throw new IllegalArgumentException("Argument 'rule' must not be null");
		}
		this.rules.add(rule);
	}

	/**
	 * Returns the message of the first failing rule, or null when every rule passes or no rule was
	 * added. For example, with MinimumLength(8) added before Digit, "abc" gets the length message
	 * and not the digit one.
	 */
	public String checkPassword(Locale locale) {
		if (password == null) {
			throw new IllegalStateException("No password set");
		}

		String result = null;
		for (PasswordRule rule : rules) {
			if (rule.check(password) == false) {
				result = rule.getMessage(locale);
				break;
			}
		}

		return result;
	}
}
