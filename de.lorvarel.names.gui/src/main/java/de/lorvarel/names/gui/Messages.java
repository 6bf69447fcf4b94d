package de.lorvarel.names.gui;

import org.eclipse.rap.rwt.RWT;

/**
 * Class to provide translations for i18n. The implementation is done with Eclipse RAPs NLS framework.
 *
 */
public class Messages {

	private static final String BUNDLE_NAME = "names2";

	public String Ok;
	public String Cancel;
	public String Yes;
	public String No;



	public static Messages get() {
		// Fills each public field from the key with the same name in the UTF-8 bundle "names2",
		// using the current locale.
		return RWT.NLS.getUTF8Encoded(BUNDLE_NAME, Messages.class);
	}
}
