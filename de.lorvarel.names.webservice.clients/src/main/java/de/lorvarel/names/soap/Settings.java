package de.lorvarel.names.soap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows to read configuration system properties like paths,
 * protocols or keystore settings.
 * 
 */
public class Settings {

	private static final Logger logging = LoggerFactory.getLogger(Settings.class);

	/**
	 * These are keys of JVM system properties. They are read on every call, so System.setProperty
	 * changes take effect immediately.
	 */
	public static final String SERVER = "names.server";
	public static final String SERVER_PROTOCOL = "names.use_https";
	public static final String KEYSTORE = "names.keystore";
	public static final String KEYSTORE_PWD = "names.keystore_pwd";
	public static final String TRUSTSTORE = "names.truststore";
	public static final String TRUSTSTORE_PWD = "names.truststore_pwd";
	public static final String UPLOAD_PATH = "names.upload_path";
	public static final String UPLOAD_TMP_PATH = "names.upload_tmp_path";
	public static final String UPLOAD_MAXSIZE_MB = "names.upload_maxsize_mb";
	public static final String LANGUAGE_PATH = "names.language_path";
	public static final String REREAD_TEXTS = "names.reread_texts";

	/**
	 * Gets the specified system property string value.
	 * 
	 * @param key
	 * @param defaultValue
	 *            Default return value if property is not set.
	 */
	private static String getSetting(String key, String defaultValue) {
		// Only an unset property yields the default; an empty string is returned as it is.
		if (System.getProperty(key) == null) {
			return defaultValue;
		} else {
			return System.getProperty(key);
		}
	}

	/**
	 * Gets the specified system property int value.
	 * 
	 * @param key
	 * @param defaultValue
	 *            Default return value if property is not set.
	 */
	private static int getInt(String key, int defaultValue) {
		// An empty value counts as unset. A non-numeric one such as "abc" is logged and falls
		// back, so getMaxUploadSizeMb then returns 10.
		String string = getSetting(key, "");
		if (!string.isEmpty()) {
			try {
				return Integer.parseInt(string);
			} catch (NumberFormatException e) {
				logging.warn(e.getLocalizedMessage());
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}

	/**
	 * Gets the specified system property boolean value.
	 * 
	 * @param key
	 * @param defaultValue
	 *            Default return value if property is not set.
	 */
	private static boolean getBool(String key, boolean defaultValue) {
		String string = getSetting(key, "");
		if (!string.isEmpty()) {
			// Only "1" reads as true, so "true" or "yes" read as false.
			return string.equals("1");
		} else {
			return defaultValue;
		}
	}

	public static void setUseHttps(boolean v) {
		setBool(SERVER_PROTOCOL, v);
	}

	private static void setBool(String key, boolean value) {
		// Stored as "1" or "0" so that getBool and SoapClient's default settings read it back.
		System.setProperty(key, value ? "1" : "0");
	}

	public static String getUploadPath() {
		return getSetting(UPLOAD_PATH, "/upload");
	}

	public static String getUploadTmpPath() {
		return getSetting(UPLOAD_TMP_PATH, "/upload/tmp");
	}

	public static String getServer() {
		return getSetting(SERVER, "localhost");
	}

	public static void setServer(String v) {
		System.setProperty(SERVER, v);
	}

	public static boolean useHttps() {
		return getBool(SERVER_PROTOCOL, false);
	}

	public static int getMaxUploadSizeMb() {
		return getInt(UPLOAD_MAXSIZE_MB, 10);
	}

	public static String getKeystore() {
		return getSetting(KEYSTORE, "keystore.jks");
	}

	public static String getKeystorePwd() {
		// An empty password is later passed as null when the truststore is loaded.
		return getSetting(KEYSTORE_PWD, "");
	}

	public static String getTruststore() {
		return getSetting(TRUSTSTORE, "truststore.jks");
	}

	public static String getTruststorePwd() {
		return getSetting(TRUSTSTORE_PWD, "");
	}

	public static String getLanguagePath() {
		return getSetting(LANGUAGE_PATH, "/lang");
	}

	public static boolean getReReadTexts() {
		return getBool(REREAD_TEXTS, false);
	}

}
