package org.eclipse.swt2.internal.widgets;

import java.util.Locale;

/**
 * Accepts file names that match the file dialog filter at filterIndex, e.g. "*.xml" or
 * "*.crt;*.pem". Without filters, or with "*" or "*.*", every name is accepted. An index outside
 * the filters accepts a name that matches any of them.
 */
public class ExtensionValidationStrategy implements ValidationStrategy {

	private final String[] filterExtensions;
	private final int filterIndex;

	public ExtensionValidationStrategy(String[] filterExtensions, int filterIndex) {
		this.filterExtensions = filterExtensions;
		this.filterIndex = filterIndex;
	}

	@Override
	public boolean validate(String fileName) {
		if ((filterExtensions == null) || (filterExtensions.length == 0)) {
			return true;
		}
		if (fileName == null) {
			return false;
		}
		if ((filterIndex >= 0) && (filterIndex < filterExtensions.length)) {
			return matches(filterExtensions[filterIndex], fileName);
		}
		for (String filter : filterExtensions) {
			if (matches(filter, fileName)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matches(String filter, String fileName) {
		String name = fileName.toLowerCase(Locale.ENGLISH);
		for (String pattern : filter.split(";")) {
			pattern = pattern.trim().toLowerCase(Locale.ENGLISH);
			if (pattern.equals("*") || pattern.equals("*.*")) {
				return true;
			}
			if (pattern.startsWith("*") ? name.endsWith(pattern.substring(1)) : name.equals(pattern)) {
				return true;
			}
		}
		return false;
	}
}
