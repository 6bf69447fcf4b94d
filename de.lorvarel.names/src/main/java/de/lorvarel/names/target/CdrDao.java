/*
 * Stores and queries CDR entities for a target through the JPA entity manager inherited from
 * GenericDao. persistUnique checks a batch against rows already stored, matching on main index,
 * sub index, date and target, and persists only the CDRs with no stored match. The other methods
 * read a target's records within a date window, sum them up as a count plus the first and last
 * date, or bulk-delete by date or by target.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.datatypes.CdrInfo;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class CdrDao extends GenericDao<CdrEntity> {

	/**
	 * Caps how many CDRs are ORed into one lookup query, which bounds the size of each WHERE
	 * clause.
	 */
	private static final int ENTITIES_PER_QUERY = 100;
	private static final Logger logger = LoggerFactory.getLogger(CdrDao.class);

	@SuppressWarnings("restriction")
	public void persistUnique(List<CdrEntity> cdrs) {
		final CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		// Working copy that is drained batch by batch, so the caller's list can be trimmed
		// separately as stored matches are found.
		final List<CdrEntity> cdrsToCheck = new LinkedList<>(cdrs);
		final int cdrCount = cdrs.size();
		// One more pass than there are full batches. 250 CDRs give 3 passes of 100, 100 and 50.
		// 200 CDRs also give 3 passes; the third finds the copy empty, leaves where null and is
		// skipped.
		final int queries = (cdrCount / ENTITIES_PER_QUERY) + 1;

		logger.debug("Before non-unique removal: {} CDRs", cdrCount);

		for (int i = 0; i < queries; i++) {
			final CriteriaQuery<CdrEntity> query = criteriaBuilder.createQuery(CdrEntity.class);
			final Root<CdrEntity> cdrRoot = query.from(CdrEntity.class);

			final Path<Long> mainIndex = cdrRoot.get("mainIndex");
			final Path<Short> subIndex = cdrRoot.get("subIndex");
			final Path<Long> utcDate = cdrRoot.get("utcDate");
			final Path<TargetEntity> target = cdrRoot.get("target");

			Predicate where = null;
			int entities = 0;

			for (final Iterator<CdrEntity> iterator = cdrsToCheck.iterator(); iterator.hasNext()
					&& entities < ENTITIES_PER_QUERY;) {
				entities++;

				final CdrEntity cdr = iterator.next();
				// Removing each CDR from the copy as it is read means the next pass starts with
				// the next unchecked one.
				iterator.remove();

				// A stored row counts as a match only if all four fields are equal.
				final Predicate predicate = criteriaBuilder.and(criteriaBuilder.equal(mainIndex, cdr.getIndex()),
						criteriaBuilder.equal(subIndex, cdr.getSubIndex()),
						criteriaBuilder.equal(utcDate, cdr.getDate()), criteriaBuilder.equal(target, cdr.getTarget()));
				if (where == null) {
					where = predicate;
				} else {
					where = criteriaBuilder.or(where, predicate);
				}
			}

			if (where != null) {
				query.select(cdrRoot).where(where);
				final List<CdrEntity> nonUnique = entityManager.createQuery(query).getResultList();
				// Changes the caller's list: entries equal to a stored row drop out, so afterwards
				// it holds only what will be persisted.
				cdrs.removeAll(nonUnique);

				if (logger.isDebugEnabled()) {
					logger.debug("Found {} non-unique CDR entries", nonUnique.size());
					for (final CdrEntity cdr : nonUnique) {
						logger.debug(cdr.toString());
					}
					logger.debug("Remaining CDRs after removal: {}", cdrs.size());
				}
			}
		}
		// Persisting starts only after every batch is checked, so the lookups compare against
		// earlier stored rows and never against this batch.
		for (final CdrEntity cdr : cdrs) {
			persist(cdr);
		}
	}

	/**
	 * Both bounds are exclusive, so records dated exactly at from or until are left out.
	 */
	public List<CdrEntity> getCdrByTarget(TargetEntity target, long from, long until) {
		final TypedQuery<CdrEntity> q = entityManager.createQuery(
				"SELECT c FROM CdrEntity c WHERE c.target = :target AND c.utcDate > :from AND c.utcDate < :until",
				CdrEntity.class);
		q.setParameter("target", target);
		q.setParameter("from", from);
		q.setParameter("until", until);
		return q.getResultList();
	}

	/**
	 * Bulk JPQL delete of every CDR dated strictly before the given value; the count is only
	 * logged.
	 */
	public void removeByDate(long before) {
		final Query q = entityManager.createQuery("DELETE FROM CdrEntity c WHERE c.utcDate < :before");
		q.setParameter("before", before);
		final int count = q.executeUpdate();
		logger.debug("Deleted {} CDRs for systime {}", count, before);
	}

	public void deleteByTarget(TargetEntity targetEntity) {
		final TypedQuery<CdrEntity> q = entityManager.createQuery("DELETE FROM CdrEntity c WHERE c.target = :target",
				CdrEntity.class);
		q.setParameter("target", targetEntity);
		final int deleted = q.executeUpdate();
		logger.debug("Deleted {} CDRs", deleted);
	}

	/**
	 * The aggregate query yields one row of count, earliest and latest date. If there is no
	 * result, the new CdrInfo is returned without any setter being called.
	 */
	public CdrInfo getCdrInfo(TargetEntity targetEntity) {

		final Query query = entityManager
				.createQuery("SELECT COUNT(c), MIN(c.utcDate), MAX(c.utcDate) from CdrEntity c WHERE c.target = :target");
		query.setParameter("target", targetEntity);
		final List<?> result = query.getResultList();
		logger.debug("Result for getCdrInfo [{}]", result);
		final CdrInfo cdrInfo = new CdrInfo();
		if ((result != null) && !result.isEmpty()) {
			final Object[] objects = (Object[]) result.get(0);
			final long count = (Long) objects[0];
			cdrInfo.setCount(count);

			// With no matching rows, MIN and MAX come back null, so a zero count uses 0 instead of
			// unboxing them. Dates are multiplied by 1000, so 1500 becomes 1500000.
			final long first = (count == 0) ? 0 : ((Long) objects[1]);
			cdrInfo.setFirstEntry(first * 1000);

			final long last = (count == 0) ? 0 : ((Long) objects[2]);
			cdrInfo.setLastEntry(last * 1000);
		}
		return cdrInfo;
	}

}
