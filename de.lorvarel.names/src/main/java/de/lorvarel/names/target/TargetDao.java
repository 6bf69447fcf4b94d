/*
 * Looks up a single target by a property of its associated device record: name, address, chassis
 * backplane ID or device ID. Each method runs a JPQL query with getSingleResult and returns null,
 * with a trace log, when nothing matches. More than one match is not caught, so JPA's
 * NonUniqueResultException reaches the caller.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.target.entity.TargetEntity;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TargetDao extends GenericDao<TargetEntity> {

	private static final Logger logger = LoggerFactory.getLogger(TargetDao.class);

	/**
	 * Matches on the device's name, not on a field of the target itself.
	 */
	public TargetEntity getByName(String name) {
		final TypedQuery<TargetEntity> q = entityManager.createQuery(
				"SELECT t FROM TargetEntity t WHERE t.deviceEntity.name = :name", TargetEntity.class);
		q.setParameter("name", name);

		TargetEntity target = null;
		try {
			target = q.getSingleResult();
		} catch (final NoResultException e) {
			logger.trace("No target found for name '{}'", name);
		}
		return target;
	}

	/**
	 * The ip string is compared with the device's address field exactly as given.
	 */
	public TargetEntity getByIp(String ip) {
		final TypedQuery<TargetEntity> q = entityManager.createQuery(
				"SELECT t FROM TargetEntity t WHERE t.deviceEntity.address = :address", TargetEntity.class);
		q.setParameter("address", ip);

		TargetEntity target = null;
		try {
			target = q.getSingleResult();
		} catch (final NoResultException e) {
			logger.trace("No target found for IP " + ip);
		}
		return target;
	}

	/**
	 * Follows two associations, from target to device to chassis, so a target whose device has no
	 * chassis cannot match.
	 */
	public TargetEntity getByBackplaneId(String backplaneId) {
		final TypedQuery<TargetEntity> q = entityManager.createQuery(
				"SELECT t FROM TargetEntity t WHERE t.deviceEntity.chassis.backplaneId = :backplaneid",
				TargetEntity.class);
		q.setParameter("backplaneid", backplaneId);

		TargetEntity target = null;
		try {
			target = q.getSingleResult();
		} catch (final NoResultException e) {
			logger.trace("No target found for backplaneID " + backplaneId);
		}
		return target;
	}

	/**
	 * Needs a non-null device, because its ID is read before the query runs; the same ID appears
	 * in the trace message.
	 */
	public TargetEntity getByDevice(Device device) {
		final TypedQuery<TargetEntity> q = entityManager.createQuery(
				"SELECT t FROM TargetEntity t WHERE t.deviceEntity.id = :deviceId", TargetEntity.class);
		q.setParameter("deviceId", device.getId());

		TargetEntity target = null;
		try {
			target = q.getSingleResult();
		} catch (final NoResultException e) {
			logger.trace("No target found for device ID " + device.getId());
		}
		return target;
	}
}
