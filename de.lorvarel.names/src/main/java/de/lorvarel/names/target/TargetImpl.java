package de.lorvarel.names.target;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.sockets.target.Gateway;

import java.io.IOException;
import java.util.Set;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps one persisted TargetEntity and delegates every getter to it. On update notifications the
 * entity is swapped in place, but only for the same ID, so one instance always stands for one
 * target.
 */
public class TargetImpl implements TargetIf, TargetUpdateListener {

    private static final Logger logger = LoggerFactory.getLogger(TargetImpl.class);

    private volatile TargetEntity targetEntity;

    // ever increasing timestamp that gets updated when any of the target's propertiecs is modified
    private volatile long lastChange = 0;

    protected TargetImpl(TargetEntity targetEntity) {
        setup(targetEntity);
    }

    /**
     * Runs under the instance lock, so the swap and the timestamp update happen together.
     */
    @Override
    public synchronized void targetUpdated(TargetEntity targetEntity) {
        logger.debug("Received TargetUpdated notification");
        setup(targetEntity);
    }

    /**
     * Requires a non-null entity with a non-null ID. After the first call, the ID must also equal
     * the current one. Any violation throws before a field is touched, so a rejected entity leaves
     * both the entity and the timestamp unchanged.
     */
    private synchronized void setup(TargetEntity targetEntity) {
        if (targetEntity == null) {
            throw new NullPointerException("TargetEntity must not be null");
        }

        if (targetEntity.getId() == null) {
            throw new IllegalArgumentException("TargetEntity is not persisted (ID is null)");
        }

        // On the constructor call this.targetEntity is still null, so any persisted ID is
        // accepted. Later calls can only refresh the same target.
        if (this.targetEntity != null && !this.targetEntity.getId().equals(targetEntity.getId())) {
            throw new IllegalArgumentException("Existing TargetEntity (" + this.targetEntity.getId() + ") " +
                    "does not match set up entity (" + targetEntity.getId() + ")");
        }

        this.targetEntity = targetEntity;
        // Updated after the assignment, so a caller comparing timestamps sees the new entity
        // whenever the timestamp has moved.
        this.lastChange = System.currentTimeMillis();
    }

    /**
     * The timestamp of the last modification of this {@link TargetImpl}.
     * @return A Long that is generated from {@link System.currentTimeMillis()} on last modification.
     */
    protected long getTimeStamp(){
        return this.lastChange;
    }

    /**
     * Returns target as {@link String}
     *
     * @return {@link String}
     */
    @Override
    public String toString() {
        return targetEntity.toString();
    }

    protected TargetEntity getTargetEntity() {
        return targetEntity;
    }

    @Override
    public Long getId() {
        return targetEntity.getId();
    }

    /**
     * Returns port as int
     * @return Int
     */
    @Override
    public int getPort() {
        return targetEntity.getPort();
    }

    /**
     * Returns LoginName as String
     * @return String
     */
    @Override
    public String getLoginName() {
        return targetEntity.getLoginName();
    }

    /**
     * Returns Passwort as String
     * @return String
     */
    @Override
    public String getPassword() {
        return targetEntity.getPassword();
    }

    /**
     * Returns Backplane-ID as String
     * @return String
     */
    @Override
    public String getBackplaneId() {
        return targetEntity.getBackplaneId();
    }

    /**
     * Returns ID for SSLContext as Long
     * @return long
     */
    @Override
    public long getSslContextId() {
        return targetEntity.getSslContextId();
    }

    /**
     * Returns {@link TimeZone}
     * @return {@link TimeZone}
     */
    @Override
    public TimeZone getTimeZone() {
        return targetEntity.getTimeZone();
    }

    /**
     * Returns Target-Name
     * @return String
     */
    @Override
    public String getName() {

        return targetEntity.getName();
    }

    /**
     * Returns Target-location
     * @return String
     */
    @Override
    public String getLocation() {
        return targetEntity.getLocation();
    }

    @Override
    public Gateway getGateway() throws IOException {
        return targetEntity.getGateway();
    }

    /**
     * Returns IP-Address
     * @return String
     */
    @Override
    public String getIpAddress(){
        return targetEntity.getIpAddress();
    }

    /**
     * Returns the {@link de.lorvarel.names.jobs.callhome.CallHomeTrigger}s configured for the target.
     *
     * @return A {@link Set} of {@link de.lorvarel.names.jobs.callhome.CallHomeTrigger}s.
     */
    @Override
    public Set<CallHomeTrigger> getCallHomeTriggers() {
        return targetEntity.getCallHomeTriggers();
    }


    @Override
    public long getDeviceId() {
        return targetEntity.getDeviceId();
    }


}
