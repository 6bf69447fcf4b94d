package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;

import java.util.Calendar;

/**
 * Holder contract without events, type, lock queries or metadata. Here the revision is an int,
 * while ConfigurationHolder uses a long.
 */
public interface PolicyHolder {
	
    /**
     * @return the device's id.
     */
    long getTargetId();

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
    int getRevision();

    /**
     * @return the configurations content timestamp.
     */
    Calendar getTimestamp();

    /**
     * Returns the schema version as one array, where ConfigurationHolder has separate major and
     * minor getters.
     */
    short[] getSchemaVersion();
    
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
     * @return if this instance has a lock on the configuration and is allowed to modify it without start edit and lock.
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
}
