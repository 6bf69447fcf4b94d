package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.dom.deviceconfig.Configuration;

import org.eclipse.rap.rwt.SingletonUtil;

/**
 * Keeps the configuration being edited and its holder separately for each RWT UI session, so
 * that every page of the editor works on the same configuration.
 */
public class ConfigSessionSingleton {

	private Configuration configuration;
	private ConfigurationHolder holder;

	private ConfigSessionSingleton() { }

	public static ConfigSessionSingleton getInstance() {
		// SingletonUtil creates the instance on first use in the current UI session. It needs that
		// session context, so call this from the UI thread.
		return SingletonUtil.getSessionInstance(ConfigSessionSingleton.class);
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public ConfigurationHolder getHolder() {
		return holder;
	}

	public void setHolder(ConfigurationHolder holder) {
		this.holder = holder;
	}
}
