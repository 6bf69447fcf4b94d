/*
 * Builds and runs JPQL queries over job entities through the inherited entityManager, returning
 * job lists or counts. Callers can filter by a substring or exact match on the target's device
 * name, by job subclass, by interval and by state, and can sort and page the results. Sorting by
 * start time adds a computed column to the select list, so those queries return Object[] rows that
 * must be unwrapped to their JobEntity before returning. Filtered counts go through named queries,
 * while the per-state methods build their query strings inline.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * Data access for job entities.
 */
@Repository
public class JobDao extends GenericDao<JobEntity> {

	private static final Logger logger = LoggerFactory.getLogger(JobDao.class);

	/**
	 * Each constant holds the entity attribute that gets appended after "j." when ordering by a
	 * plain column. toString returns that attribute, which is why string concatenation with a
	 * constant yields a usable column name. TARGET, JOBTYPE and STARTTIME are usually replaced by
	 * special expressions in the methods below.
	 */
	public enum SortBy {
		CREATED("created"), STATE("jobState"), INTERVAL("interval"), STARTTIME("startTime"), TARGET("target"), JOBTYPE(
				"jobType");

		SortBy(String n) {
			name = n;
		}

		@Override
		public String toString() {
			return name;
		}

		String name;
	}

	/**
	 * Every filter is optional: a null or empty search or set adds no condition. offset and limit
	 * are always passed to the query, and JPA rejects negative values with
	 * IllegalArgumentException.
	 */
	public List<JobEntity> getJobs(SortBy sortBy, boolean ascending, String search, boolean exactMatch,
			Set<JobType> jobTypes, Set<Interval> jobIntervals, Set<JobState> jobStates, int offset, int limit) {
		final boolean hasSearch = search != null && !search.isEmpty();
		final boolean hasJobTypes = jobTypes != null && !jobTypes.isEmpty();
		final boolean hasJobIntervals = jobIntervals != null && !jobIntervals.isEmpty();
		final boolean hasJobStates = jobStates != null && !jobStates.isEmpty();
		final boolean hasSortByStartTime = SortBy.STARTTIME.equals(sortBy);
		final boolean hasSortByTarget = SortBy.TARGET.equals(sortBy);
		// The query is built from fragments, so each appended fragment begins with a space.
		String query = "SELECT j";
		if (hasSortByStartTime) {
			// A job without a start time sorts by its creation time: a job created at T with a
			// null startTime is ordered as if it started at T. This extra column turns every
			// result row into an Object[].
			query += ", CASE WHEN (j.startTime IS NULL) THEN j.created ELSE j.startTime END AS realStartTime";
		}
		query += " FROM JobEntity j";
		// The join is needed only to reach the device name, either for the search or for ordering
		// by target. LEFT JOIN keeps jobs without a target when no search is given.
		if (hasSearch || hasSortByTarget) {
			query += " LEFT JOIN j.target t";
		}
		// WHERE is emitted only when at least one condition follows, so no dangling keyword is
		// left behind.
		if (hasSearch || hasJobTypes || hasJobIntervals || hasJobStates) {
			query += " WHERE";
		}
		if (hasSearch) {
			if (exactMatch) {
				query += " t.deviceEntity.name = :search";
			} else {
				query += " t.deviceEntity.name LIKE :search";
			}
			// A clause appends AND only when a later clause will follow. For example, a search
			// combined with states gives "t.deviceEntity.name LIKE :search AND j.jobState IN
			// :jobStates".
			if (hasJobTypes || hasJobIntervals || hasJobStates) {
				query += " AND";
			}
		}
		if (hasJobTypes) {
			// TYPE(j) restricts the results to particular entity subclasses; the parameter is the
			// list of Class objects built further down.
			query += " TYPE(j) IN :types";
			if (hasJobIntervals || hasJobStates) {
				query += " AND";
			}
		}
		if (hasJobIntervals) {
			query += " j.interval IN :intervals";
			if (hasJobStates) {
				query += " AND";
			}
		}
		if (hasJobStates) {
			query += " j.jobState IN :jobStates";
		}
		// When sortBy is null, no ORDER BY is added and the row order is left to the database.
		if (sortBy != null) {
			query += " ORDER BY";
			if (hasSortByStartTime) {
				query += " realStartTime";
			} else if (sortBy.equals(SortBy.TARGET)) {
				query += " t.deviceEntity.name";
			} else if (sortBy.equals(SortBy.JOBTYPE)) {
				query += " TYPE(j)";
			} else {
				// CREATED, STATE and INTERVAL reach this branch and become j.created, j.jobState
				// and j.interval through toString.
				query += " j." + sortBy.toString();
			}
			query += ascending ? " ASC" : " DESC";
		}
		logger.debug("Query string: {}", query);
		// The query is untyped because sorting by start time returns two-column rows rather than
		// entities.
		Query q = entityManager.createQuery(query);
		if (hasSearch) {
			if (exactMatch) {
				q.setParameter("search", search);
			} else {
				// Substring match: a search of "abc" is bound as "%abc%". Any % or _ inside the
				// search text keeps its LIKE meaning.
				q.setParameter("search", "%" + search + "%");
			}
		}
		if (hasJobTypes) {
			// Maps each JobType to its entity subclass, for example FIRMWARE to FirmwareJobEntity
			// and CERTIFICATE to CsrJobEntity. Null entries are skipped, so the list can end up
			// shorter than the set.
			List<Class<? extends JobEntity>> types = new ArrayList<>(jobTypes.size());
			for (JobType jobType : jobTypes) {
				if (jobType == null) {
					logger.debug("null job type, ignoring...");
					continue;
				}
				switch (jobType) {
				case FIRMWARE:
					types.add(FirmwareJobEntity.class);
					break;
				case TRACE:
					types.add(TraceJobEntity.class);
					break;
				case LOG:
					types.add(LogJobEntity.class);
					break;
				case RESET:
					types.add(ResetJobEntity.class);
					break;
				case CDR:
					types.add(CdrJobEntity.class);
					break;
				case CERTIFICATE:
					types.add(CsrJobEntity.class);
				}
			}
			q.setParameter("types", types);
		}
		if (hasJobIntervals) {
			q.setParameter("intervals", jobIntervals);
		}
		if (hasJobStates) {
			q.setParameter("jobStates", jobStates);
		}
		// Paging is applied even when the values are zero, unlike the per-state methods, which
		// skip values that are not positive.
		q.setFirstResult(offset);
		q.setMaxResults(limit);

		List<?> result = q.getResultList();
		// Keeps only the JobEntity element of each row and drops the computed realStartTime value.
		if (hasSortByStartTime) {
			List<JobEntity> jobs = new ArrayList<>(result.size());
			for (Object row : result) {
				for (Object object : (Object[]) row) {
					if (object instanceof JobEntity) {
						jobs.add((JobEntity) object);
					}
				}
			}
			return jobs;
		}

		// Without the computed column, each row is the job entity itself, so the list can be cast
		// directly.
		return (List<JobEntity>) result;
	}

	/**
	 * Returns every job in the given state, in no particular order.
	 */
	public List<JobEntity> getJobsByState(JobState s) {

		TypedQuery<JobEntity> q = entityManager.createQuery("SELECT j FROM JobEntity j WHERE j.jobState = :state", JobEntity.class);
		q.setParameter("state", s);

		return q.getResultList();
	}

	/**
	 * Orders directly by "j." plus the sort attribute. TARGET is rejected because this query has
	 * no join to the target. STARTTIME sorts on j.startTime itself here, with no fallback to the
	 * creation time.
	 */
	public List<JobEntity> getJobsByState(JobState s, SortBy sortBy, boolean ascending) {

		if (sortBy == SortBy.TARGET) {
			throw new IllegalArgumentException("Sorting by NAME is not supported by this method");
		}

		// prepare order
		String order = ascending ? "ASC" : "DESC";

		TypedQuery<JobEntity> q = entityManager.createQuery(
				"SELECT j FROM JobEntity j WHERE j.jobState = :state ORDER BY j." + sortBy + " " + order,
				JobEntity.class);
		q.setParameter("state", s);

		return q.getResultList();
	}

	/**
	 * STARTTIME is handed off to the helper that computes the start-time column. An offset or
	 * maxResult of 0 or less means that paging bound is not applied, so (s, CREATED, true, 0, 0,
	 * null) returns all jobs in state s.
	 */
	public List<JobEntity> getJobsByState(JobState s, SortBy sortBy, boolean ascending, int offset, int maxResult,
			String targetFilter) {

		if (sortBy == SortBy.STARTTIME) {
			return getJobsByStateHandleImmediate(s, ascending, offset, maxResult, targetFilter);
		}

		// prepare order
		String order = ascending ? "ASC" : "DESC";
		// This is the default ordering; it is replaced below for TARGET and JOBTYPE.
		String orderString = "j." + sortBy + " " + order;
		if (sortBy == SortBy.TARGET) {
			orderString = "t.deviceEntity.name " + order;
		}
		if (sortBy == SortBy.JOBTYPE) {
			orderString = "TYPE(j) " + order;
		}

		// build search query parameters
		String searchString = "";
		if (targetFilter != null && !targetFilter.isEmpty()) {
			// The fragment ends in AND because the state condition always follows it.
			searchString = "t.deviceEntity.name LIKE :like AND ";
		}

		// The LEFT JOIN is always present so that ordering by t.deviceEntity.name works, and jobs
		// without a target still match when no filter is given.
		TypedQuery<JobEntity> q = entityManager
				.createQuery("SELECT j FROM JobEntity j LEFT JOIN j.target t WHERE " + searchString +
						"j.jobState = :state ORDER BY " + orderString, JobEntity.class);

		// set parameters for paging if specified
		// otherwise fetch all jobs
		if (offset > 0) {
			q.setFirstResult(offset);
		}
		if (maxResult > 0) {
			q.setMaxResults(maxResult);
		}

		// set other search parameters
		q.setParameter("state", s);
		if (targetFilter != null && !targetFilter.isEmpty()) {
			q.setParameter("like", "%" + targetFilter + "%");
		}

		return q.getResultList();
	}

	/**
	 * Same filtering and paging as the paged getJobsByState, but it orders by start time, falling
	 * back to the creation time when startTime is null. The rows are Object[] with the job at
	 * index 0.
	 */
	private List<JobEntity> getJobsByStateHandleImmediate(JobState s, boolean ascending, int offset, int maxResult,
			String targetFilter) {

		// prepare order
		String order = ascending ? "ASC" : "DESC";
		// prepare search
		String searchString = "";
		if (targetFilter != null && !targetFilter.isEmpty()) {
			searchString = "t.deviceEntity.name LIKE :like AND ";
		}

		Query q = entityManager.createQuery(
				"SELECT j, CASE WHEN (j.startTime IS NULL) THEN j.created ELSE j.startTime END AS sortCol FROM JobEntity j LEFT JOIN j.target t WHERE "
						+ searchString + "j.jobState = :state ORDER BY sortCol " + order);

		logger.debug("Query: {}", q);

		// set parameters for paging if specified
		// otherwise fetch all jobs
		if (offset > 0) {
			q.setFirstResult(offset);
		}
		if (maxResult > 0) {
			q.setMaxResults(maxResult);
		}

		// set other search parameters
		q.setParameter("state", s);
		if (targetFilter != null && !targetFilter.isEmpty()) {
			q.setParameter("like", "%" + targetFilter + "%");
		}

		// each row holds the job entity and the sort column; only return the job entity
		List<JobEntity> result = new LinkedList<>();
		for (Object o : q.getResultList()) {
			// Index 0 is j because j comes first in the select list.
			result.add(((JobEntity) ((Object[]) o)[0]));
		}

		return result;
	}

	/**
	 * Picks one of three named queries depending on whether a target filter is present and on
	 * exactMatch; the raw filter text is bound without wildcards. States, intervals and types are
	 * always bound, even when empty. jobTypes must not be null because its size is read, and null
	 * entries in it are skipped.
	 */
	public int getJobCount(String targetFilter, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals,
			Set<JobState> jobStates) {

		int count = 0;
		Query query;

		// build search query parameters
		if (targetFilter != null && !targetFilter.isEmpty()) {
			if (exactMatch) {
				query = entityManager.createNamedQuery("JobEntity.jobcountExact");
				query.setParameter("targetFilter", targetFilter);
			} else {
				query = entityManager.createNamedQuery("JobEntity.jobcountLike");
				query.setParameter("targetFilter", targetFilter);
			}
		} else {
			query = entityManager.createNamedQuery("JobEntity.jobcount");
		}
		query.setParameter("jobStates", jobStates);
		query.setParameter("jobIntervals", jobIntervals);

		List<Class<? extends JobEntity>> types = new ArrayList<>(jobTypes.size());
		for (JobType jobType : jobTypes) {
			if (jobType == null) {
				logger.debug("null job type, ignoring...");
				continue;
			}
			switch (jobType) {
			case FIRMWARE:
				types.add(FirmwareJobEntity.class);
				break;
			case TRACE:
				types.add(TraceJobEntity.class);
				break;
			case LOG:
				types.add(LogJobEntity.class);
				break;
			case RESET:
				types.add(ResetJobEntity.class);
				break;
			case CDR:
				types.add(CdrJobEntity.class);
				break;
			case CERTIFICATE:
				types.add(CsrJobEntity.class);
			}
		}
		query.setParameter("jobTypes", types);

		try {
			// COUNT yields a Long that is narrowed to int, so a count above Integer.MAX_VALUE
			// would wrap around.
			count = ((Long) query.getSingleResult()).intValue();
		} catch (NoResultException nre) {
			logger.debug("No result for count on JobEntity");
		}

		return count;
	}

	/**
	 * Get the number of jobs with the given job state. The target name filter
	 * is applied if present.
	 *
	 * @param state
	 *            the {@link JobState} to select
	 * @param targetFilter
	 *            the target name filter
	 * @return the count of jobs in the selected state
	 */
	public long getJobCount(JobState state, String targetFilter) {

		// build search query parameters
		String searchString = "";
		// This check and the one further down must agree, so that the :like parameter is bound
		// exactly when the fragment appears in the query.
		if (targetFilter != null && !targetFilter.isEmpty()) {
			searchString = "t.deviceEntity.name LIKE :like AND ";
		}

		Query q = entityManager.createQuery(
				"SELECT COUNT(j) FROM JobEntity j LEFT JOIN j.target t WHERE " + searchString + "j.jobState = :state");
		// set other search parameters
		q.setParameter("state", state);
		if (targetFilter != null && !targetFilter.isEmpty()) {
			q.setParameter("like", "%" + targetFilter + "%");
		}

		long count = 0;
		try {
			// With no GROUP BY, COUNT returns a single Long row; if a NoResultException occurs,
			// the count stays 0.
			count = (Long) q.getSingleResult();
		} catch (NoResultException nre) {
			logger.debug("No result for count on JobEntity with search for >{}<", searchString);
		}

		return count;
	}

	/**
	 * Queries the FirmwareJobEntity subclass but returns the results typed as JobEntity, listing
	 * the jobs that reference the given image.
	 */
	public List<JobEntity> getJobByFirmware(FirmwareImageEntity firmwareImageEntity) {
		TypedQuery<JobEntity> q = entityManager.createQuery("SELECT j FROM FirmwareJobEntity j WHERE j.firmwareImage = :firmware",
				JobEntity.class);
		q.setParameter("firmware", firmwareImageEntity);

		return q.getResultList();
	}

	/**
	 * Returns every job whose target equals the given entity, in no particular order.
	 */
	public List<JobEntity> getJobsByTarget(TargetEntity targetEntity) {
		TypedQuery<JobEntity> q = entityManager.createQuery("SELECT j FROM JobEntity j WHERE j.target = :target", JobEntity.class);
		q.setParameter("target", targetEntity);

		return q.getResultList();
	}

}
