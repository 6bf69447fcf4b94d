/*
 * Looks up music-on-hold entities by their name key and keeps that key unique on insert. findByKey
 * runs a JPQL query and turns the no-match case into null. persist calls findByKey before
 * delegating to the inherited persist, so a name already in the store is rejected.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class MohDao extends GenericDao<MusicOnHoldEntity> {

    private static final Logger logger = LoggerFactory.getLogger(MohDao.class);

    public MusicOnHoldEntity findByKey(String mohName) {

        TypedQuery<MusicOnHoldEntity> q = entityManager.createQuery(
                "SELECT m FROM MusicOnHoldEntity m WHERE m.mohName = :mohName", MusicOnHoldEntity.class);
        q.setParameter("mohName", mohName);
        // Null stays the result when no row matches, so callers read null as "not found".
        MusicOnHoldEntity musicOnHold = null;
        try {
            musicOnHold = q.getSingleResult();
            logger.debug("Found music-on-hold for key '{}'", mohName);
        } catch (NoResultException nre) {
            logger.debug("No music-on-hold found for key '{}'", mohName);
        }
        return musicOnHold;
    }

    /* (non-Javadoc)
     * @see de.lorvarel.names.GenericDao#persist(java.lang.Object)
     */
    @Override
    public void persist(MusicOnHoldEntity musicOnHold) {
        // For example, persisting an entity named "x" while "x" is stored throws
        // IllegalArgumentException, and super.persist is never reached.
        if (findByKey(musicOnHold.getMohName()) != null) {
            throw new IllegalArgumentException("Music-on-hold key is already in use");
        }
        super.persist(musicOnHold);
    }

}
