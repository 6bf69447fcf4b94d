package de.lorvarel.names.deviceconfig.versionplugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class for controlling all possible versions for device configuration.
 */
public class VersionPluginManager {

	/**
	 * Name of property that indicates where to load device configuration version plugins from.
	 * The value of the propery is expected to be a path to a directory that contains subdirectories
	 * with version plugins.
	 */
	public static final String PATH_PROPERTY_NAME = VersionPluginManager.class.getName() + ".path";

	/**
	 * Name of the file inside version plugin directories that holds further information
	 * about version plugins such as version number.
	 */
	private static final String PLUGIN_PROPERTIES_NAME = "plugin.properties";
	/**
	 * Property name of the property in a plugin properties file that specifies
	 * the major version number of the plugin.
	 */
	private static final String VERSION_MAJOR = "version.major";
	/**
	 * Property name of the property in a plugin properties file that specifies
	 * the minor version number of the plugin.
	 */
	private static final String VERSION_MINOR = "version.minor";
	/**
	 * Property name of the property in a plugin properties file that specifies
	 * the revision number of the plugin.
	 */
	private static final String VERSION_REVISION = "version.revision";
	/**
	 * Property name prefix of those properties in a plugin properties file that specify
	 * the JAR files to be loaded for the plugin.
	 */
	private static final String JARFILE = "jarFile.";
	/**
	 * Name of the entry point class for the DOM model.
	 */
	private static final String DOM_MAIN_CLASS = "de.lorvarel.names.dom.deviceconfig.Configuration";

    /** 
     * The logger for this class.
     */
    private static final Logger LOGGER = LoggerFactory
    		.getLogger(VersionPluginManager.class);
	/**
	 * A map of all possible plugins with major version keys as keys and value-maps as the values.
	 * The value-map has minor version keys and {@link VersionPlugin} as values.
	 */
	private static final Map<Short, Map<Short, VersionPlugin>> versionPlugins = new HashMap<Short, Map<Short, VersionPlugin>>();
	/**
	 * Whether the manager is initialised or not
	 */
	private static volatile boolean initialised = false;
	/**
	 * Read the system property {@link de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager#PATH_PROPERTY_NAME}
	 * to determine where to load the plugins from. If the value of the property is not set, this method throws an
	 * {@link IllegalStateException}; if the directory is invalid, an {@link IllegalArgumentException} is thrown. In both
	 * cases the plugins are not loaded (i.e., the version map stays empty).
	 */
    public static void init() {
    	// If already initialised, this returns without reading the property at all.
    	String dirName = System.getProperty(PATH_PROPERTY_NAME);
    	try {
			init (dirName);
		} catch (IllegalArgumentException e) {
			// A null path is reported as a missing property rather than as a bad argument.
			if (dirName == null) {
				throw new IllegalStateException("Property " + PATH_PROPERTY_NAME + " must be set.");
			} else {
				throw e;
			}
		}
    }
	/**
	 * Load all jars from all plugins in the specified directory. This static method ensures that all
	 * existing plugins will be searched only once. Any subsequent call to this method has no effect. 
	 * @param dirName Directory for the version plugins. Must be a directory with version plugins as subdirectories.
	 * @throws IllegalArgumentException if the directory name is not a valid (accessible) directory on the system.
	 */
	@SuppressWarnings("nls")
	public static void init(String dirName) {
		// Double-checked with a volatile flag. The flag is set only after the map is filled, so
		// readers that see it true also see the complete map.
		if (initialised) {
			return;
		}
		synchronized (VersionPluginManager.class) {
			if (initialised) {
				return;
			}
			// okay, loading plugins has not been done before - do it now
			LOGGER.info("Loading device configuration version plugins...");
			// make sure specified directory exists
			if (dirName == null) { throw new IllegalArgumentException("Directory path must not be null");  }
			// Throwing before the flag is set leaves the manager uninitialised, so a later call
			// tries again.
			File directory = new File(dirName);
			if (!directory.isDirectory()) { throw new IllegalArgumentException("Invalid directory path " + dirName);  }
			// walk through this directory's list of files (includes directories)
			plugins:
			for (File subdirectory : directory.listFiles()) {
				if (subdirectory.isDirectory()) {
					// 1. look for plugin metadata file
					File pluginProperties = new File(subdirectory, PLUGIN_PROPERTIES_NAME);
					if (!pluginProperties.isFile()) {
						LOGGER.info("No {} file found in {} - skipping.", PLUGIN_PROPERTIES_NAME, subdirectory);
					} else if (!pluginProperties.canRead()) {
						LOGGER.warn("Cannot read {} for plugin directory {} - skipping.", PLUGIN_PROPERTIES_NAME, subdirectory);
					} else {
						Properties props = new Properties();
						// 1.1 get properties from plugin metadata file
						try (FileInputStream in = new FileInputStream(pluginProperties)) {
							props.load(in);
						} catch (IOException e) {
							LOGGER.warn("Could not read properties from {} - skipping.", pluginProperties);
							continue;
						}
						// 1.1.1 but first check that the parameter file is for a version plugin
						String pluginType = props.getProperty("type");
						// The type must be exactly the fully qualified name of VersionPlugin.
						if (pluginType == null || !VersionPlugin.class.getName().equals(pluginType)) {
							LOGGER.warn("Plugin {} is of invalid type {} - skipping.", subdirectory.getName(), pluginType);
						} else {
							// 1.1.2 get plugin version (major.minor.revision)
							String sMajor = props.getProperty(VERSION_MAJOR);
							String sMinor = props.getProperty(VERSION_MINOR);
							String sRevision = props.getProperty(VERSION_REVISION);
							// 1.1.3 then convert them to shorts
							short major;
							short minor;
							short revision;
							if (sMajor == null || sMinor == null || sRevision == null) {
								LOGGER.warn("Could not find version property for plugin {} - skipping.", subdirectory.getName());
								continue;
							}
							try {
								// Values outside the short range of -32768 to 32767 throw and the
								// plugin is skipped.
								major = Short.parseShort(sMajor);
								minor = Short.parseShort(sMinor);
								revision = Short.parseShort(sRevision);
							} catch (NumberFormatException e) {
								LOGGER.warn("Invalid version property for plugin {} - skipping.", subdirectory.getName());
								continue;
							}
							// 1.1.4 now look into the version map to see whether this plugin is the newest
							Map<Short, VersionPlugin> minorVersionMap = versionPlugins.get(major);
							// The major map is created before the remaining checks, so it can stay
							// empty if this plugin is skipped. Lookups then return null.
							if (minorVersionMap == null) {
								minorVersionMap = new HashMap<Short, VersionPlugin>();
								versionPlugins.put(major, minorVersionMap);
							}
							VersionPlugin current = minorVersionMap.get(minor);
							// Keeps the highest revision per major.minor. With equal revisions,
							// the directory found first wins, and listFiles order is not fixed.
							if (current != null && current.getRevision() >= revision) {
								// this or a newer version of the plugin is already loaded
								// (if revision is equal, we still already have it...)
								LOGGER.info("Newer or equivalent plugin already loaded - skipping {}.", subdirectory.getName());
								continue;
							}
							// 1.1.5 so the plugin is either completely new or needs to replace the old revision.
							List<String> jarFileNames = new ArrayList<>(20);
							// 1.1.6 get name of JAR files from plugin metadata file (all, into the string list)
							for (int i = 0; ; ++i) {
								String jarFilePropertyName = JARFILE + i;
								String jarFileName = props.getProperty(jarFilePropertyName);
								if (jarFileName == null) {
									if (jarFileNames.size() == 0) {
										LOGGER.warn("No JAR files listed in {} - skipping.", pluginProperties);
										// A labelled continue is required because a plain continue
										// would only advance the index loop.
										continue plugins;
									}
									break;
								}
								jarFileNames.add(jarFileName);
							}
							// 1.1.7 now convert those JAR files into URLs for the classloader based on the plugin directory
							List<URL> jarFiles = new ArrayList<URL>(jarFileNames.size());
							for (String jarFileName : jarFileNames) {
								File jarFile = new File(subdirectory, jarFileName);
								if (!jarFile.isFile() || !jarFile.canRead()) {
									LOGGER.debug("Cannot find or read {} in {}", jarFileName, subdirectory);
									// Any unusable jar stops the loop. The size check below then
									// rejects the whole plugin.
									break;
								}
								try {
									jarFiles.add(jarFile.toURI().toURL());
									continue;
								} catch (MalformedURLException e) {
									LOGGER.debug("Exception while converting file to URL", e);
								}
								break;
							}
							if (jarFiles.size() != jarFileNames.size()) {
								LOGGER.warn("Cannot find or read a JAR file listed in {} - skipping.", pluginProperties);
								continue;
							}
							// 1.2 create a classloader with all those (now fetched) URLs
							ClassLoader classLoader = new VersionPluginClassLoader(jarFiles.toArray(new URL[0]));
							// 1.2.1 sanity check - try loading one of the really central classes.
							try {
								// Catches Throwable because a broken jar can raise linkage errors
								// rather than exceptions.
								classLoader.loadClass(DOM_MAIN_CLASS);
							} catch (Throwable e) {
								LOGGER.warn("ClassLoader for {} could not load main DOM class - skipping.", subdirectory.getName());
								LOGGER.debug("ClassLoader threw exception", e);
								continue;
							}
							// 1.3 create a VersionPlugin object and replace the current plugin for this version
							try {
								VersionPlugin newVersion = new VersionPlugin(major, minor, revision, classLoader);
								// The older revision is replaced only after construction succeeds.
								// On failure it stays in the map.
								minorVersionMap.put(minor, newVersion);
								LOGGER.info("Loaded {} (Config v{}.{}, Plugin rev {}).",
										new Object[] {subdirectory.getName(), major, minor, revision});
							} catch (Throwable e) {
								LOGGER.warn("Version plugin {} could not be loaded - skipping.", subdirectory.getName());
								LOGGER.debug("Constructor threw exception", e);
							}
						}
					}
				}
			}
			LOGGER.info("Device configuration version plugins loaded.");
			// Set last, inside the lock, after the map is complete.
			initialised = true;
		}
	}

	/**
	 * @return a {@link SortedSet} of available plugins. The plugins are sorted from the lowest to the highest version number.
	 */
	public static SortedSet<VersionPlugin> getVersionPlugins() {
		// initialisation check
		init();
		// put the version plugins into a sorted set
		SortedSet<VersionPlugin> versionPluginSet = new TreeSet<VersionPlugin>();
		// A new set is built on each call. The TreeSet cannot lose plugins because the map already
		// holds only one per major.minor.
		for (Map<Short,VersionPlugin> map : versionPlugins.values()) {
			versionPluginSet.addAll(map.values());
		}
		return versionPluginSet;
	}

	/**
	 * Retrieve a version plugin for the version provided. If no version exists exactly for this version,
	 * a plugin matching the major version but providing the highest higher minor version number is returned.
	 * If no such plugin exists either, null is returned.
	 * @param major major version number of the plugin
	 * @param minor minor version number of the plugin
	 * @return plugin for the config version requested (see method description for details)
	 */
	public static VersionPlugin getVersionPlugin(short major, short minor) {
		// initialisation check
		init();
		// 1st try: get version map for major number
		Map<Short, VersionPlugin> minorVersions = versionPlugins.get(major);
		if (minorVersions == null) {
			return null;
		}
		// 2nd: get plugin for minor revision
		VersionPlugin matchingPlugin = minorVersions.get(minor);
		if (matchingPlugin == null) {
			// no such plugin exists... in case a newer version for the same major version
			// exists, look for highest newer minor number
			for (Map.Entry<Short, VersionPlugin> entry : minorVersions.entrySet()) {
				// Picks the highest minor above the requested one. Lower minors are never
				// returned, e.g. asking for 2.1 with 2.0, 2.3 and 2.5 present gives 2.5.
				if (entry.getKey() > minor &&
						(matchingPlugin == null || entry.getKey().shortValue() > matchingPlugin.getMinorVer()) &&
						entry.getValue() != null) {
					matchingPlugin = entry.getValue();
				}
			}
		}
		return matchingPlugin;
	}
}
