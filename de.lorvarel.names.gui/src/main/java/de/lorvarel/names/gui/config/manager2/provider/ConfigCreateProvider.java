/*
 * Supplies the content for creating a configuration. The owning ConfigManagerComposite and the
 * device id are stored at construction and passed to a new ConfigCreateDialog on every getContent
 * call, under a fixed title.
 */
package de.lorvarel.names.gui.config.manager2.provider;

import de.lorvarel.names.gui.config.manager2.composite.ConfigCreateDialog;
import de.lorvarel.names.gui.config.manager2.composite.ConfigManagerComposite;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class ConfigCreateProvider extends ContentProvider {

	private final ConfigManagerComposite configManagerComposite;
	private final long deviceId;

	public ConfigCreateProvider(ConfigManagerComposite configManagerComposite, long deviceId) {
		this.configManagerComposite = configManagerComposite;
		this.deviceId = deviceId;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		// Nothing is cached, so each call yields a separate dialog for the same device.
		return new ConfigCreateDialog(parent, style, configManagerComposite, deviceId);
	}

	@Override
	public String getTitle() {
		return "Create Configuration";
	}
}
