package de.lorvarel.names.gui.modules.deviceconfig.versionplugin;

import de.lorvarel.names.dom.deviceconfig.Configuration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.SchemaOutputResolver;
import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

/**
 * Build step: writes the schema of the configuration DOM classes (configuration.xsd, which the
 * version plugin validates configurations against) when the plugin ships no schema of its own.
 */
public class SchemaGenerator {

	private SchemaGenerator() {
	}

	/**
	 * @param args the schema file to write, and the plugin's own schema: if that exists, nothing
	 *            is written
	 */
	public static void main(String[] args) throws JAXBException, IOException {
		final File schemaFile = new File(args[0]);
		if (new File(args[1]).exists()) {
			System.out.println("Keeping " + args[1]);
			return;
		}
		final List<String> namespaces = new ArrayList<>();
		JAXBContext.newInstance(Configuration.class.getPackage().getName(), Configuration.class.getClassLoader())
				.generateSchema(new SchemaOutputResolver() {
					@Override
					public Result createOutput(String namespaceUri, String suggestedFileName) {
						namespaces.add(namespaceUri);
						StreamResult result = new StreamResult(schemaFile);
						result.setSystemId(schemaFile.toURI().toString());
						return result;
					}
				});
		// the plugin loads a single schema file, so all classes must share one namespace
		if (namespaces.size() != 1) {
			schemaFile.delete();
			throw new IllegalStateException("The DOM classes use more than one namespace: " + namespaces);
		}
		System.out.println("Generated " + schemaFile);
	}
}
