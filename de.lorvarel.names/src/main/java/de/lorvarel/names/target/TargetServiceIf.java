/*
 * Declares the service contract for targets and target groups: lookups by ID, backplane ID, name
 * or IP address, creation and removal, per-property setters, group membership, update listeners,
 * locking, online state, and storage and cleanup of trace, CDR and log records. Callers work with
 * TargetIf and TargetGroupIf handles, and getTargetEntity and getTargetGroupEntity map those
 * handles back to their persistent entities. Each setter takes the target as an argument instead
 * of being called on it, so property changes go through the service, which also declares
 * fireTargetUpdate to hand a changed TargetEntity to registered listeners.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;
import de.lorvarel.names.target.entity.TraceEntry;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

public interface TargetServiceIf {

    TargetIf getTargetById(long id);

    TargetIf getTargetByBackplane(String backplaneId);

    TargetIf getTargetByname(String targetName);

    TargetIf getTargetByIp(String ipAddress);

    List<TargetIf> getTargets();

    List<TargetIf> getTargets(long groupId);

    /**
     * Sets the maximum number of targets that can exists.
     */
    void setMaximumTargetNumber(final int maximumTargetNumber);

    /**
     * Both createTarget overloads declare RecordExistsException and MaxTargetsLicenseException as
     * checked exceptions, so callers must handle both; the longer overload also takes the
     * backplane ID, IP address, location and SSL context.
     */
    TargetIf createTarget(String targetName, int port, String loginName, String password)
            throws RecordExistsException, MaxTargetsLicenseException;

    TargetIf createTarget(String targetName, int port, String loginName, String password,
                        String backplaneId, String ipAddress, String targetLocation,
                        SSLContextEntity sslContext)
            throws RecordExistsException, MaxTargetsLicenseException;

    void removeTarget(TargetIf target);

    void saveTargetAfterJobExecution(TargetIf target);

    /**
     * Listeners are registered per target, and fireTargetUpdate passes a TargetEntity, which is
     * the same argument type the TargetUpdateListener callback receives.
     */
    void register(TargetUpdateListener listener, TargetIf target);

    void unregister(TargetUpdateListener listener, TargetIf target);

    void fireTargetUpdate(TargetEntity targetEntity);

    void setName(TargetIf target, final String name);

    void setPort(TargetIf target, final int port);

    void setLoginName(TargetIf target, final String loginName);

    void setPassword(TargetIf target, final String password);

    void setBackplaneId(TargetIf target, final String backplaneId);

    void setSslContextById(final TargetIf target, long sslContextId);

    void setSslContext(TargetIf target, final SSLContextEntity sslContext);

    void setTimezone(TargetIf target, final TimeZone timeZone);

    void setLocation(TargetIf target, final String location);

    TargetGroupIf createTargetGroup(String name);

    TargetGroupIf createTargetGroup(String name, String description);

    void removeTargetGroup(TargetGroupIf targetGroup);

    void setGroupName(final TargetGroupIf targetGroup, String name);

    void setGroupDescription(final TargetGroupIf targetGroup, String description);

    void addTargetToGroup(final TargetIf target, final TargetGroupIf targetGroup);

    void removeTargetFromGroup(final TargetIf target, final TargetGroupIf targetGroup);

    TargetGroupIf getTargetGroupById(long id);

    List<TargetGroupIf> getTargetGroups();

    List<TargetGroupIf> getTargetGroups(final TargetIf target);

    TargetEntity getTargetEntity(TargetIf targetIf);
    TargetEntity getTargetEntityByDevice(Device device);

    TargetGroupEntity getTargetGroupEntity(TargetGroupIf groupIf);

    /**
     * lockTarget returns a boolean that callers need to check, and releaseTarget is declared
     * alongside it for the matching release.
     */
    boolean lockTarget(TargetIf target);
    void releaseTarget(TargetIf target);

    void setOnline(TargetIf target);
    void setOffline(TargetIf target);
    /**
     * Online state comes back as a TargetService.TargetState value and not a boolean, even though
     * the method name reads like a yes/no query.
     */
    TargetService.TargetState isOnline(TargetIf target);

    void saveTraceEntries(List<TraceEntry> traceEntries);

    List<String> getTraceFilenames(TargetIf target);

    void deleteTrace(TargetIf target, String filename);

    void saveCdrs(List<CdrEntity> cdrs);

    void saveUniqueCdrs(List<CdrEntity> uniqueCdrs);

    void deleteCdrsByDate(long deltime);

    void saveLogEntries(List<LogEntry> logEntries);

    void deleteLogsByDate(long arcTime);

    long getMaxLogSystime(TargetIf target);

    void initTargetMap();

    void invalidateTargets(Set<Long> invalidTargets);

    List<Long> getRemovedTargets(long currentTime);

    long getMaxSeqNumber(TargetIf target);
}
