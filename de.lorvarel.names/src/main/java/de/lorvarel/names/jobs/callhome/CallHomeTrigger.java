/*
 * Stores, as an embeddable JPA value, which call-home event should trigger which job, and whether
 * it runs only once. The public setters check their input and then hand off to the
 * _persistence_set_* methods, which check that the attribute is loaded, report the change to a
 * listener and then write the field. The public getters go through _persistence_get_* in the same
 * way, so unloaded attributes are loaded first. The other _persistence_ members hold EclipseLink's
 * state for each instance: the listener, fetch group, session, relationship info and REST links.
 */
package de.lorvarel.names.jobs.callhome;

import de.lorvarel.names.jobs.entity.JobEntity;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Embeddable
public class CallHomeTrigger implements Cloneable, PersistenceWeaved, PersistenceObject, FetchGroupTracker,
        PersistenceWeavedFetchGroups, ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {

    static final long serialVersionUID = -5367043138347255726L;

    /**
     * Set by the persistence layer; while null, _persistence_propertyChange reports nothing.
     */
    protected transient PropertyChangeListener _persistence_listener;

    /**
     * Lists which attributes were loaded; null means every attribute counts as fetched. The
     * annotations keep it out of both the column mapping and XML binding.
     */
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    protected transient boolean _persistence_shouldRefreshFetchGroup;

    protected transient Session _persistence_session;

    protected transient List _persistence_relationshipInfo;

    protected transient Link _persistence_href;
    protected transient ItemLinks _persistence_links;


    /**
     * Numeric event codes are not contiguous: 2–15, 26–32 and 34–47 have no constant, and
     * getCallHomeEvent maps them to UNKNOWN.
     */
    public enum CallHomeEvent {
        UNKNOWN(0), TIME_EVENT(1), SYSTEMBOOT_DEFAULT(16), SYSTEMBOOT_NORMAL(
                17), WARNING_OCCURED(18), ERROR_OCCURRED(19), FATAL_OCCURRED(
                20), LOGBOOK_FULL(21), TRACE_FULL(22), BUDGET_FULL(23), LOW_ASR(
                24), PTP_LAYER_1_2_INACTIVE(25), CALLDATA_FULL(33), SES_HEARTBEAT_TIMEOUT(
                48), SES_SIM_ERROR(49), CB_SERVER_PING_TIMEOUT(50), TIP_STARTUP_ERROR(
                51), TIP_RUNNING_ERROR(52), LOW_GSM_ASR(53), LOW_ISDN_ASR(54), LOW_SIP_ASR(
                55), CB_FAILURE_CLIENT(56), CB_FAILURE_SERVER(57), BOARD_REMOVED_EVENT(
                58), SIM_REMOVED(59), DHCP_APP_NMS(60), LAYER_1_ACTIVE(61), LAYER_1_INACTIVE(
                62), LAYER_2_ACTIVE(63), LAYER_2_INACTIVE(64),

                CPU_USAGE_THRESHOLD(65),
                FREE_RAM_THRESHOLD(66),
                INVALID_FW_LICENCE(67),
                INVALID_TLS_LICENCE(68),
                TLS_CERTIFICATE_INVALID_IN_ONE_WEEK(69),
                TLS_CA_CERTIFICATE_INVALID_IN_ONE_WEEK(70),
                TLS_OWN_CHAIN_INVALID(71),
                TLS_HAS_DEFAULT_TIME(72),
                CALL_SETUP_TIME_THRESHOLD_ALERT(73);

        private int value;

        private CallHomeEvent(int value) {
            this.value = value;
        }

        /**
         * Ignores the receiver and returns the code of the argument, so UNKNOWN.getValue(LOW_ASR)
         * yields 24.
         */
        public int getValue(final CallHomeEvent callHomeEvent) {
            return callHomeEvent.value;
        }

        /**
         * Linear scan over all constants; codes are unique, so at most one matches. An unmapped
         * code such as 5 returns UNKNOWN, never null.
         */
        public static CallHomeEvent getCallHomeEvent(final int value) {
            for (final CallHomeEvent event : CallHomeEvent.values()) {
                if (event.value == value) {
                    return event;
                }
            }

            return UNKNOWN;
        }
    }

    /**
     * Persisted by constant name, not numeric code, so renaming a constant changes what is stored,
     * while changing its code does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "CALLHOMEEVENT")
    private CallHomeEvent callHomeEvent;

    @Column(name = "RUNONCE")
    private boolean runOnce;

    /**
     * The triggered job, referenced through the JOB_ID foreign key column.
     */
    @OneToOne
    @JoinColumn(name = "JOB_ID")
    private JobEntity job;

    /**
     * Package-private no-arg constructor, also used by _persistence_new; it leaves every field
     * unset and skips the setter checks.
     */
    CallHomeTrigger() {
    }

    /**
     * Both arguments go through the validating setters, so either can throw
     * IllegalArgumentException; runOnce starts as false.
     */
    public CallHomeTrigger(final CallHomeEvent callHomeEvent, final JobEntity job) {
        setCallHomeEvent(callHomeEvent);
        setJob(job);
    }

    public void setCallHomeEvent(final CallHomeEvent callHomeEvent) {
        if (callHomeEvent == null) {
            throw new IllegalArgumentException("CallHomeEvent must not be null");
        }
        _persistence_set_callHomeEvent(callHomeEvent);
    }

    public void setJob(final JobEntity job) {
        if (job == null) {
            throw new IllegalArgumentException("Job must not be null");
        }
        // Only jobs in the CALLHOME_TEMPLATE state may be attached; a job in any other state is
        // refused.
        if (job.getJobState() != JobEntity.JobState.CALLHOME_TEMPLATE) {
            throw new IllegalArgumentException(job + " is not a TEMPLATE");
        }
        _persistence_set_job(job);
    }

    public void setRunOnce(final boolean runOnce) {
        _persistence_set_runOnce(runOnce);
    }

    public JobEntity getJob() {
        return _persistence_get_job();
    }

    @Override
    public String toString() {
        // Reads through the fetch-checking getters, so calling toString can load unfetched
        // attributes; it also calls getId() on the job.
        return "CallHomeTrigger [callHomeEvent=" + _persistence_get_callHomeEvent() + ", runOnce="
                + _persistence_get_runOnce() + ", jobEntityId=" + _persistence_get_job().getId() + "]";
    }

    public boolean getRunOnce() {
        return _persistence_get_runOnce();
    }

    public CallHomeEvent getCallHomeEvent(){
        return _persistence_get_callHomeEvent();
    }

    public Class<? extends JobEntity> getJobClass() {
        return _persistence_get_job().getClass();
    }

    /**
     * Drops listener, fetch group and session so a clone does not share tracking state with its
     * source; href, links and relationship info are kept.
     */
    public Object _persistence_post_clone() {
        this._persistence_listener = null;
        this._persistence_fetchGroup = null;
        this._persistence_session = null;
        return this;
    }

    /**
     * Object.clone makes a shallow field copy; since the class is Cloneable the catch should not
     * run, but it would surface as InternalError.
     */
    public Object _persistence_shallow_clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new InternalError(exception.toString());
        }
    }

    public Object _persistence_new(final org.eclipse.persistence.internal.descriptors.PersistenceObject factory) {
        return new CallHomeTrigger();
    }

    /**
     * Reads raw fields by attribute name without any fetch check; any other name returns null, and
     * runOnce comes back boxed.
     */
    public Object _persistence_get(final java.lang.String attributeName) {
        if (attributeName == "callHomeEvent") {
            return this.callHomeEvent;
        } else if (attributeName == "job") {
            return this.job;
        } else if (attributeName == "runOnce") {
            return this.runOnce;
        }
        return null;
    }

    /**
     * Unknown names are ignored; for runOnce the value must be a Boolean, and null would throw
     * NullPointerException while unboxing.
     */
    public void _persistence_set(final java.lang.String attributeName, final Object attributeValue) {
        if (attributeName == "callHomeEvent") {
            this.callHomeEvent = ((CallHomeEvent) attributeValue);
        } else if (attributeName == "job") {
            this.job = ((JobEntity) attributeValue);
        } else if (attributeName == "runOnce") {
            this.runOnce = ((Boolean) attributeValue).booleanValue();
        }
    }

    public CallHomeEvent _persistence_get_callHomeEvent() {
        this._persistence_checkFetched("callHomeEvent");
        return this.callHomeEvent;
    }

    /**
     * Order matters: the fetch check may load the attribute first, then the listener is told the
     * old and new values, and only then is the field overwritten.
     */
    public void _persistence_set_callHomeEvent(final CallHomeEvent callHomeEvent) {
        this._persistence_checkFetchedForSet("callHomeEvent");
        this._persistence_propertyChange("callHomeEvent", this.callHomeEvent, callHomeEvent);
        this.callHomeEvent = callHomeEvent;
    }

    public JobEntity _persistence_get_job() {
        this._persistence_checkFetched("job");
        return this.job;
    }

    /**
     * Writes the job without the template-state check that setJob performs.
     */
    public void _persistence_set_job(final JobEntity job) {
        this._persistence_checkFetchedForSet("job");
        this._persistence_propertyChange("job", this.job, job);
        this.job = job;
    }

    public boolean _persistence_get_runOnce() {
        this._persistence_checkFetched("runOnce");
        return this.runOnce;
    }

    public void _persistence_set_runOnce(final boolean runOnce) {
        this._persistence_checkFetchedForSet("runOnce");
        // Both values are boxed to fit the Object parameters of _persistence_propertyChange.
        this._persistence_propertyChange("runOnce", new Boolean(this.runOnce), new Boolean(runOnce));
        this.runOnce = runOnce;
    }

    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return this._persistence_listener;
    }

    public void _persistence_setPropertyChangeListener(final PropertyChangeListener listener) {
        this._persistence_listener = listener;
    }

    /**
     * An event is sent only when a listener is attached and the old and new values are different
     * references.
     */
    public void _persistence_propertyChange(final java.lang.String name, final Object oldValue, final Object newValue) {
        if (this._persistence_listener != null) {
            if (oldValue != newValue) {
                this._persistence_listener
                        .propertyChange(new PropertyChangeEvent(this, name, oldValue, newValue));
            }
        }
    }

    public org.eclipse.persistence.sessions.Session _persistence_getSession() {
        return this._persistence_session;
    }

    public void _persistence_setSession(final org.eclipse.persistence.sessions.Session session) {
        this._persistence_session = session;
    }

    /**
     * Null while the whole object is loaded; see _persistence_isAttributeFetched.
     */
    public FetchGroup _persistence_getFetchGroup() {
        return this._persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    public boolean _persistence_shouldRefreshFetchGroup() {
        return this._persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
    }

    /**
     * Intentionally does nothing; the fetch group stays as set.
     */
    public void _persistence_resetFetchGroup() {
    }

    /**
     * True when no fetch group is set or the group contains the attribute, so a fully loaded
     * instance reports every attribute as fetched.
     */
    public boolean _persistence_isAttributeFetched(java.lang.String attribute) {
        return (this._persistence_fetchGroup == null)
                || (this._persistence_fetchGroup.containsAttributeInternal(attribute));
    }

    /**
     * Delegates loading of a missing attribute to EntityManagerImpl before a read.
     */
    public void _persistence_checkFetched(java.lang.String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    /**
     * Same as _persistence_checkFetched but for writes, so a partly loaded instance is completed
     * before a field changes.
     */
    public void _persistence_checkFetchedForSet(java.lang.String attribute) {
        if (!_persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    /**
     * Relationship metadata is only held here for the persistence layer; this class never reads it
     * itself.
     */
    public java.util.List _persistence_getRelationships() {
        return _persistence_relationshipInfo;
    }

    public void _persistence_setRelationships(final java.util.List relInfo) {
        _persistence_relationshipInfo = relInfo;
    }

    /**
     * REST link state, stored and returned as is with no checks.
     */
    public org.eclipse.persistence.internal.jpa.rs.metadata.model.Link _persistence_getHref() {
        return _persistence_href;
    }

    public void _persistence_setHref(final org.eclipse.persistence.internal.jpa.rs.metadata.model.Link href) {
        _persistence_href = href;
    }

    public org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks _persistence_getLinks() {
        return _persistence_links;
    }

    public void _persistence_setLinks(
            final org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks links) {
        _persistence_links = links;
    }

}
