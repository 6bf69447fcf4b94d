package de.lorvarel.names.deviceconfig.versionplugin;

import java.net.URL;
import java.net.URLClassLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The classloader used for fetching classes for the specific version of the device configuration.
 */
class VersionPluginClassLoader extends URLClassLoader {

	/** 
     * The logger for this class.
	 */
	private static final Logger LOGGER = LoggerFactory
			.getLogger(VersionPluginClassLoader.class);
	
	/**
	 * Instantiates a class loader for the given URLs. This classloader searches for classes in the
	 * given JAR files and iff it can't load the class, it will ask it's parent instead.
	 * @param jarFiles the URLs of all jar files to be loaded for this version.
	 */
	VersionPluginClassLoader(URL[] jarFiles) {
		// The parent is the loader of this package, not the caller's context loader.
		super(jarFiles, VersionPluginClassLoader.class.getClassLoader());
	}

	/* (non-Javadoc)
	 * @see java.lang.ClassLoader#loadClass(java.lang.String)
	 */
	@SuppressWarnings("nls")
	@Override
	public Class<?> loadClass(String name) throws ClassNotFoundException {
		// Checking already-defined classes first avoids defining the same class twice, which would
		// fail; the class-loading lock keeps another thread from defining it in between.
		synchronized (getClassLoadingLock(name)) {
			Class<?> loadedClass = findLoadedClass(name);
			if ( loadedClass == null ) {
				try {
					LOGGER.debug("Attempting to load class {} from version plugin...", name);
					// Child-first: the plugin jars are searched before the parent, so this version's
					// DOM classes win over any copies on the parent path.
					loadedClass = findClass(name);
					LOGGER.debug("success.");
				} catch ( ClassNotFoundException e ) {
					LOGGER.debug("failed, loading from parent classloader...");
					loadedClass = super.loadClass(name);
				}
			}
			return loadedClass;
		}
	}
	
	/* (non-Javadoc)
	 * @see java.net.URLClassLoader#getResource(java.lang.String)
	 */
	@SuppressWarnings("nls")
	@Override
	public java.net.URL getResource(String name) {
		LOGGER.debug("Attempting to load resource {} from version plugin...", name);
		// Resources are also child-first, so configuration.xsd and empty.xml come from the plugin
		// jars when they are present.
		java.net.URL url = findResource(name);
		if ( url == null ) {
			LOGGER.debug("failed, loading from parent classloader...");
			url = super.getResource(name);
		} else {
			LOGGER.debug("success.");
		}
		return url;
	}
}
