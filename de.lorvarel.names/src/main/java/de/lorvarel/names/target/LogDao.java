/*
 * Reads and prunes log entries for each target through the inherited entity manager. The two max
 * lookups give the highest systime and the highest sequence number stored for a target, or 0 when
 * it has none. findByTarget returns the entries in a systime window ordered by sequence, and the
 * delete methods bulk-remove entries by age or by target.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class LogDao extends GenericDao<LogEntry> {

	private static final Logger logger = LoggerFactory.getLogger(LogDao.class);

	/**
	 * MAX over no matching rows returns one null row rather than none, so the null check maps an
	 * empty target to 0. The catch covers the case where no row comes back at all.
	 */
	public long findMaxSystime(TargetEntity target) {
		final TypedQuery<Long> q = entityManager.createQuery(
				"SELECT MAX(l.systime) FROM LogEntry l WHERE l.target = :target", Long.class);
		q.setParameter("target", target);

		Long result = null;
		try {
			result = q.getSingleResult();
			logger.debug("Max systime for {} is {}", target, result);
		} catch (final NoResultException e) {
			logger.debug("No entry found for max systime on {}", target);
		}
		return (result != null) ? result : 0;
	}

	/**
	 * Same pattern as findMaxSystime, applied to the seq field; 0 also means the target has no
	 * entries.
	 */
	public long findMaxSequenceNumber(TargetEntity target) {
		final TypedQuery<Long> q = entityManager.createQuery(
				"SELECT MAX(l.seq) FROM LogEntry l WHERE l.target = :target", Long.class);
		q.setParameter("target", target);

		Long result = null;
		try {
			result = q.getSingleResult();
			logger.debug("Max seq number for {} is {}", target, result);
		} catch (final NoResultException e) {
			logger.debug("No entry found for max seq number on {}", target);
		}
		return (result != null) ? result : 0;
	}

	/**
	 * Unlike the CDR lookup, both bounds are inclusive here. Ordering by seq, not by systime,
	 * fixes the order of the entries.
	 */
	public List<LogEntry> findByTarget(TargetEntity target, long from, long until) {
		final TypedQuery<LogEntry> q = entityManager.createQuery(
				"SELECT l FROM LogEntry l WHERE l.target = :target AND l.systime >= :from AND l.systime <= :until ORDER BY l.seq",
				LogEntry.class);
		q.setParameter("target", target);
		q.setParameter("from", from);
		q.setParameter("until", until);
		return q.getResultList();
	}

	/**
	 * Deletes entries with systime strictly below before and returns the count so callers can
	 * report it.
	 */
	public int removeByDate(long before) {
		final Query q = entityManager.createQuery("DELETE FROM LogEntry l WHERE l.systime < :before");
		q.setParameter("before", before);
		final int count = q.executeUpdate();
		logger.debug("Deleted {} log entries for systime {}", count, before);
		return count;
	}

	public void deleteByTarget(TargetEntity targetEntity) {
		final TypedQuery<LogEntry> q = entityManager.createQuery("DELETE FROM LogEntry l WHERE l.target = :target",
				LogEntry.class);
		q.setParameter("target", targetEntity);
		final int deleted = q.executeUpdate();
		logger.debug("Deleted {} log entries", deleted);
	}

}
