/*
 * Supplies the configuration-management content for one device target. It builds a
 * ConfigManagerComposite from that target and a title from the target's name.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.gui.config.manager2.composite.ConfigManagerComposite;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ConfigManagerProvider extends ContentProvider{

	private final Target target;

	public ConfigManagerProvider(Target target){
		this.target = target;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new ConfigManagerComposite(parent, style, target);
	}

	@Override
	public String getTitle() {
		// The name goes through Helper.shortenString with a limit of 30, so long device names are
		// kept out of the title in full.
		return "Manage Configurations for device " + Helper.shortenString(target.getName(), 30);
	}

	@Override
	public String getShellId() {
		return super.getShellId();
	}

	@Override
	public int getStyle() {
		// Keeps every inherited style flag and adds SWT.RESIZE on top.
		return super.getStyle() | SWT.RESIZE;
	}
}
