package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.EventSource;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;

import java.util.Calendar;

/**
 * Client-side handle to one configuration of one device. setName, setDescription and setMetadata
 * need a lock from startEdit first, and commit or rollback end the edit. Events are delivered
 * through EventSource.
 */
public interface ConfigurationHolder extends EventSource {
	
    /**
     * @return the device's id.
     */
    long getTargetId();

    /**
     * @return the configuration's type.
     */
    ConfigurationType getConfigurationType();

    /**
     * @return the configuration's id.
     */
    long getConfigurationId();

    /**
     * @return the configuration's name.
     */
    String getName();

    /**
     * @return the configuration's description.
     */
    String getDescription();

    /**
     * @return the configuration's content revision.
     */
    long getRevision();

    /**
     * @return the configurations content timestamp.
     */
    Calendar getTimestamp();

    /**
     * Major part of the schema version; together with getSchemaVersionMinor it forms the pair
     * given to ConfigurationService.createConfiguration.
     */
    short getSchemaVersionMajor();

    short getSchemaVersionMinor();
    
    /**
     * @return the configuration's version plugin or null
     */
    VersionPlugin getVersionPlugin();
 
    /**
     * Retrieves a marshallable version of the configuration.
     * @return an async response to handle the loaded configuration content
     */
    AsyncResponse<Object> getConfiguration();

    /**
     * Changes the configuration's name. The configuration must have been locked before.
     * @param name the new name
     * @return an async response to handle the set operation
     */
    AsyncResponse<Object> setName(String name);

    /**
     * Changes the configuration's description. The configuration must have been locked before.
     * @param description the new description
     * @return an async response to handle the set operation
     */
    AsyncResponse<Object> setDescription(String description);

    /**
     * Changes a meta data item of the configuration. The configuration must have been locked before.
     * @param key the key to change. Must not be null
     * @param value the new value, null will delete the item
     * @return an async response to handle the set operation
     */
    AsyncResponse<Object> setMetadata(String key, String value);
    
    /**
     * @return if the configuration is locked.
     */
    boolean isLocked();

    /**
     * @return the lock information if the configuration is locked.
     */
    ConfigurationLock getLock();

    /**
     * @return if this instance does have a lock for the configuration and is allowed to modify it without start edit and lock
     */
    public boolean isEditable();
    
    /**
     * Locks the configuration.
     * @return an async response to handle the outcome of the locking attempt. Sends a boolean, TRUE on success, or an error
     */
    AsyncResponse<Object> startEdit();

    /**
     * Synchronizes unsaved local changes with the device, if such changes exist.
     * @return an async response to notify the client about success or failure of the operation.
     * @throws IllegalStateException if there is no registered device
     */
    AsyncResponse<Object> sync() throws IllegalStateException;

    /**
     * Saves all local changes and synchronizes them with the domain. Keeps the configuration locked, if possible. 
     * @return an async response with the new revision
     */
    AsyncResponse<Object> commit();

    /**
     * Tries to cancel the edit and, if possible, go to view mode again. Tries to revert local changes. 
     * @return an async response with rollback status
     */
    AsyncResponse<Object> rollback();

    void close();
	
	/**
	 * Device-level lock state, separate from the configuration lock reported by isLocked and
	 * getLock.
	 */
	boolean isDeviceLocked();
}
