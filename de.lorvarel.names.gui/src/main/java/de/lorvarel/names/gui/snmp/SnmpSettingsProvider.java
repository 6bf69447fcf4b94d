/*
 * Supplies the SNMP settings form and its window title to the shell manager.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class SnmpSettingsProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new SnmpSettingsComposite(parent, style);
	}

	@Override
	public String getTitle() {
		return "SNMP Settings";
	}
}
