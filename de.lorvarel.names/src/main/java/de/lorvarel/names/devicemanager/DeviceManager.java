package de.lorvarel.names.devicemanager;

import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.ResponseReceiver;

import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

public interface DeviceManager {

	Device getDevice(long id);

	Device getDevice(String deviceId);

	DeviceEntity getDeviceEntity(long id);

	Device createDevice(String deviceId);

	/**
	 * Removes a device.
	 *
	 * @param id
	 *            ID of the device that shall be removed
	 */
	void removeDevice(long id);

	void logout(String deviceId);

	void disconnect(Device device);

	RequesterEndpoint getRequesterEndpoint(Device device,
			ResponseReceiver responseReceiver, ClassLoader classLoader,
			String... packages) throws JMSException, JAXBException;


	void setPersistentProperty(String backplaneId, String chassisId);

	void addDeviceRemoveListener(DeviceRemoveListener deviceRemoveListener);

	Chassis getChassisByBackplaneId(String backplaneId);

	Chassis createChassis(String backplaneId);

	/**
	 * Update deviceId of a registered device.
	 *
	 * @param device
	 *            The device that should be updated.
	 * @param newDeviceId
	 *            The new deviceId.
	 * @return the resulting device
	 */
	Device updateDeviceId(Device device, String newDeviceId);
}
