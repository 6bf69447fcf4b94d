package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.client.core.Service;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.EventSource;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;

import java.util.List;

/**
 * Entry point for managing a device's configurations. Each call returns at once with an
 * AsyncResponse that completes when the service replies. Lock and device events come through
 * EventSource.
 */
public interface ConfigurationService extends Service, EventSource {

    /**
     * Creates an empty configuration and returns a holding container
     *
     * @param targetId            device
     * @param name                for the config
     * @param description         for the config, may be null
     * @param schemaVersionMajor  of the config
     * @param schemaVersionMinor  of the config
     */
    AsyncResponse<ConfigurationHolder> createConfiguration(long targetId, String name, String description,
    		short schemaVersionMajor, short schemaVersionMinor);

    /**
     * Deletes the configuration with the given id for the device
     *
     * @param deviceId of the target device
     * @param configId of the target configuration
     */
    AsyncResponse<?> deleteConfiguration(long deviceId, long configId);

    /**
     * Clones an existing configuration of the target device.
     * The cloned configuration will have the given cloneName.
     *
     * @param deviceId of the target device
     * @param type     of the configuration to be cloned
     * @param sourceId of the full datastream, configuration or null
     * @param cloneName of the cloned configuration
     * @return holder of the new configuration
     */
    AsyncResponse<ConfigurationHolder> cloneConfiguration(long deviceId, ConfigurationType type, Long sourceId, String cloneName);

    /**
     * Copies content from one configuration to another.
     * The target configuration should be locked beforehand.
     *
     * @param deviceId    of the target device
     * @param sourceType  of the copy source, like a preset
     * @param sourceId    of the full datastream, configuration or null
     * @param targetType  of the copy target, like a shadow
     * @param targetId    of the full datastream, configuration or null
     */
    AsyncResponse<?> copyConfiguration(long deviceId, ConfigurationType sourceType, Long sourceId,
                                       ConfigurationType targetType, Long targetId);

    /**
     * Lists every configuration of the device, each wrapped in its own holder.
     */
    AsyncResponse<List<ConfigurationHolder>> getConfigurations(long deviceId);

    /**
     * internal service method to query if any client has a lock on this device
     * @param deviceId of the target device
     */
    boolean isDeviceLocked(Long deviceId);

}
