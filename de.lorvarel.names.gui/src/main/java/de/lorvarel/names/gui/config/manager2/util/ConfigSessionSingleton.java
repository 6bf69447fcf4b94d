/*
 * Keeps the same two TLS switches as ConfigData, but RAP's SingletonUtil scopes the instance to
 * the current UI session, so each user session holds its own values.
 */
package de.lorvarel.names.gui.config.manager2.util;

import org.eclipse.rap.rwt.SingletonUtil;

public class ConfigSessionSingleton {

	private boolean isUseTLS;
	private boolean isConfigureTLSMaintenanceAndSIPSeperately;

	/**
	 * Private, so the only way to obtain an instance is through getInstance.
	 */
	private ConfigSessionSingleton() { }

	public static ConfigSessionSingleton getInstance() {
		// Returns the one instance bound to the calling UI session and creates it on first
		// request. This needs an active RAP UI session context when called.
		return SingletonUtil.getSessionInstance(ConfigSessionSingleton.class);
	}

	/**
	 * Sets both flags in one call instead of two separate setter calls.
	 */
	public void setSecurityProperties(boolean isUseTLS, boolean isConfigureTLSMaintenanceAndSIPSeperately){
		this.isUseTLS = isUseTLS;
		this.isConfigureTLSMaintenanceAndSIPSeperately = isConfigureTLSMaintenanceAndSIPSeperately;
	}

	public boolean isUseTLS() {
		return isUseTLS;
	}

	public void setUseTLS(boolean isUseTLS) {
		this.isUseTLS = isUseTLS;
	}

	public boolean isConfigureTLSMaintenanceAndSIPSeperately() {
		return isConfigureTLSMaintenanceAndSIPSeperately;
	}

	public void setConfigureTLSMaintenanceAndSIPSeperately(
			boolean isConfigureTLSMaintenanceAndSIPSeperately) {
		this.isConfigureTLSMaintenanceAndSIPSeperately = isConfigureTLSMaintenanceAndSIPSeperately;
	}

}
