/*
 * Runs JPQL queries over TraceEntry rows through the entityManager inherited from GenericDao, each
 * scoped to one target and sometimes to one filename as well. It reads the newest systime of a
 * trace file, the distinct file names and the entries themselves, and it bulk-deletes entries for
 * one file or for a whole target.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TraceEntry;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TracesDao extends GenericDao<TraceEntry> {

    private static final Logger logger = LoggerFactory.getLogger(TracesDao.class);

    /**
     * MAX over no matching rows yields a single null row rather than no row, so both the null
     * check and the NoResultException catch end in 0; for example, a filename never stored for
     * this target returns 0L.
     */
    public long findSystimeByTrace(TargetEntity target, String filename) {

        TypedQuery<Long> q = entityManager.createQuery( "SELECT MAX(t.systime) FROM TraceEntry t WHERE t.target = :target AND t.filename = :filename", Long.class);

        q.setParameter("target", target);
        q.setParameter("filename", filename);
        Long result = null;
        try {
            result = q.getSingleResult();
            logger.debug("Max systime for {} is {}", target, result);
        } catch (NoResultException e) {
            logger.debug("No entry found for max systime on {} with filename '{}'", target, filename);
        }
        return result != null ? result : 0L; // no entry in db yet
    }

    public List<String> findTraceFileNames(TargetEntity target) {

        TypedQuery<String> q = entityManager.createQuery( "SELECT DISTINCT t.filename FROM TraceEntry t WHERE t.target = :target", String.class);

        q.setParameter("target", target);

        return q.getResultList();
    }

    /**
     * This overload sorts by id, so entries come back in a stable order; the one-argument overload
     * below has no ORDER BY, so the database decides its order.
     */
    public List<TraceEntry> findEntry(TargetEntity target, String filename) {

        TypedQuery<TraceEntry> q = entityManager.createQuery( "SELECT t FROM TraceEntry t WHERE t.target = :target AND t.filename = :filename ORDER BY t.id", TraceEntry.class);

        q.setParameter("target", target);
        q.setParameter("filename", filename);
        return q.getResultList();
    }

    public List<TraceEntry> findEntry(TargetEntity target) {

        TypedQuery<TraceEntry> q = entityManager.createQuery( "SELECT t FROM TraceEntry t WHERE t.target = :target", TraceEntry.class);

        q.setParameter("target", target);
        return q.getResultList();
    }

    /**
     * This is a bulk DELETE through executeUpdate, which JPA allows only inside an active
     * transaction; it bypasses the persistence context, so TraceEntry objects that are already
     * loaded stay managed.
     */
    public void removeTraceFile(TargetEntity target, String filename) {

        TypedQuery<TraceEntry> q = entityManager.createQuery( "DELETE FROM TraceEntry t WHERE t.target = :target AND t.filename = :filename", TraceEntry.class);

        q.setParameter("target", target);
        q.setParameter("filename", filename);
        int deleted = q.executeUpdate();
        logger.debug("Deleted {} trace entries from tracefile '{}'", deleted, filename);
    }

    public void deleteByTarget(TargetEntity target) {

        TypedQuery<TraceEntry> q = entityManager.createQuery("DELETE FROM TraceEntry t WHERE t.target = :target", TraceEntry.class);
        q.setParameter("target", target);
        int deleted = q.executeUpdate();
        logger.debug("Deleted {} trace entries", deleted);
    }
}
