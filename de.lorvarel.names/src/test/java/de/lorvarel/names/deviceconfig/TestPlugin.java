package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.dom.deviceconfig.Configuration;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

/**
 * A version plugin folder for the tests: plugin 1.0, whose jar holds the schema of the
 * configuration DOM classes (generated from them, as the plugin build does) and a minimal
 * configuration as empty.xml. The DOM classes come from the class path.
 */
public final class TestPlugin {

	public static final short MAJOR = 1;
	public static final short MINOR = 0;

	/** The smallest configuration the schema accepts. */
	public static final String EMPTY_XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<Configuration xmlns=\"http://www.lorvarel.de/configuration/1.0\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"
			+ "<SystemSettings><SystemInformation/><Network><IPConfiguration xsi:type=\"DynamicIPConfiguration\"/></Network></SystemSettings>"
			+ "</Configuration>";

	private TestPlugin() {
	}

	/**
	 * Writes the plugin folder and returns the path of its parent, the value of
	 * VersionPluginManager's path property.
	 */
	public static String folder() throws Exception {
		Path plugins = Files.createTempDirectory("names-plugins");
		Path plugin = Files.createDirectory(plugins.resolve("test-plugin"));
		Files.write(plugin.resolve("plugin.properties"), ("type=" + VersionPlugin.class.getName() + "\nversion.major=" + MAJOR
				+ "\nversion.minor=" + MINOR + "\nversion.revision=0\njarFile.0=test-plugin.jar\n").getBytes(StandardCharsets.ISO_8859_1));

		final StringWriter schema = new StringWriter();
		JAXBContext.newInstance(Configuration.class.getPackage().getName(), Configuration.class.getClassLoader())
				.generateSchema(new SchemaOutputResolver() {
					@Override
					public Result createOutput(String namespaceUri, String suggestedFileName) {
						StreamResult result = new StreamResult(schema);
						result.setSystemId("configuration.xsd");
						return result;
					}
				});
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(plugin.resolve("test-plugin.jar").toFile()))) {
			Writer writer = new OutputStreamWriter(jar, StandardCharsets.UTF_8);
			jar.putNextEntry(new ZipEntry("configuration.xsd"));
			writer.write(schema.toString());
			writer.flush();
			jar.putNextEntry(new ZipEntry("empty.xml"));
			writer.write(EMPTY_XML);
			writer.flush();
			jar.closeEntry();
		}
		return plugins.toString();
	}
}
