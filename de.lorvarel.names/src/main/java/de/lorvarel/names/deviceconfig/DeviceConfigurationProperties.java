/*
 * Plain mutable holder for one device's configuration state: version plugin, requester endpoint,
 * running configuration, startup configuration error text and current edit session. The accessors
 * perform no checks or copying, so each getter returns null until its setter has run. It is looked
 * up under PROPERTY_KEY.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;

public class DeviceConfigurationProperties {
	
	/**
	 * Key derived from the fully qualified class name, that is
	 * de.lorvarel.names.deviceconfig.DeviceConfigurationProperties.
	 */
	public static final String PROPERTY_KEY = DeviceConfigurationProperties.class.getName();
	
	private VersionPlugin versionPlugin;
	
	private RequesterEndpoint requesterEndpoint;
	
	private DeviceConfiguration runningConfiguration;
	
	/**
	 * Error text stored as a plain string; null means none has been recorded.
	 */
	private String startupConfigurationError;

	/**
	 * Holds one edit session per instance; setting a new session replaces the previous reference.
	 */
	private EditSession editSession;

	public void setVersionPlugin(VersionPlugin versionPlugin) {
		this.versionPlugin = versionPlugin;
	}
	
	public VersionPlugin getVersionPlugin() {
		return versionPlugin;
	}

	public void setRequesterEndpoint(RequesterEndpoint requesterEndpoint) {
		this.requesterEndpoint = requesterEndpoint;
	}

	public RequesterEndpoint getRequesterEndpoint() {
		return requesterEndpoint;
	}

	public void setRunningConfiguration(DeviceConfiguration runningConfiguration) {
		this.runningConfiguration = runningConfiguration;
	}

	public DeviceConfiguration getRunningConfiguration() {
		return runningConfiguration;
	}

	public void setStartupConfigurationError(String startupConfigurationError) {
		this.startupConfigurationError = startupConfigurationError;
	}

	public String getStartupConfigurationError() {
		return startupConfigurationError;
	}

	public void setEditSession(EditSession editSession) {
		this.editSession = editSession;
	}

	public EditSession getEditSession() {
		return editSession;
	}
}
