/*
 * Lists license features, each with a display name from toString and a value rendered by getText.
 * The integer flag, set only for TARGETS, selects count text instead of yes/no text.
 */
package de.lorvarel.names.gui.info;

public enum LicenseItem {

	TARGETS(true), TLS, CA, PARALLEL_EXECUTION, CALLHOME, USER_MANAGEMENT, LDAP, EXTERNAL_DATABASE,
	SOAP_RECONF;

	private final boolean integer;

	private LicenseItem(boolean integer) {
		this.integer = integer;
	}

	private LicenseItem() {
		this(false);
	}

	public boolean isInteger() {
		return this.integer;
	}

	/**
	 * For integer items, Integer.MAX_VALUE becomes "unlimited", 0 becomes "none" and any other
	 * value its decimal form, so 5 gives "5". For the other items, 0 gives "NO" and any other
	 * value, negatives included, gives "YES".
	 */
	public String getText(int value) {
		String result = null;
		if (isInteger()) {
			result = value + "";
			if (value == Integer.MAX_VALUE) {
				result = "unlimited";
			}
			if (value == 0) {
				result = "none";
			}
		} else {
			result = value == 0 ? "NO" : "YES";
		}
		return result;
	}

	@Override
	public String toString() {
		String result = "*** MISSING TEXT ***";
		switch (this) {
			case CA: {
				result = "Certificate Authority";
				break;
			}
			case CALLHOME: {
				result = "CallHome Server";
				break;
			}
			case EXTERNAL_DATABASE: {
				result = "Support for External Database";
				break;
			}
			case LDAP: {
				result = "LDAP Support";
				break;
			}
			case PARALLEL_EXECUTION: {
				result = "Multiple Concurrent Jobs";
				break;
			}
			case SOAP_RECONF: {
				result = "SOAP API for Reconfiguration";
				break;
			}
			case TLS: {
				result = "TLS Secured Connection to Gateways";
				break;
			}
			case TARGETS: {
				result = "Maximum Number of Managed Gateways";
				break;
			}
			case USER_MANAGEMENT: {
				result = "Multi User Management";
				break;
			}
		}
		return result;
	}

}
