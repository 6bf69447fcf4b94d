package de.lorvarel.names.gui.modules.deviceconfig;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;

import org.eclipse.swt.widgets.Composite;

/**
 * Navigation for search
 *
 */
public interface ConfigEditorWithNavigator {

	/**
	 * @param content
	 * @param style
	 * @param configurationHolder
	 */
	Composite getComposite(Composite content, int style, ConfigurationHolder configurationHolder);

	/**
	 * @param editable
	 */
	void refreshEditorForEditState(boolean editable);

}
