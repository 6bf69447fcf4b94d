/*
 * Supplies a SystemInfoComposite to the shell manager under a fixed title; it keeps no state and
 * does not override getShellId.
 */
package de.lorvarel.names.gui.info;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class SystemInfoProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new SystemInfoComposite(parent, style);
	}

	@Override
	public String getTitle() {
		return "System Information";
	}

}
