/*
 * Keeps two TLS switches in one shared instance: whether TLS is used, and whether maintenance and
 * SIP get separate TLS settings. The single-field setters and setSecurityProperties write the same
 * two fields.
 */
package de.lorvarel.names.gui.config.manager2.model;

public class ConfigData {
	public static ConfigData instance;

	boolean isUseTLS;
	boolean isConfigureTLSMaintenanceAndSIPSeperately;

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

	/**
	 * Creates the instance only while the public static field is still null, so every later call
	 * returns that same object.
	 */
	public static ConfigData get(){
		if(instance == null){
			instance = new ConfigData();
		}
		return instance;
	}

	public void setSecurityProperties(boolean isUseTLS, boolean isConfigureTLSMaintenanceAndSIPSeperately) {
		this.isUseTLS = isUseTLS;
		this.isConfigureTLSMaintenanceAndSIPSeperately = isConfigureTLSMaintenanceAndSIPSeperately;
	}

}
