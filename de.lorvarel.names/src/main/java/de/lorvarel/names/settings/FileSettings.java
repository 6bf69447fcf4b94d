package de.lorvarel.names.settings;

import de.lorvarel.names.Names;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used for maintaining names configuration. It is therefore
 * used by all other classes of the system when accessing properties from
 * the 'names.properties' file.
 *
 *
 */
public class FileSettings {
	
	private final static String JOB_LOG_PATH = "joblogs";

	/**
	 * Static fields initialise in textual order, so the logger must stay above config, whose
	 * loader logs a warning.
	 */
	private static final Logger logger = LoggerFactory.getLogger(FileSettings.class);
	
	private static final Map<String, Object> configuration = new HashMap<>();

	/**
	 * Defaults load before the optional config; every lookup falls back to them.
	 */
	private static final ResourceBundle defaults = getDefaults();
	private static final ResourceBundle config = getConfig();

	private static ResourceBundle getDefaults() {
		ResourceBundle defaults = null;

		try {
			defaults = ResourceBundle.getBundle("names-defaults");
		} catch (MissingResourceException e) {
			System.err.println("FATAL: Unable to load default configuration. Exiting.");
			// Defaults are mandatory, so failing to load them ends the whole process while this
			// class is first being loaded.
			System.exit(1);
		}
		
		return defaults;
	}
	
	private static ResourceBundle getConfig() {
		ResourceBundle config = null;

		try {
			config = ResourceBundle.getBundle("names");
		} catch (MissingResourceException e) {
			logger.warn("No configuration file found - using defaults!");
		}

		// A null result means no config file is present; getString then reads defaults only.
		return config;
	}
	
	/**
	 * Tries to determine a value associated with an key in the configuration.
	 * If there is no config file or a value associated with the requested key
	 * in the config file, the default configuration is used to determine
	 * the according value.
	 * 
	 * @param key the configuration key
	 * @return the configured or default value
	 */
	public static String getString(String key) {
		// Only values resolved through the config file are cached; default-only lookups are not.
		String value = (String) configuration.get(key);
		
		if (value != null) {
			return value;
		}
		
		if (config == null) {
			// Throws MissingResourceException if the key is absent from the defaults as well.
			return defaults.getString(key);
		}
		
		try {
			value = config.getString(key);
		} catch (MissingResourceException e) {
			value = defaults.getString(key);
			logger.info(String.format("No value for configuration item %s. Using default (%s).", key, value));
		}
		
		// An empty value in the config file counts as unset, so "key=" yields the default.
		if (value.length() == 0) {
			value = defaults.getString(key);
			logger.info(String.format("No value for configuration item %s. Using default (%s).", key, value));
		}

		configuration.put(key, value);
		
		return value;
	}
	
	/**
	 * This method parses the configuration value associated with key as an integer.
	 * @param key the key for the property in names.properties file
	 * @return the value for key as an integer
	 */
	public static int getInteger(String key) {
		// Surrounding whitespace is dropped, so " 20 " parses as 20; other non-numeric text throws
		// NumberFormatException.
		String string = getString(key).trim();
		return Integer.parseInt(string);
	}
	
	/**
	 * This method converts the configuration value associated with key to a boolean.
	 * Only the value "1" is regarded as true.
	 * @param key the configuration key
	 * @return the boolean value
	 */
	public static boolean getBoolean(String key) {
		String string = getString(key);
		// Any value other than exactly "1", including "true" or " 1", gives false.
		return string.equals("1");
	}
	
	/**
	 * This method returns the directory where the job log files are located.
	 * 
	 * @return the job log directory path
	 */
	public static String getJobLogPath() {
		return Names.getDataPath() + File.separator + JOB_LOG_PATH;
	}

}
