/*
 * Declares device configuration management: creating, loading, listing, cloning, renaming and
 * deleting configurations, plus edit sessions, per-device properties, configuration filters, music
 * on hold storage and transactions. Configurations are mostly addressed by a numeric id, while
 * per-device operations take the Device itself.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceLockedException;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.locking.LockingException;

import java.util.List;

import javax.xml.bind.JAXBException;

public interface DeviceConfigurationManager {
	
	DeviceConfiguration createConfiguration(Device device, short major, short minor, 
			String name, String description) throws JAXBException;
	
	DeviceConfiguration getConfiguration(long configurationId);
	
	DeviceConfiguration loadStartupConfiguration(Device device);

	List<DeviceConfiguration> getConfigurations(Device device);
	
	Object getConfigurationContent(long configurationId);

	void setConfigurationMetadata(Device device, long configurationId, String name, String description)
			throws LockingException;
	
	/**
	 * Cloning declares both JAXBException, as creation does, and LockingException, as metadata
	 * changes and deletion do.
	 */
	DeviceConfiguration cloneConfiguration(Device device, DeviceConfiguration.Type type, long configurationId, String name)
			throws JAXBException, LockingException;

	void deleteConfiguration(long configurationId) throws LockingException;

	/**
	 * Returns the mutable per-device holder for the version plugin, endpoint, running
	 * configuration and edit session.
	 */
	DeviceConfigurationProperties getDeviceConfigurationProperties(Device device);

    /**
     * Only session creation declares DeviceLockedException; a created session is found again
     * through getSession by its id.
     */
    EditSession createSession(Device device, 
									DeviceConfiguration configurationToClone) throws DeviceLockedException;
    
    EditSession getSession(long sessionId);

	void registerConfigurationFilter(ConfigurationFilter filter);

	void removeConfigurationFilter(ConfigurationFilter configurationFilter);

	/**
	 * Stores the music on hold image with its device, group and default assignments.
	 */
	void saveMoH(MusicOnHoldEntity moh);

	/**
	 * The return type ties this interface to a class nested in DeviceConfigurationManagerImpl.
	 */
	DeviceConfigurationManagerImpl.DeviceConfigurationTransaction startTransaction();
}
