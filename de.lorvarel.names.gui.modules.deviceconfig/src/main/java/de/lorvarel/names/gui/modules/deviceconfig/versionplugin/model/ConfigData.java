/*
 * Holds two TLS-related flags. The flags live either in a shared instance created lazily by get()
 * or in separate instances made with the public constructor. setSecurityProperties sets both flags
 * in one call.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

public class ConfigData
{
    boolean isUseTLS;
    boolean isConfigureTLSMaintenanceAndSIPSeperately;
    
    public boolean isUseTLS()
    {
        return isUseTLS;
    }
    
    public void setUseTLS( boolean isUseTLS )
    {
        this.isUseTLS = isUseTLS;
    }
    
    public boolean isConfigureTLSMaintenanceAndSIPSeperately()
    {
        return isConfigureTLSMaintenanceAndSIPSeperately;
    }
    
    public void setConfigureTLSMaintenanceAndSIPSeperately( boolean isConfigureTLSMaintenanceAndSIPSeperately )
    {
        this.isConfigureTLSMaintenanceAndSIPSeperately = isConfigureTLSMaintenanceAndSIPSeperately;
    }

    /**
     * Created on the first get() call and reused after that. Because the field is public it can
     * also be replaced or set to null, after which get() creates a fresh instance with both flags
     * false.
     */
    public static ConfigData instance;
    
    public static ConfigData get()
    {
        if( instance == null ) {
            instance = new ConfigData();
        }
        
        return instance;
    }

    public ConfigData()
    {
        super();
    }
    
    public void setSecurityProperties( boolean isUseTLS, boolean isConfigureTLSMaintenanceAndSIPSeperately )
    {
        this.isUseTLS = isUseTLS;
        this.isConfigureTLSMaintenanceAndSIPSeperately = isConfigureTLSMaintenanceAndSIPSeperately;
    }
}
