/*
 * Supplies the configuration window for one target together with a configuration id. Both values
 * are passed unchanged to a new ConfigWindowComposite, and the title is built from the target's
 * name.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.gui.config.manager2.composite.ConfigWindowComposite;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ConfigWindowProvider extends ContentProvider {

	private final Target target;
	private final long configurationId;

	public ConfigWindowProvider(Target target) {
		// Without an explicit id, the value -1 is passed on to ConfigWindowComposite.
		this(target, -1L);
	}

	public ConfigWindowProvider(Target target, long configurationId) {
		// A null target is rejected at construction, since getTitle later reads its name.
		if(target == null) throw new IllegalArgumentException("Argument 'target' must not be null");
		this.target = target;
		this.configurationId = configurationId;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new ConfigWindowComposite(parent, style, target, configurationId);
	}

	@Override
	public String getTitle() {
		return "Configuration Window for " + Helper.shortenString(target.getName(), 30);
	}

	@Override
	public String getShellId() {
		return super.getShellId();
	}

	@Override
	public int getStyle() {
		// Unlike ConfigManagerProvider, this ignores the inherited style and returns its own
		// flags: close, title, maximize and resize.
		return SWT.CLOSE | SWT.TITLE | SWT.MAX | SWT.RESIZE;
	}
}
