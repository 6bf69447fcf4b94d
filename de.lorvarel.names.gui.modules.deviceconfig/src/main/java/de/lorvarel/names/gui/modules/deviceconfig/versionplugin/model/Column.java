package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

/**
 * The configuration editor's name for the GUI's
 * {@link de.lorvarel.names.gui.config.manager2.model.Column}: width and header text of a table
 * column.
 */
public class Column extends de.lorvarel.names.gui.config.manager2.model.Column {

	public Column(int width, String text) {
		super(width, text);
	}
}
