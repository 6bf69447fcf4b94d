/*
 * Looks up a Setting by its key with a JPQL query on the inherited entityManager, returning null
 * instead of throwing when nothing matches.
 */
package de.lorvarel.names.settings;

import de.lorvarel.names.GenericDao;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class SettingsDao extends GenericDao<Setting> {

  private final static Logger logger = LoggerFactory
      .getLogger(SettingsDao.class);

  public Setting getByKey(final String key) {
    TypedQuery<Setting> q = this.entityManager.createQuery(
        "SELECT s FROM Setting s WHERE s.key = :key", Setting.class);
    q.setParameter("key", key);
    Setting result = null;
    try {
      // NoResultException is caught so callers receive null.
      result = q.getSingleResult();
    } catch (final NoResultException e) {
      logger.debug("No setting found for key '{}'", key);
    }

    return result;
  }
}
