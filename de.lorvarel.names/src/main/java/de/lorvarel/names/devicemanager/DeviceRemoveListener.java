/*
 * Hooks called before and after deleting a DeviceEntity, each receiving an EntityManager with the
 * entity.
 */
package de.lorvarel.names.devicemanager;

import javax.persistence.EntityManager;

public interface DeviceRemoveListener {
	void preDeviceDelete(DeviceEntity deviceEntity, EntityManager entityManager);

	void postDeviceDelete(DeviceEntity deviceEntity, EntityManager entityManager);
}
