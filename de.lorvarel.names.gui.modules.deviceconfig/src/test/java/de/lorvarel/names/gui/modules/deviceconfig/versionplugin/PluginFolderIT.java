package de.lorvarel.names.gui.modules.deviceconfig.versionplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.gui.modules.deviceconfig.ConfigEditorWithNavigator;

import org.junit.Test;

/**
 * The plugin folder that the build makes is loaded by VersionPluginManager as the server and the
 * GUI load it: the GUI finds the configuration editor by its class name, the server the classes of de.lorvarel.names.deviceconfig,
 * and the default configuration is valid against the plugin's schema.
 */
public class PluginFolderIT {

	@Test
	public void pluginFolderLoadsWithTheEditor() throws Exception {
		System.setProperty(VersionPluginManager.PATH_PROPERTY_NAME, System.getProperty("plugin.folder"));

		VersionPlugin plugin = VersionPluginManager.getVersionPlugin((short) 1, (short) 0);
		assertNotNull("no plugin for configuration version 1.0", plugin);
		ClassLoader pluginLoader = plugin.getClassLoader();

		// the GUI's call (ConfigWindowComposite)
		Object editor = plugin.getObject("de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.ConfigEditorWithNavigatorImpl");
		assertTrue(editor instanceof ConfigEditorWithNavigator);
		assertSame(pluginLoader, editor.getClass().getClassLoader());
		// the classes the server loads by name (DeviceConfiguration, LicenceConfigurationFilter);
		// their interfaces come from the server, which this test does not hold
		assertTrue(pluginLoader.getResource("de/lorvarel/names/deviceconfig/ChannelCounterImpl.class").toString().contains("de.lorvarel.names.deviceconfig.jar"));
		assertTrue(pluginLoader.getResource("de/lorvarel/names/deviceconfig/LicenceSelectorImpl.class").toString().contains("de.lorvarel.names.deviceconfig.jar"));
		// the API classes that server, GUI and plugin share come from outside the plugin
		assertSame(VersionPlugin.class, pluginLoader.loadClass(VersionPlugin.class.getName()));
		assertSame(ConfigEditorWithNavigator.class, pluginLoader.loadClass(ConfigEditorWithNavigator.class.getName()));
		assertSame(ConfigurationHolder.class, pluginLoader.loadClass(ConfigurationHolder.class.getName()));

		// empty.xml is read with validation against configuration.xsd and written back
		Object configuration = plugin.getDefaultConfiguration();
		assertEquals("de.lorvarel.names.dom.deviceconfig.Configuration", configuration.getClass().getName());
		assertSame(pluginLoader, configuration.getClass().getClassLoader());
		assertNotNull(plugin.unmarshal(plugin.marshal(configuration)));
	}
}
