/*
 * Reads and writes application settings as JVM system properties keyed by the string constants,
 * with each getter falling back to a built-in default when the property is absent. Booleans are
 * stored as "1" or "0", and integers are parsed with a logged fallback. Because everything goes
 * through System properties, a value set here is global to the JVM and visible to any code reading
 * the same key.
 */
package de.lorvarel.names.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Settings 
{
	public final static String GUI_CONTROLLED_BY_SERVICE = "names.gui_controlled_by_service";
	
	public final static String SERVER           = "names.server";
	public final static String SERVER_PROTOCOL  = "names.use_https";
	
	public final static String SERVER2           = "names.server2";
	public final static String SERVER2_PROTOCOL  = "names.use_https2";
	
	public final static String UPLOAD_PATH       = "names.upload_path";
	public final static String UPLOAD_TMP_PATH   = "names.upload_tmp_path";
	public final static String UPLOAD_MAXSIZE_MB = "names.upload_maxsize_mb";

	public final static String KEYSTORE     = "names.keystore";
	public final static String KEYSTORE_PWD = "names.keystore_pwd";
	
	public final static String TRUSTSTORE     = "names.truststore";
	public final static String TRUSTSTORE_PWD = "names.truststore_pwd";
	
	/**
	 * Returns the system property for key, or default_value when it is unset; a property
	 * explicitly set to an empty string is returned as is.
	 */
	protected static String getSetting(String key, String default_value)
	{
		if( System.getProperty(key) != null ) {
			return System.getProperty(key);
		}
		return default_value;
	}
	
	protected static int getInt(String key, int default_value)
	{
		// The default is passed as text, so an unset property yields e.g. "10", which parses back
		// to the same number; only a property set to an empty string skips parsing.
		String s = getSetting(key, default_value + "");
		if( !s.isEmpty() ) {
			try {
				return Integer.parseInt(s);
			}
			catch(NumberFormatException e) {
				// A non-numeric value such as "ten" is logged and the default is returned instead
				// of throwing.
				logging.warn( e.getLocalizedMessage() );
			}
		}
		return default_value;
	}
	
	protected static boolean getBool(String key, boolean default_value)
	{
		// An empty default makes an unset property look the same as an empty one, so both return
		// default_value.
		String s = getSetting(key, "");
		if( !s.isEmpty() ) {
			// Only exactly "1" counts as true; "true", "yes" or "0" all yield false.
			return s.equals("1");
		}
		return default_value;
	}
	
	protected static void setBool(String key, boolean v)
	{
		// Writes the same "1"/"0" encoding that getBool reads back.
		System.setProperty(key, v ? "1" : "0");
	}
	
	// Server
	public static void setServer(String v)
	{
		System.setProperty(SERVER, v);
	}
	
	public static void setUseHttps(boolean v)
	{
		setBool(SERVER_PROTOCOL, v);
	}
	
	
	// Gui
	public static boolean isGuiControlledByService()
	{
		return getBool(GUI_CONTROLLED_BY_SERVICE, false);
	}
	public static void setGuiControlledByService(boolean v)
	{
		setBool(GUI_CONTROLLED_BY_SERVICE, v);
	}
	
	// Upload
	public static int getMaxUploadSizeMb()
	{
		// Yields 10 when names.upload_maxsize_mb is unset, empty or not an integer.
		return getInt(UPLOAD_MAXSIZE_MB, 10);
	}
	
	
	// SSL
	public static void setKeystore(String v)
	{
		System.setProperty(KEYSTORE, v);
	}
	public static String getKeystore()
	{
		// A relative file name by default, resolved against the process working directory when
		// opened.
		return getSetting(KEYSTORE, "keystore.jks");
	}
	
	public static void setKeystorePwd(String v)
	{
		System.setProperty(KEYSTORE_PWD, v);
	}
	public static String getKeystorePwd()
	{
		return getSetting(KEYSTORE_PWD, "");
	}
	
	public static void setTruststore(String v)
	{
		System.setProperty(TRUSTSTORE, v);
	}
	public static String getTruststore()
	{
		return getSetting(TRUSTSTORE, "truststore.jks");
	}
	
	public static void setTruststorePwd(String v)
	{
		System.setProperty(TRUSTSTORE_PWD, v);
	}
	public static String getTruststorePwd()
	{
		return getSetting(TRUSTSTORE_PWD, "");
	}
	
	private static Logger logging = LoggerFactory.getLogger(Settings.class);
}
