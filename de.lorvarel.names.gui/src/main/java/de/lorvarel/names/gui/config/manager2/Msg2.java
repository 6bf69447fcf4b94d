/*
 * Holds the localized strings for the configuration manager. RWT's NLS support fills each public
 * String field from the "config_manager" bundle entry whose key matches the field name.
 */
package de.lorvarel.names.gui.config.manager2;

import org.eclipse.rap.rwt.RWT;

public class Msg2 {
	public static Msg2 get(){
		// Field names must match the bundle keys exactly, or the field will not be filled from the
		// bundle.
		return RWT.NLS.getUTF8Encoded(BUNDLE_NAME, Msg2.class);
	}

	public String Add;
	public String Remove;
	public String Edit;
	public String Commit;
	public String Cancel;
	public String Configuration;
	public String Running;
	public String Startup;
	public String Manage;
	public String ActivePolicy;

	private static final String BUNDLE_NAME = "config_manager";
}
