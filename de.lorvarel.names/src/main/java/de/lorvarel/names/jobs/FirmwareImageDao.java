package de.lorvarel.names.jobs;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * DAO class for {@link FirmwareImageEntity}
 */
@Repository
public class FirmwareImageDao extends GenericDao<FirmwareImageEntity> {
	private static final Logger logger = LoggerFactory.getLogger(FirmwareImageDao.class);

	/**
	 * Returns the {@link FirmwareImageEntity} with the given filename or null
	 * if there is no {@link FirmwareImageEntity} with the given filename.
	 * 
	 * @param filename
	 *            of the {@link FirmwareImageEntity}
	 * @return found FirmwareImageEntity or null
	 */
	public FirmwareImageEntity getByFilename(final String filename) {
		TypedQuery<FirmwareImageEntity> q = entityManager.createQuery(
				"SELECT f FROM FirmwareImageEntity f WHERE f.filename = :filename", FirmwareImageEntity.class);
		q.setParameter("filename", filename);

		FirmwareImageEntity firmwareImageEntity = null;

		try {
			// getSingleResult throws NoResultException when no row matches, which becomes the null
			// return. If several images share the filename, NonUniqueResultException is not caught
			// and reaches the caller.
			firmwareImageEntity = q.getSingleResult();
		} catch (NoResultException e) {
			logger.debug("No Firmwareimage found for filename '{}'", filename);
		}

		return firmwareImageEntity;
	}

	/**
	 * Returns the {@link FirmwareImageEntity} with the given hash or null
	 * if there is no {@link FirmwareImageEntity} with the given hash.
	 * 
	 * @param hash
	 *            of the {@link FirmwareImageEntity}
	 * @return found FirmwareImageEntity or null
	 */
	public FirmwareImageEntity getByHash(final String hash) {
		TypedQuery<FirmwareImageEntity> q = entityManager.createQuery(
				"SELECT f FROM FirmwareImageEntity f WHERE f.hash = :hash", FirmwareImageEntity.class);
		q.setParameter("hash", hash);

		FirmwareImageEntity firmwareImageEntity = null;

		try {
			// As for filenames, no match gives null, while more than one image with this hash
			// throws NonUniqueResultException to the caller.
			firmwareImageEntity = q.getSingleResult();
		} catch (NoResultException e) {
			logger.debug("No Firmwareimage found for hash '{}'", hash);
		}

		return firmwareImageEntity;
	}
}
