package de.lorvarel.names.devconf.tools;

/**
 * The GUI's {@link de.lorvarel.names.tools.Helper} under the name the configuration editor uses.
 * The plugin's class loader finds it in the GUI, outside the plugin jars.
 */
public class Helper extends de.lorvarel.names.tools.Helper {

	private Helper() {
	}
}
