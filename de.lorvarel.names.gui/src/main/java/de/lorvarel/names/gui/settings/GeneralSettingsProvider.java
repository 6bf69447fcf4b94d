/*
 * Supplies the general settings form and its window title to the shell manager. The shell id is
 * inherited, so it is this class's name.
 */
package de.lorvarel.names.gui.settings;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class GeneralSettingsProvider extends ContentProvider {

	public GeneralSettingsProvider() {
		
	}
	
	@Override
	public Composite getContent(Composite parent, int style) {
		return new GeneralSettingsComposite(parent, style);
	}
	
	@Override
	public String getTitle() {
		return "General Settings";
	}
}
