/*
 * RWT NLS fills the public text fields from the names2 bundle for the current locale when get is
 * called.
 */
package de.lorvarel.names.gui.modules.deviceconfig;

import org.eclipse.rap.rwt.RWT;

public class Messages {
	private static final String BUNDLE_NAME = "names2";
	public String Ok;
	public String Cancel;
    public String Yes;
    public String No;

    public static Messages get() {
        return (Messages) RWT.NLS.getUTF8Encoded(BUNDLE_NAME, Messages.class);
    }
}
