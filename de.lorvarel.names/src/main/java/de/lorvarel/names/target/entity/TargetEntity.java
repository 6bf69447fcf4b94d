/*
 * Persists a managed target device as a JPA row in TARGET, holding its port, login, password, SSL
 * context, time zone, location and call-home triggers, and builds a cached Gateway connection
 * object from those values. Public setters check their input, write through the EclipseLink
 * accessors that check fetch groups, and clear the cached gateway when a connection value changes,
 * so the next getGateway call rebuilds it. Address, name and backplane id are read from the owned
 * DeviceEntity, not from this row. Before such cross-object reads, PermissionCheckAspect advice
 * runs with join-point parts built once in the static initializer. The remaining methods let
 * EclipseLink track fetched attributes, lazy-load the SSL context through a value holder, clone
 * the entity and reach its fields by name.
 */
package de.lorvarel.names.target.entity;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.devicemanager.Chassis;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.sockets.SSLConfig;
import de.lorvarel.sockets.target.Gateway;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlTransient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.persistence.annotations.DeleteAll;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entity object for actively managed devices.
 */
@Entity
@Table(name = "TARGET")
public class TargetEntity implements TargetIf, Serializable, Cloneable, PersistenceWeaved, PersistenceEntity,
        PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, PersistenceWeavedRest {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(TargetEntity.class);

    /**
     * Database identity, null until the row is inserted; equals and hashCode depend on it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Long id;

    /**
     * Optimistic-lock counter kept by the persistence provider; application code never writes it.
     */
    @Version
    @Column(name = "VERSION")
    private Long version;

    /**
     * The target owns exactly one device: every operation cascades to it, and orphan removal
     * deletes a device that is replaced through setDeviceEntity.
     */
    @OneToOne(cascade = CascadeType.ALL, optional = false, orphanRemoval = true)
    @JoinColumn(name = "DEVICE_ID", nullable = false)
    private DeviceEntity deviceEntity;

    /**
     * Kept within 1-65535 by setPort, but _persistence_set writes it without that check.
     */
    @Column(name = "PORT")
    private int port;

    /**
     * Fixed default login for new targets; setLoginName refuses null.
     */
    @Column(name = "LOGIN")
    private String login = "TECHNIK";

    @Column(name = "PASSWORD")
    private String password = "";
    
    /**
     * Loaded lazily through _persistence_sslContext_vh, so read it only through
     * _persistence_get_sslContext, never as the raw field.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SSLCONTEXT_ID")
    private SSLContextEntity sslContext;
    
    /**
     * Stores the zone id string rather than a TimeZone object. The default is taken from the JVM
     * when each instance is constructed.
     */
    @Column(name = "TIMEZONE", length = 64)
    private String timezoneId = TimeZone.getDefault().getID();
    
    /**
     * May be null in storage; getLocation turns null into an empty string.
     */
    @Column(name = "LOCATION")
    private String location;

    /**
     * Deleted with the target in one statement by TARGET_ID, so rows whose job is gone go too.
     */
    @OneToMany(fetch = FetchType.LAZY)
    @ElementCollection
    @DeleteAll
    @CollectionTable(name = "TARGET_CALLHOMETRIGGER", joinColumns = {@JoinColumn(name = "TARGET_ID")})
    private Set<CallHomeTrigger> callHomeTriggers = new HashSet<>();

    /**
     * Cached connection object, never persisted. It is volatile so the double-checked lock in
     * getGateway publishes a fully configured instance, and setters null it to force a rebuild.
     */
    @Transient
    private volatile Gateway gateway;

    /** No-argument constructor used by the persistence layer. */
    private TargetEntity() {
    }

    /** Creates a target with the given port.
     * 
     * @param port Port of this target. */
    public TargetEntity(int port) {
        // The permission advice runs only when the aspect's control-flow counter shows no
        // enclosing advised flow. Nested construction inside such a flow skips the check.
        if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
            PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(
                    Conversions.intObject(port), setPortPoint,
                    Factory.makeJP(setPortPoint, this, this, Conversions.intObject(port)));
        }
        // setPort rejects ports outside 1-65535, so a constructor call with 0 or 70000 throws
        // IllegalArgumentException before the object is ever used.
        setPort(port);

        // toString here reads the id, which is still null, plus the device name and address, and
        // each of these reads runs the permission advice.
        logger.debug("Generated new target: {}", this);
    }

    /**
     * Sets this target's login name. Must not be null.
     *
     * @param login Login name of the target.
     */
    public void setLoginName(String login) {
        // Null is refused here. The field itself can still become null through the persistence
        // path, _persistence_set.
        if (login == null) {
            throw new IllegalArgumentException("Login must not be null");
        }

        _persistence_set_login(login);
        // The login is copied into the Gateway, so the cached one is dropped and rebuilt with the
        // new name.
        invalidateGateway();
    }

    /**
     * Sets the password of the target.
     *
     * @param password password.
     */
    public void setPassword(String password) {
        // Null is accepted; getPassword later reports it as an empty string.
        _persistence_set_password(password);
        invalidateGateway();
    }

    /**
     * Sets the SSL context used for connections to the target.
     *  
     * @param sslContext SSL context of the target.
     */
    public void setSslConfig(SSLContextEntity sslContext) {
        _persistence_set_sslContext(sslContext);
        // The gateway's SSLConfig is built from this context, so the cached gateway must be
        // rebuilt.
        invalidateGateway();
    }

    /**
     * @param timezone Target's time zone or null to set it to the system default.
     */
    public void setTimezone(TimeZone timezone) {
        // The gateway does not use the time zone, so unlike the connection setters this one leaves
        // the cached gateway alone.
        if (timezone != null) {
            _persistence_set_timezoneId(timezone.getID());
        } else {
            // Stores the JVM default at call time. If the default later changes, the stored id
            // stays as it was.
            _persistence_set_timezoneId(TimeZone.getDefault().getID());
        }
    }

    /**
     * Location of the target
     * 
     * @param location
     */
    public void setLocation(String location) {
        // Not part of the gateway, so the cached gateway is kept.
        _persistence_set_location(location);
    }

    /**
     * Resolves the ip address of the target.
     *
     * @return InetAddress object or null if no address is set or the hostname cannot be resolved.
     */
    public InetAddress getInetAddress() {
        // Advice before reading the device address. A device-less target returns null without any
        // attempt to resolve a name.
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                inetAddressIpPoint, Factory.makeJP(inetAddressIpPoint, this, this));
        if (getIpAddress() == null) {
            return null;
        }
        try {
            // getIpAddress is called a second time here, so the permission advice for its inner
            // read runs again for the resolve step.
            PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                    inetAddressResolvePoint, Factory.makeJP(inetAddressResolvePoint, this, this));
            return InetAddress.getByName(getIpAddress());
        } catch (UnknownHostException e) {
            // Resolution failure is logged, not thrown; getGateway turns the resulting null into
            // IllegalStateException.
            logger.warn("Couldn't resolve IP for " + this, e);
            return null;
        }
    }

    /**
     * Lazy-loads the {@link Gateway} object associated with this target. It is recreated if any related variable is
     * changed.
     *
     * @return The Gateway object of this target.
     * @throws IllegalStateException If the device IP address is not set.
     * @throws IOException          If an I/O exception occurs.
     */
    @Override
    public Gateway getGateway() throws IOException {
        // Double-checked locking on this: the unsynchronized read avoids locking once built, and
        // the second check stops two threads building gateways at the same time.
        if (gateway == null) {
            synchronized (this) {
                if (gateway == null) {
                    PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                            gatewayInetAddressPoint, Factory.makeJP(gatewayInetAddressPoint, this, this));
                    // Thrown outside the try below, so this failure never passes through the catch
                    // block.
                    InetAddress inetAddress = getInetAddress();
                    if (inetAddress == null) {
                        throw new IllegalStateException("Device IP address not set, cannot create Gateway object.");
                    }

                    // A local of the same name shadows the field, so a half-configured gateway is
                    // never visible to other threads.
                    Gateway gateway = new Gateway();

                    try {
                        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                                gatewayPortPoint, Factory.makeJP(gatewayPortPoint, this, this));
                        gateway.setAddress(inetAddress, getPort());
                        // Without an SSL context no SSLConfig is set, and the gateway is left with
                        // whatever default the Gateway class has.
                        if (getSslContext() != null) {
                            SSLContextEntity sslContextEntity = getSslContext();
                            PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                                    gatewaySslContextPoint, Factory.makeJP(gatewaySslContextPoint, this, sslContextEntity));
                            // getContext may throw; any such exception goes to the catch below,
                            // which discards the local gateway.
                            SSLConfig sslConfig = new SSLConfig(sslContextEntity.getContext());
                            gateway.setSSLConfig(sslConfig);
                        }
                        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                                gatewayLoginPoint, Factory.makeJP(gatewayLoginPoint, this, this));
                        gateway.setUsername(getLoginName());
                        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                                gatewayPasswordPoint, Factory.makeJP(gatewayPasswordPoint, this, this));
                        gateway.setPassword(getPassword());
                        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                                gatewayBackplanePoint, Factory.makeJP(gatewayBackplanePoint, this, this));
                        // Backplane id comes from the device's chassis and may be null when the
                        // device has no chassis.
                        gateway.setBackplaneId(getBackplaneId());
                    } catch (Exception e) {
                        // Clear gateway if something went wrong.
                        gateway = null;
                        // Rethrows the same exception. Because the field was never assigned, the
                        // next call tries the whole build again.
                        throw e;
                    }
                    // Assigned only after every setter has succeeded, so readers see either null
                    // or a complete gateway.
                    this.gateway = gateway;
                }
            }
        }
        // Reads the volatile field again, which a setter running at the same moment could already
        // have set to null.
        return gateway;
    }

    /**
     * Nulls the cache without taking the lock. A getGateway call already in progress may still
     * store a gateway built from the old values.
     */
    private void invalidateGateway() {
        this.gateway = null;
    }

    /**
     * Sets the port of the target.
     *
     * @param port Port number, must be between 1-65535.
     */
    public void setPort(int port) {
        // Both ends are allowed: 1 and 65535 pass, while 0, -1 and 65536 throw.
        if ((port < 1) || (port > 65535)) {
            throw new IllegalArgumentException("Port number " + port + " is not valid");
        }

        _persistence_set_port(port);
        invalidateGateway();
    }
    
    /**
     * Adds a call home trigger for this target
     * @param callHomeTrigger
     */
    public void addCallHomeTrigger(CallHomeTrigger callHomeTrigger){
        // Adds through the fetch-checked getter, because getCallHomeTriggers() returns a read-only
        // view; a trigger already in the set by its equals is not added again.
        if(callHomeTrigger == null){
            throw new IllegalArgumentException("CallHomeTrigger must not be null");
        }
        this._persistence_get_callHomeTriggers().add(callHomeTrigger);
    }
    
    /**
     * Removes a call home trigger for this target
     * 
     * @param callHomeTrigger
     */
    public void removeCallHomeTrigger(CallHomeTrigger callHomeTrigger){
        // Removing a trigger that is not in the set does nothing and raises no error.
        if(callHomeTrigger == null){
            throw new IllegalArgumentException("CallHomeTrigger must not be null");
        }
        this._persistence_get_callHomeTriggers().remove(callHomeTrigger);
    }
    
    /**
     * Returns the call home trigger for this job
     * @param jobId
     * @return the trigger or null if none is found
     */
    public CallHomeTrigger getCallHomeTrigger(Long jobId){
        // Iteration order of the set is not fixed, so if several triggers share a job id, which
        // one is returned is not defined. A null jobId matches nothing, because Long.equals(null)
        // is false.
        for(CallHomeTrigger callHomeTrigger : this.getCallHomeTriggers()){
            if(callHomeTrigger.getJob().getId().equals(jobId)){
               return callHomeTrigger;
            }
        }
        logger.trace("No trigger found for {}", jobId);
        return null;
    }
    
    /**
     * Returns all triggers for the specified event
     * 
     * @param triggerEvent
     * @return
     */
    public List<CallHomeTrigger> getCallHomeTriggers(CallHomeTrigger.CallHomeEvent triggerEvent){
        // Returns a new mutable list each time, empty when no trigger has the event. Changing that
        // list does not touch the stored set.
        if(triggerEvent == null){
            throw new IllegalArgumentException("triggerEvent must not be null");
        }
        List<CallHomeTrigger> result = new ArrayList<>();
        for(CallHomeTrigger callHomeTrigger : this.getCallHomeTriggers()){
            if(triggerEvent.equals(callHomeTrigger.getCallHomeEvent())){
                result.add(callHomeTrigger);
            }
        }
        return result;
    }
    
    @Override
    public String getPassword() {
        // Maps a null password to an empty string, so callers such as getGateway never pass null
        // to Gateway.setPassword.
        if(_persistence_get_password() == null){
            return "";
        }
        return _persistence_get_password();
    }
    
    @Override
    public String toString() {
        // The id is read without advice, while the name and address are read with it, so logging a
        // target still runs the permission checks.
        StringBuilder builder = new StringBuilder("Target [id=").append(getId()).append(", name=");
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                toStringNamePoint, Factory.makeJP(toStringNamePoint, this, this));
        builder.append(getName()).append(", inetAddress=");
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                toStringIpPoint, Factory.makeJP(toStringIpPoint, this, this));
        return builder.append(getIpAddress()).append(", port=").append(getPort()).append("]").toString();
    }

    @Override
    public long getSslContextId() {
        // Returns 0 when no context is set. Reading through the getter loads the lazy context
        // before getId is called.
        return _persistence_get_sslContext() != null ? _persistence_get_sslContext().getId() : 0;
    }

    @Override
    public Long getId() {
        return _persistence_get_id();
    }

    @Override
    public int getPort() {
        return _persistence_get_port();
    }

    @Override
    public String getLoginName() {
        return _persistence_get_login();
    }

    @Override
    public String getBackplaneId() {
        // Requires a device to be set; a target without a chassis yields null rather than an
        // error.
        final DeviceEntity device = getDeviceEntity();
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                backplaneIdDevicePoint, Factory.makeJP(backplaneIdDevicePoint, this, device));
        final Chassis chassis = device.getChassis();
        if (chassis == null) {
            return null;
        }
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                backplaneIdChassisPoint, Factory.makeJP(backplaneIdChassisPoint, this, chassis));
        return chassis.getBackplaneId();
    }
    
    public SSLContextEntity getSslContext() {
        return _persistence_get_sslContext();
    }

    @Override
    public TimeZone getTimeZone() {
        // TimeZone.getTimeZone returns GMT for an id it does not know, so a bad stored id silently
        // becomes GMT rather than failing.
        return TimeZone.getTimeZone(_persistence_get_timezoneId());
    }
    
    @Override
    public String getName() {
        // Returns null for a target that has no device yet, for example one that was just
        // constructed.
        if (getDeviceEntity() != null) {
            DeviceEntity device = getDeviceEntity();
            PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                    namePoint, Factory.makeJP(namePoint, this, device));
            return device.getName();
        }
        return null;
    }

    @Override
    public Set<CallHomeTrigger> getCallHomeTriggers() {
        // A read-only view of the live set: later adds and removes show through it, but calling
        // add on it throws UnsupportedOperationException.
        return Collections.unmodifiableSet(_persistence_get_callHomeTriggers());
    }
 
    @Override
    public String getLocation() {
        return _persistence_get_location() != null ? _persistence_get_location() : "";
    }
    
    @Override
    public String getIpAddress() {
        // The address belongs to the device record; changing it there does not clear this target's
        // cached gateway, since only setDeviceEntity does that.
        if (getDeviceEntity() != null) {
            DeviceEntity device = getDeviceEntity();
            PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(
                    ipAddressPoint, Factory.makeJP(ipAddressPoint, this, device));
            return device.getAddress();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {

        // The instanceof test already rejects null, so this check only makes the null case
        // explicit.
        if (o == null || !(o instanceof TargetEntity)) {
            return false;
        }
        // Equality is by id alone; a target without an id equals only itself. Device, port and
        // credentials are not compared.
        if (this == o || (this.getId() != null && Objects.equals(((TargetEntity) o).getId(), this.getId()))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Narrows the Long id to int, so ids 1 and 4294967297 hash alike. This still agrees with
        // equals, because equal targets share an id.
        return _persistence_get_id().intValue();
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        // Address and backplane id both come from the device, so the cached gateway is cleared.
        this._persistence_set_deviceEntity(deviceEntity);
        invalidateGateway();
    }

    public DeviceEntity getDeviceEntity() {
        return _persistence_get_deviceEntity();
    }

    @Override
    public long getDeviceId() {
        // Requires a device to be set; the result is the device's id, not this target's id.
        return this._persistence_get_deviceEntity().getId();
    }

    /**
     * Gives the clone its own copy of the SSL-context holder so the two instances do not share
     * lazy state. It also clears fetch group, session and cached primary key, so the clone is not
     * tied to the original's session.
     */
    public Object _persistence_post_clone() {
        if (this._persistence_sslContext_vh != null) {
            _persistence_sslContext_vh = (WeavedAttributeValueHolderInterface)this._persistence_sslContext_vh.clone();
        }
        _persistence_fetchGroup = null;
        _persistence_session = null;
        _persistence_primaryKey = null;
        return this;
    }

    /**
     * Primary key cached by EclipseLink, separate from the mapped id field and cleared on clone.
     */
    protected transient Object _persistence_primaryKey;

    protected transient CacheKey _persistence_cacheKey;

    /**
     * Holder that defers loading sslContext until it is first read; it is created on demand by
     * _persistence_initialize_sslContext_vh.
     */
    @Transient @XmlTransient
    protected WeavedAttributeValueHolderInterface _persistence_sslContext_vh;

    /**
     * Null means every attribute counts as fetched. Otherwise only attributes in this group are
     * loaded, and reads of others go through EntityManagerImpl.
     */
    @Transient @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    protected transient boolean _persistence_shouldRefreshFetchGroup;

    protected transient Session _persistence_session;

    protected transient List _persistence_relationshipInfo;

    protected transient Link _persistence_href;

    protected transient ItemLinks _persistence_links;

    /**
     * A field-by-field copy through Object.clone; the relationship holders and collections are
     * shared until _persistence_post_clone runs.
     */
    public Object _persistence_shallow_clone() {
        TargetEntity object = null;
        try {
            object = (TargetEntity)super.clone();
        } catch (CloneNotSupportedException exception) {
            throw new InternalError(exception.toString());
        }
        return object;
    }

    public Object _persistence_getId() {
        return this._persistence_primaryKey;
    }

    public void _persistence_setId(Object id) {
        this._persistence_primaryKey = id;
    }

    public CacheKey _persistence_getCacheKey() {
        return this._persistence_cacheKey;
    }

    public void _persistence_setCacheKey(CacheKey cacheKey) {
        this._persistence_cacheKey = cacheKey;
    }

    public Object _persistence_new(PersistenceObject managedInstance) {
        // Always returns a blank instance from the private constructor, which skips the port check
        // and permission advice; the argument is not used.
        return new TargetEntity();
    }

    public Object _persistence_get(String attributeName) {
        // Names are matched by reference identity, so callers must pass the same String instances,
        // such as literals. Fields are read directly, with no fetch check and no value-holder
        // load. An unknown name returns null.
        if (attributeName == "port") {
            return port;
        }
        if (attributeName == "callHomeTriggers") {
            return callHomeTriggers;
        }
        if (attributeName == "password") {
            return password;
        }
        if (attributeName == "timezoneId") {
            return timezoneId;
        }
        if (attributeName == "sslContext") {
            return sslContext;
        }
        if (attributeName == "location") {
            return location;
        }
        if (attributeName == "id") {
            return id;
        }
        if (attributeName == "login") {
            return login;
        }
        if (attributeName == "version") {
            return version;
        }
        if (attributeName == "deviceEntity") {
            return deviceEntity;
        }
        return null;
    }

    public void _persistence_set(String attributeName, Object value) {
        if (attributeName == "port") {
            // The value is cast to each field's type, and port is unboxed from Integer. An unknown
            // name is ignored, and none of the public setters' checks or gateway invalidation
            // apply here.
            port = ((Integer)value).intValue();
        } else if (attributeName == "callHomeTriggers") {
            callHomeTriggers = (Set)value;
        } else if (attributeName == "password") {
            password = ((String)value);
        } else if (attributeName == "timezoneId") {
            timezoneId = ((String)value);
        } else if (attributeName == "sslContext") {
            sslContext = ((SSLContextEntity)value);
        } else if (attributeName == "location") {
            location = ((String)value);
        } else if (attributeName == "id") {
            id = ((Long)value);
        } else if (attributeName == "login") {
            login = ((String)value);
        } else if (attributeName == "version") {
            version = ((Long)value);
        } else if (attributeName == "deviceEntity") {
            deviceEntity = ((DeviceEntity)value);
        }
    }

    public String _persistence_get_password(){
        // Every getter below first makes sure the attribute has been fetched, so a partially
        // loaded entity fills the gap before the field is returned.
        this._persistence_checkFetched("password");
        return password;
    }

    public void _persistence_set_password(String password){
        // The setters likewise check fetch state first, so writing an attribute that was never
        // fetched is handled before the field is replaced.
        this._persistence_checkFetchedForSet("password");
        this.password = password;
    }

    public Set _persistence_get_callHomeTriggers(){
        this._persistence_checkFetched("callHomeTriggers");
        return callHomeTriggers;
    }

    public void _persistence_set_callHomeTriggers(Set callHomeTriggers){
        this._persistence_checkFetchedForSet("callHomeTriggers");
        this.callHomeTriggers = callHomeTriggers;
    }

    public int _persistence_get_port(){
        this._persistence_checkFetched("port");
        return port;
    }

    public void _persistence_set_port(int port){
        this._persistence_checkFetchedForSet("port");
        this.port = port;
    }

    public String _persistence_get_timezoneId(){
        this._persistence_checkFetched("timezoneId");
        return timezoneId;
    }

    public void _persistence_set_timezoneId(String timezoneId){
        this._persistence_checkFetchedForSet("timezoneId");
        this.timezoneId = timezoneId;
    }

    protected void _persistence_initialize_sslContext_vh() {
        if (_persistence_sslContext_vh == null) {
            // Wraps the current field value, which for an entity built by hand is the value set
            // directly, and marks the holder as new so the next holder read syncs it.
            _persistence_sslContext_vh = new ValueHolder(sslContext);
            _persistence_sslContext_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    public WeavedAttributeValueHolderInterface _persistence_get_sslContext_vh() {
        _persistence_initialize_sslContext_vh();
        // For a holder kept in step with the field, or one just created, reading through the
        // getter loads the value and stores it back only if it differs by identity.
        if (_persistence_sslContext_vh.isCoordinatedWithProperty() || _persistence_sslContext_vh.isNewlyWeavedValueHolder()) {
            // This will trigger an instantiate.
            SSLContextEntity oldSslContext = this._persistence_get_sslContext();
            if (oldSslContext != _persistence_sslContext_vh.getValue()) {
                this._persistence_set_sslContext(oldSslContext);
            }
        }
        return _persistence_sslContext_vh;
    }

    public void _persistence_set_sslContext_vh(WeavedAttributeValueHolderInterface valueHolder) {
        _persistence_sslContext_vh = valueHolder;
        // An instantiated holder already carries a value, so the field is synced to it. Otherwise
        // the field is nulled so the next getter call loads through the holder.
        if (_persistence_sslContext_vh.isInstantiated()) {
            // This will trigger an instantiate.
            SSLContextEntity oldSslContext = this._persistence_get_sslContext();
            SSLContextEntity newSslContext = (SSLContextEntity)_persistence_sslContext_vh.getValue();
            if (oldSslContext != newSslContext){
                this._persistence_set_sslContext((de.lorvarel.names.crypto.ssl.SSLContextEntity)_persistence_sslContext_vh.getValue());
            }
        } else {
            this.sslContext = null;
        }
    }

    public SSLContextEntity _persistence_get_sslContext(){
        this._persistence_checkFetched("sslContext");
        _persistence_initialize_sslContext_vh();
        // The field is refreshed from the holder on every read, so it mirrors whatever the holder
        // has loaded.
        sslContext = (SSLContextEntity)_persistence_sslContext_vh.getValue();
        return sslContext;
    }

    public void _persistence_set_sslContext(SSLContextEntity sslContext){
        this._persistence_checkFetchedForSet("sslContext");
        _persistence_initialize_sslContext_vh();
        // Reads the holder first, which forces the previous context to load before it is replaced;
        // the field is then overwritten on the next step.
        this.sslContext = (SSLContextEntity) this._persistence_sslContext_vh.getValue();
        this.sslContext = sslContext;
        // Field and holder are both updated, so later reads through either one agree on the new
        // context.
        _persistence_sslContext_vh.setValue(sslContext);
    }

    public String _persistence_get_location(){
        this._persistence_checkFetched("location");
        return location;
    }

    public void _persistence_set_location(String location){
        this._persistence_checkFetchedForSet("location");
        this.location = location;
    }

    public Long _persistence_get_id(){
        this._persistence_checkFetched("id");
        return id;
    }

    public void _persistence_set_id(Long id){
        this._persistence_checkFetchedForSet("id");
        this.id = id;
    }

    public String _persistence_get_login(){
        this._persistence_checkFetched("login");
        return login;
    }

    public void _persistence_set_login(String login){
        this._persistence_checkFetchedForSet("login");
        this.login = login;
    }

    public Long _persistence_get_version(){
        this._persistence_checkFetched("version");
        return version;
    }

    public void _persistence_set_version(Long version){
        this._persistence_checkFetchedForSet("version");
        this.version = version;
    }

    public DeviceEntity _persistence_get_deviceEntity(){
        this._persistence_checkFetched("deviceEntity");
        return deviceEntity;
    }

    public void _persistence_set_deviceEntity(DeviceEntity deviceEntity){
        this._persistence_checkFetchedForSet("deviceEntity");
        this.deviceEntity = deviceEntity;
    }

    public Session _persistence_getSession() {
        return this._persistence_session;
    }

    public void _persistence_setSession(Session session) {
        this._persistence_session = session;
    }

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
     * Empty by design: this entity keeps no extra state to reset when its fetch group changes.
     */
    public void _persistence_resetFetchGroup() {
    }

    public boolean _persistence_isAttributeFetched(String attribute) {
        // With no fetch group the entity counts as fully loaded, so every attribute reports as
        // fetched.
        return (this._persistence_fetchGroup == null) || this._persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    public void _persistence_checkFetched(String attribute) {
        if (! _persistence_isAttributeFetched(attribute)) {
            // Hands the unfetched attribute to EntityManagerImpl, which deals with it before the
            // caller reads the field.
            EntityManagerImpl.processUnfetchedAttribute((FetchGroupTracker)this, attribute);
        }
    }

    public void _persistence_checkFetchedForSet(String attribute) {
        if (! _persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttributeForSet((FetchGroupTracker)this, attribute);
        }
    }

    public List _persistence_getRelationships() {
        return this._persistence_relationshipInfo;
    }

    public void _persistence_setRelationships(List relationships) {
        this._persistence_relationshipInfo = relationships;
    }

    public Link _persistence_getHref() {
        return this._persistence_href;
    }

    public void _persistence_setHref(Link href) {
        this._persistence_href = href;
    }

    public ItemLinks _persistence_getLinks() {
        return this._persistence_links;
    }

    public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
    }

    /*
     * Static join point parts used for the permission checks.
     */
    private static JoinPoint.StaticPart setPortPoint;
    private static JoinPoint.StaticPart inetAddressIpPoint;
    private static JoinPoint.StaticPart inetAddressResolvePoint;
    private static JoinPoint.StaticPart gatewayInetAddressPoint;
    private static JoinPoint.StaticPart gatewayPortPoint;
    private static JoinPoint.StaticPart gatewaySslContextPoint;
    private static JoinPoint.StaticPart gatewayLoginPoint;
    private static JoinPoint.StaticPart gatewayPasswordPoint;
    private static JoinPoint.StaticPart gatewayBackplanePoint;
    private static JoinPoint.StaticPart toStringNamePoint;
    private static JoinPoint.StaticPart toStringIpPoint;
    private static JoinPoint.StaticPart backplaneIdDevicePoint;
    private static JoinPoint.StaticPart backplaneIdChassisPoint;
    private static JoinPoint.StaticPart namePoint;
    private static JoinPoint.StaticPart ipAddressPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each part records the call kind and the signature of the method read next to it, such as
        // getIpAddress on TargetEntity or getChassis on DeviceEntity. The last number of each call
        // is passed through as given.
        Factory factory = new Factory("TargetEntity.java", TargetEntity.class);
        setPortPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setPort", "de.lorvarel.names.target.entity.TargetEntity", "int", "port", "", "void"), 106);
        inetAddressIpPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getIpAddress", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 159);
        // toStringIpPoint and inetAddressIpPoint describe the same getIpAddress signature but are
        // kept apart so each call site has its own part.
        toStringIpPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getIpAddress", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 285);
        backplaneIdDevicePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getChassis", "de.lorvarel.names.devicemanager.DeviceEntity", "", "", "", "de.lorvarel.names.devicemanager.Chassis"), 315);
        backplaneIdChassisPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getBackplaneId", "de.lorvarel.names.devicemanager.Chassis", "", "", "", "java.lang.String"), 319);
        namePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getName", "de.lorvarel.names.devicemanager.DeviceEntity", "", "", "", "java.lang.String"), 334);
        ipAddressPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getAddress", "de.lorvarel.names.devicemanager.DeviceEntity", "", "", "", "java.lang.String"), 356);
        inetAddressResolvePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getIpAddress", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 165);
        gatewayInetAddressPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getInetAddress", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.net.InetAddress"), 186);
        gatewayPortPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getPort", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "int"), 194);
        gatewaySslContextPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getContext", "de.lorvarel.names.crypto.ssl.SSLContextEntity", "", "", "", "javax.net.ssl.SSLContext"), 198);
        gatewayLoginPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getLoginName", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 202);
        gatewayPasswordPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getPassword", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 203);
        gatewayBackplanePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getBackplaneId", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 204);
        toStringNamePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getName", "de.lorvarel.names.target.entity.TargetEntity", "", "", "", "java.lang.String"), 285);
    }

}
