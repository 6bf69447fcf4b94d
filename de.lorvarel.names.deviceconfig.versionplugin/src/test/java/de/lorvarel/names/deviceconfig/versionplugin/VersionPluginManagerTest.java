package de.lorvarel.names.deviceconfig.versionplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.lorvarel.names.dom.deviceconfig.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * VersionPluginManager reads a plugin folder (plugin.properties + jars) built here, from the folder named
 * by its system property, and answers the plugin for a major.minor version.
 */
public class VersionPluginManagerTest {

	private static final String SCHEMA = "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
			+ " targetNamespace=\"http://www.lorvarel.de/configuration/1.0\"><xs:element name=\"Configuration\"/></xs:schema>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsPluginFolderAndAnswersVersions() throws Exception {
		File plugins = folder.newFolder("plugins");
		File plugin = new File(plugins, "config-1.2");
		plugin.mkdir();
		writeDomJar(new File(plugin, "dom.jar"));
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugin, "schema.jar")))) {
			jar.putNextEntry(new JarEntry("configuration.xsd"));
			jar.write(SCHEMA.getBytes(StandardCharsets.UTF_8));
		}
		write(new File(plugin, "plugin.properties"), "type=" + VersionPlugin.class.getName()
				+ "\nversion.major=1\nversion.minor=2\nversion.revision=3\njarFile.0=dom.jar\njarFile.1=schema.jar\n");
		// a plugin whose listed jar is missing is skipped
		File broken = new File(plugins, "config-1.5");
		broken.mkdir();
		write(new File(broken, "plugin.properties"), "type=" + VersionPlugin.class.getName()
				+ "\nversion.major=1\nversion.minor=5\nversion.revision=0\njarFile.0=missing.jar\n");

		System.setProperty(VersionPluginManager.PATH_PROPERTY_NAME, plugins.getPath());

		VersionPlugin exact = VersionPluginManager.getVersionPlugin((short) 1, (short) 2);
		assertEquals(1, exact.getMajorVer());
		assertEquals(2, exact.getMinorVer());
		assertEquals(3, exact.getRevision());
		// an older minor of the same major falls back to the next higher one; another major has none
		assertSame(exact, VersionPluginManager.getVersionPlugin((short) 1, (short) 0));
		assertNull(VersionPluginManager.getVersionPlugin((short) 1, (short) 3));
		assertNull(VersionPluginManager.getVersionPlugin((short) 2, (short) 2));
		assertEquals(1, VersionPluginManager.getVersionPlugins().size());

		// the DOM classes come from the plugin's jar, not from the caller's class path
		Class<?> pluginConfiguration = exact.getClassLoader().loadClass(Configuration.class.getName());
		assertNotSame(Configuration.class, pluginConfiguration);
		assertSame(pluginConfiguration, exact.getJAXBContext().createUnmarshaller()
				.unmarshal(new java.io.StringReader("<Configuration xmlns=\"http://www.lorvarel.de/configuration/1.0\"/>")).getClass());
	}

	/**
	 * Threads that load the same plugin class at one time all get the one class that the loader
	 * defines once.
	 */
	@Test
	public void concurrentLoadsOfAClassDefineItOnce() throws Exception {
		File jar = new File(folder.getRoot(), "dom.jar");
		writeDomJar(jar);
		ExecutorService threads = Executors.newFixedThreadPool(4);
		try {
			for (int round = 0; round < 20; round++) {
				VersionPluginClassLoader loader = new VersionPluginClassLoader(new URL[] { jar.toURI().toURL() });
				CyclicBarrier start = new CyclicBarrier(4);
				List<Future<Class<?>>> loaded = new ArrayList<>();
				for (int i = 0; i < 4; i++) {
					loaded.add(threads.submit(() -> {
						start.await();
						return loader.loadClass(Configuration.class.getName());
					}));
				}
				for (Future<Class<?>> classLoaded : loaded) {
					assertSame(loaded.get(0).get(), classLoaded.get());
				}
				loader.close();
			}
		} finally {
			threads.shutdown();
		}
	}

	/**
	 * Packs the DOM classes of this build (a jar or a class folder) into a plugin jar.
	 */
	private static void writeDomJar(File target) throws Exception {
		Path source = Path.of(Configuration.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		if (Files.isRegularFile(source)) {
			Files.copy(source, target.toPath());
			return;
		}
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(target)); Stream<Path> files = Files.walk(source)) {
			for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				jar.putNextEntry(new JarEntry(source.relativize(file).toString().replace(File.separatorChar, '/')));
				jar.write(Files.readAllBytes(file));
			}
		}
	}

	private static void write(File file, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes(StandardCharsets.ISO_8859_1));
		}
	}
}
