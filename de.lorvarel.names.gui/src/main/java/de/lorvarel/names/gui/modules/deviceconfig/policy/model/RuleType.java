/*
 * Three rule kinds, each carrying a fixed display label returned by value().
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.model;

public enum RuleType {
	MustExist("Must exist"), MustNotExist("Must not exist"), EnterValue("Enter value");

	private final String value;

	RuleType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}
}
