package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.locking.Lockable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.indirection.ValueHolder;
import org.eclipse.persistence.indirection.WeavedAttributeValueHolderInterface;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedLazy;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>
 * This class represents a configuration of a device. A device can hold one offline, one running and / or several startup
 * configurations.
 * </p>
 * <p>
 * A configuration is stored in XML format. The schema used is defined by the major and minor schema version. During
 * initialization the current version plugin is determined by consulting the version plugin manager passing the major
 * and minor schema version. For each call on the interface methods the internal version plugin is used so that for
 * example backward compatible versions can be used.
 * </p>
 */
@Entity
@Table (name = "DEVICECONFIG")
@NamedQueries({
    // The STARTUP queries name the Type enum by its fully qualified name, so renaming or moving
    // Type or STARTUP means editing these query strings too.
    @NamedQuery(name = DeviceConfiguration.BY_DEVICE, query = "SELECT c FROM DeviceConfiguration c WHERE c.device.id = :deviceId"),
    @NamedQuery(name = DeviceConfiguration.STARTUP_BY_DEVICE, query = "SELECT c FROM DeviceConfiguration c WHERE c.device.id = :deviceId AND c.type = de.lorvarel.names.deviceconfig.DeviceConfiguration.Type.STARTUP"),
    @NamedQuery(name = DeviceConfiguration.DELETE_BY_DEVICE, query = "DELETE FROM DeviceConfiguration c WHERE c.device.id = :deviceId"),
    @NamedQuery(name = DeviceConfiguration.DELETE_STARTUP_BY_DEVICE, query = "DELETE FROM DeviceConfiguration c WHERE c.device.id = :deviceId AND c.type = de.lorvarel.names.deviceconfig.DeviceConfiguration.Type.STARTUP"),
    @NamedQuery(name = DeviceConfiguration.GET_CONTENT, query = "SELECT c.content FROM DeviceConfiguration c WHERE c.id = :id")
    })
public class DeviceConfiguration implements Lockable, Cloneable, PersistenceWeaved, PersistenceEntity,
        PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, PersistenceWeavedLazy, ChangeTracker,
        PersistenceWeavedChangeTracking, PersistenceWeavedRest {
    /**
     * Named query to retrieve all configurations of a specific device.
     */
    public static final String BY_DEVICE = "DeviceConfiguration.byDevice";

    /**
     * Named query to retrieve the startup configuration of a specific device.
     */
    public static final String STARTUP_BY_DEVICE = "DeviceConfiguration.startupByDevice";

    /**
     * Named query to delete all device configurations of a specific device.
     */
    public static final String DELETE_BY_DEVICE = "DeviceConfiguration.deleteByDevice";

    /**
     * Named query to delete the startup device configuration of a specific device.
     */
    public static final String DELETE_STARTUP_BY_DEVICE = "DeviceConfiguration.deleteStartupByDevice";

    /**
     * Named query to load a configuration's content.
     */
    public static final String GET_CONTENT = "DeviceConfiguration.getContent";

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConfiguration.class);

    /**
     * <p>
     * Possible values for deviceconfig types.
     * </p>
     */
    public static enum Type {
        /**
         * Offline configuration.
         */
        OFFLINE,

        /**
         * Online configuration in current runstate.
         */
        RUNNING,

        /*
         * Online configuration from startup file.
         */
        STARTUP;
    }

    /**
     * Configuration id.
     */
    @Id
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column (name = "ID")
    private long id;

    /**
     * Optimistic locking attribute.
     */
    @Version
    @Column (name = "OPLOCK_VERSION")
    private long oplockVersion;

    /**
     * Device the configuration belongs to.
     */
    @ManyToOne (fetch = FetchType.LAZY, optional = false)
    @JoinColumn (name = "DEVICE_ID")
    private DeviceEntity device;

    /**
     * Configuration type.
     */
    @Enumerated (EnumType.STRING)
    @Column (name = "TYPE", nullable = false)
    private Type type;

    /**
     * Human readable name for this configuration.
     */
    @Column (name = "NAME", length = 64, nullable = true)
    private String name;

    /**
     * Configuration description.
     */
    @Column (name = "DESCRIPTION", length = 255, nullable = true)
    private String description;

    /**
     * Configuration revision number.
     */
    @Column (name = "REVISION", nullable = false)
    private int revision;

    /**
     * Last modification time stamp.
     */
    @Temporal (TemporalType.TIMESTAMP)
    @Column (name = "TSTAMP", nullable = false)
    private Calendar timestamp;

    /**
     * Major schema version.
     */
    @Column (name = "SCHVERMAJOR", nullable = false)
    private short schemaVersionMajor;

    /**
     * Minor schema version.
     */
    @Column (name = "SCHVERMINOR", nullable = false)
    private short schemaVersionMinor;

    /**
     * Configuration content. The content is loaded lazily.
     */
    @Basic (fetch = FetchType.LAZY)
    @Lob
    @Column (name = "CONTENT", nullable = true)
    private String content;

    /**
     * Version plugin of this device configuration.
     */
    @Transient
    private volatile VersionPlugin versionPlugin;

    /**
     * Configuration in XML format.
     */
    @Transient
    private volatile Document configuration;

    /**
     * @return the id
     */
    public long getId() {
        // All accessors go through the _persistence_ methods so that fetch checks and change
        // notification apply. Writing a field directly would skip both.
        return _persistence_get_id();
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        _persistence_set_id(id);
    }

    /**
     * @return the device
     */
    public DeviceEntity getDevice() {
        return _persistence_get_device();
    }

    /**
     * @param device the device to set
     */
    public void setDevice(DeviceEntity device) {
        _persistence_set_device(device);
    }

    /**
     * @return the type
     */
    public Type getType() {
        return _persistence_get_type();
    }

    /**
     * @param type the type to set
     */
    public void setType(Type type) {
        _persistence_set_type(type);
    }

    /**
     * @return the name
     */
    public String getName() {
        return _persistence_get_name();
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        _persistence_set_name(name);
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return _persistence_get_description();
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        _persistence_set_description(description);
    }

    /**
     * @return the revision
     */
    public int getRevision() {
        return _persistence_get_revision();
    }

    /**
     * @param revision the revision to set
     */
    public void setRevision(int revision) {
        _persistence_set_revision(revision);
    }

    /**
     * @return the timestamp
     */
    public Calendar getTimestamp() {
        return _persistence_get_timestamp();
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(Calendar timestamp) {
        _persistence_set_timestamp(timestamp);
    }

    /**
     * @return the schemaVersionMajor
     */
    public short getSchemaVersionMajor() {
        return _persistence_get_schemaVersionMajor();
    }

    /**
     * @param schemaVersionMajor the schemaVersionMajor to set
     */
    public void setSchemaVersionMajor(short schemaVersionMajor) {
        _persistence_set_schemaVersionMajor(schemaVersionMajor);
    }

    /**
     * @return the schemaVersionMinor
     */
    public short getSchemaVersionMinor() {
        return _persistence_get_schemaVersionMinor();
    }

    /**
     * @param schemaVersionMinor the schemaVersionMinor to set
     */
    public void setSchemaVersionMinor(short schemaVersionMinor) {
        _persistence_set_schemaVersionMinor(schemaVersionMinor);
    }

    /**
     * Returns the configuration content as XML string.
     *
     * @return configuration content
     */
    public String getContent() {
        return _persistence_get_content();
    }

    /**
     * Sets the configuration content to the given XML string.
     *
     * @param content to set
     */
    public void setContent(String content) {
        _persistence_set_content(content);
    }

    /**
     * Returns internal version plugin depending on major and minor schema version.
     *
     * @return internal version plugin
     */
    public VersionPlugin getVersionPlugin() {
        // Double-checked lazy init; it is only correct because versionPlugin is volatile. The
        // plugin is resolved once from the schema versions present at first call, and later
        // changes to either version do not replace it.
        if (versionPlugin == null) {
            synchronized (this) {
                if (versionPlugin == null) {
                    versionPlugin = VersionPluginManager.getVersionPlugin(_persistence_get_schemaVersionMajor(),
                            _persistence_get_schemaVersionMinor());
                }
            }
        }

        return versionPlugin;
    }

    /**
     * Returns configuration in XML format. The returned document is not linked to the internal one so that updates on
     * it will only be reflected when calling <code>setConfiguration(Document)</code>.
     *
     * @return the configuration in XML format
     * @throws DOMUtils.DOMException thrown if the document could not be parsed
     * @throws JAXBException thrown if the default document could not be used because of a JAXBException
     */
    public Document getConfiguration() throws DOMUtils.DOMException, JAXBException {
        // The parsed document is built once and cached. If parsing or marshalling throws,
        // configuration stays null, so the next call tries again.
        if (configuration == null) {
            synchronized (this) {
                if (configuration == null) {
                    // Null content means nothing has been stored yet, so the version plugin
                    // supplies a default document instead of parsing.
                    if (_persistence_get_content() == null) {
                        /* No content available -> return default configuration */
                        /* Permission check woven by AspectJ before each version plugin access */
                        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
                        // PermissionCheckAspect's before-advice runs before each getVersionPlugin
                        // call. It has to come before the call so that a denied check stops the
                        // plugin from being reached.
                        PermissionCheckAspect.aspectOf()
                                .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_0, point);
                        Marshaller m = getVersionPlugin().getMarshaller();
                        JoinPoint point1 = Factory.makeJP(ajc$tjp_1, this, this);
                        // This is a second advice call because getVersionPlugin is called a second
                        // time on the next line. Each call site has its own static part.
                        PermissionCheckAspect.aspectOf()
                                .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_1, point1);
                        configuration = DOMUtils.fromJAXB(m, getVersionPlugin().getDefaultConfiguration());
                    } else {
                        /* Parse existing configuration */
                        configuration = DOMUtils.parse(_persistence_get_content());
                    }
                }
            }
        }

        // Callers always get a copy, so changes to it never reach the cached document unless they
        // are passed back through setConfiguration.
        return DOMUtils.clone(configuration);
    }

    /**
     * Sets configuration from an XML document. The document is cloned so that the internal document is not linked to the
     * given one. However, the timestamp will be set according to the document's contents. Thus the timestamp
     * doesn't need to be set by the caller.
     *
     * @param configuration configuration to set
     * @throws JAXBException thrown if the given configuration could not be used because of a JAXBException
     * @throws DOMUtils.DOMException thrown if the given document could NOT be parsed or a required XPath expression was
     *             missing
     */
    public void setConfiguration(Document configuration) throws JAXBException, DOMUtils.DOMException {
        // A null document clears the cached document and the stored content together, so the next
        // getConfiguration falls back to the plugin default.
        if (configuration != null) {
            /* Clone internal mapping */
            this.configuration = DOMUtils.clone(configuration);

            /* Update internal timestamp */
            Calendar timestamp = getTimestamp(configuration);
            // The setTimestamp advice runs only when the aspect's control-flow counter is not
            // valid, that is, when this call is not already inside the flow that counter tracks.
            if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
                PermissionCheckAspect.aspectOf()
                        .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(timestamp, ajc$tjp_2,
                        Factory.makeJP(ajc$tjp_2, this, this, timestamp));
            }
            // The timestamp may be null when the document carries no readable timestamp attribute,
            // and null is passed on as it is.
            setTimestamp(timestamp);

            /* Update content to XML string */
            _persistence_set_content(DOMUtils.toXML(configuration));
        } else {
            this.configuration = null;
            _persistence_set_content(null);
        }

        // Debug output holds the whole XML content, which can be large.
        LOGGER.debug("new content: {}", _persistence_get_content());
    }

    /**
     * Reads the timestamp from the given document.
     *
     * @param configuration configuration document to read timestamp from
     * @return extracted timestamp
     */
    private Calendar getTimestamp(Document configuration) {
        try {
            // The document root must be Configuration, and its timestamp attribute must be in the
            // lexical form accepted by newXMLGregorianCalendar.
            Node timestampNode = DOMUtils.getSingleNode(configuration, "/Configuration/@timestamp");

            DatatypeFactory dtf = DatatypeFactory.newInstance();
            XMLGregorianCalendar xgc = dtf.newXMLGregorianCalendar(timestampNode.getNodeValue());

            return xgc.toGregorianCalendar();
        } catch (DOMUtils.DOMException | DOMException | DatatypeConfigurationException | IllegalArgumentException e) {
            /* Could not parse document => return null (no timestamp set) */
            LOGGER.debug("Exception while extracting timestamp from document", e);
            // Only the four caught exception types turn into null. Any other exception propagates
            // to setConfiguration.
            return null;
        }
    }

    /**
     * Restores the configuration to the database state.
     */
    public void rollback() {
        /* Rollback to entity field values by resetting internal caches */
        configuration = null;
    }

    /**
     * Returns the channel counter for this configurations.
     *
     * @return channel counter
     * @throws ReflectiveOperationException thrown if the channel counter could not be obtained
     */
    private ChannelCounter getChannelCounter() throws ReflectiveOperationException {
        // The permission advice runs before getVersionPlugin, as in getConfiguration.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        PermissionCheckAspect.aspectOf()
                .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_3, point);

        /* Try to load channel counter from version plugin */
        Object channelCounterImpl = getVersionPlugin().getObject("de.lorvarel.names.deviceconfig.ChannelCounterImpl");

        /* Verify interface */
        if (!(channelCounterImpl instanceof ChannelCounter)) {
            // A null result from the plugin also lands here, because null is never an instance of
            // ChannelCounter.
            throw new ReflectiveOperationException("Returned object does not implement ChannelCounter");
        }

        return (ChannelCounter) channelCounterImpl;
    }

    /**
     * Returns the number of channels for this configuration.
     *
     * @return number of channels
     */
    public int getChannelCount() {
        // The counter is resolved first and the advice runs second, so a missing counter returns 0
        // before any permission check for getConfiguration.
        try {
            ChannelCounter channelCounter = getChannelCounter();
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_4, point);
            /* Return counted channels in the configuration */
            return channelCounter.getChannelCount(getConfiguration());
        } catch (ReflectiveOperationException | DOMUtils.DOMException | JAXBException e) {
            /* Any exception -> return 0 */
            e.printStackTrace();
            // 0 is returned both for a configuration with no channels and for any listed failure,
            // so callers cannot tell the two apart. Runtime exceptions are not caught.
            return 0;
        }
    }

    /**
     * Returns the number of codecs for this configuration.
     *
     * @return number of codecs
     */
    public int getCodecCount() {
        // Same order and failure handling as getChannelCount, but counting codecs.
        try {
            ChannelCounter channelCounter = getChannelCounter();
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_5, point);
            /* Return counted codecs in the configuration */
            return channelCounter.getCodecCount(getConfiguration());
        } catch (ReflectiveOperationException | DOMUtils.DOMException | JAXBException e) {
            /* Any exception -> return 0 */
            e.printStackTrace();
            // As above, 0 can mean no codecs or a caught failure.
            return 0;
        }
    }

    @Override
    public String getLockingClass() {
        return getClass().getName();
    }

    @Override
    public long getLockingId() {
        // An id of 0 means no id has been assigned yet (IDENTITY generation). In that case the
        // lock id is derived from the owning device, so a device must be set.
        if (getId() == 0) {
            /* New object => use negative ID of parent */
            return 0L - getDevice().getId();
        }

        // Persisted rows lock on their own positive id. A new config of device 42 locks on -42, so
        // the two ranges cannot collide.
        return getId();
    }

    public Object _persistence_post_clone() {
        // The value holder is cloned so the copy does not share lazy-load state for device with
        // the original.
        if (_persistence_device_vh != null) {
            _persistence_device_vh = (WeavedAttributeValueHolderInterface)_persistence_device_vh.clone();
        }
        // The copy is detached: no listener, fetch group, session or primary key carries over from
        // the source.
        _persistence_setPropertyChangeListener(null);
        _persistence_setFetchGroup(null);
        _persistence_setSession(null);
        _persistence_setId(null);
        return this;
    }

    @Override
    public Object _persistence_shallow_clone() {
        try {
            // Works because the class implements Cloneable. Any Throwable is rethrown unchecked.
            return super.clone();
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword is only there to satisfy the compiler's
            // flow check.
            throw sneakyThrow(t);
        }
    }

    /**
     * INTERNAL:
     * Return the id for the object.
     */
    public Object _persistence_getId(){
        return _persistence_primaryKey;
    }

    /**
     * INTERNAL:
     * Set the id for the object.
     */
    public void _persistence_setId(Object id){
        this._persistence_primaryKey = id;
    }

    /**
     * INTERNAL:
     * Return the cache key for the object.
     */
    public CacheKey _persistence_getCacheKey(){
        return _persistence_cacheKey;
    }

    /**
     * INTERNAL:
     * Set the cache key for the object.
     */
    public void _persistence_setCacheKey(CacheKey cacheKey){
        this._persistence_cacheKey = cacheKey;
    }

    @Override
    public Object _persistence_new(PersistenceObject sibling){
        // The sibling is ignored; this always returns a fresh, empty instance.
        return new DeviceConfiguration();
    }

    /**
     * INTERNAL:
     * Return the value of the field.
     */
    @Override
    public Object _persistence_get(String fieldName){
        // Names are compared by reference, so only interned strings such as literals match. Any
        // other name falls through to null. Reads here skip fetch checks and change notification.
        if (fieldName == "oplockVersion") {
            return oplockVersion;
        }
        if (fieldName == "schemaVersionMinor") {
            return schemaVersionMinor;
        }
        if (fieldName == "schemaVersionMajor") {
            return schemaVersionMajor;
        }
        if (fieldName == "name") {
            return name;
        }
        if (fieldName == "description") {
            return description;
        }
        if (fieldName == "id") {
            return id;
        }
        if (fieldName == "type") {
            return type;
        }
        if (fieldName == "device") {
            return device;
        }
        if (fieldName == "content") {
            return content;
        }
        if (fieldName == "timestamp") {
            return timestamp;
        }
        if (fieldName == "revision") {
            return revision;
        }
        return null;
    }

    /**
     * INTERNAL:
     * Set the value of the field.
     */
    @Override
    public void _persistence_set(String fieldName, Object value){
        // The value must already be the boxed type of the field. A wrong type throws
        // ClassCastException, and null for a primitive field throws NullPointerException. Unknown
        // names are ignored silently, and no change event is fired.
        if (fieldName == "oplockVersion") {
            oplockVersion = ((Long)value).longValue();
            return;
        }
        if (fieldName == "schemaVersionMinor") {
            schemaVersionMinor = ((Short)value).shortValue();
            return;
        }
        if (fieldName == "schemaVersionMajor") {
            schemaVersionMajor = ((Short)value).shortValue();
            return;
        }
        if (fieldName == "name") {
            name = (String)value;
            return;
        }
        if (fieldName == "description") {
            description = (String)value;
            return;
        }
        if (fieldName == "id") {
            id = ((Long)value).longValue();
            return;
        }
        if (fieldName == "type") {
            type = (Type)value;
            return;
        }
        if (fieldName == "device") {
            device = (DeviceEntity)value;
            return;
        }
        if (fieldName == "content") {
            content = (String)value;
            return;
        }
        if (fieldName == "timestamp") {
            timestamp = (Calendar)value;
            return;
        }
        if (fieldName == "revision") {
            revision = ((Integer)value).intValue();
            return;
        }
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "oplockVersion".
     */
    public long _persistence_get_oplockVersion(){
        _persistence_checkFetched("oplockVersion");
        return this.oplockVersion;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "oplockVersion".
     */
    public void _persistence_set_oplockVersion(long oplockVersion){
        _persistence_checkFetchedForSet("oplockVersion");
        // Fresh boxes always differ by reference, so an event fires even when the numeric value
        // stays the same.
        _persistence_propertyChange("oplockVersion", new Long(this.oplockVersion), new Long(oplockVersion));
        this.oplockVersion = oplockVersion;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "schemaVersionMinor".
     */
    public short _persistence_get_schemaVersionMinor(){
        _persistence_checkFetched("schemaVersionMinor");
        return this.schemaVersionMinor;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "schemaVersionMinor".
     */
    public void _persistence_set_schemaVersionMinor(short schemaVersionMinor){
        _persistence_checkFetchedForSet("schemaVersionMinor");
        _persistence_propertyChange("schemaVersionMinor", new Short(this.schemaVersionMinor), new Short(schemaVersionMinor));
        this.schemaVersionMinor = schemaVersionMinor;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "schemaVersionMajor".
     */
    public short _persistence_get_schemaVersionMajor(){
        _persistence_checkFetched("schemaVersionMajor");
        return this.schemaVersionMajor;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "schemaVersionMajor".
     */
    public void _persistence_set_schemaVersionMajor(short schemaVersionMajor){
        _persistence_checkFetchedForSet("schemaVersionMajor");
        _persistence_propertyChange("schemaVersionMajor", new Short(this.schemaVersionMajor), new Short(schemaVersionMajor));
        this.schemaVersionMajor = schemaVersionMajor;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "name".
     */
    public String _persistence_get_name(){
        _persistence_checkFetched("name");
        return this.name;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "name".
     */
    public void _persistence_set_name(String name){
        _persistence_checkFetchedForSet("name");
        _persistence_propertyChange("name", this.name, name);
        this.name = name;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "description".
     */
    public String _persistence_get_description(){
        _persistence_checkFetched("description");
        return this.description;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "description".
     */
    public void _persistence_set_description(String description){
        _persistence_checkFetchedForSet("description");
        _persistence_propertyChange("description", this.description, description);
        this.description = description;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "id".
     */
    public long _persistence_get_id(){
        _persistence_checkFetched("id");
        return this.id;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "id".
     */
    public void _persistence_set_id(long id){
        _persistence_checkFetchedForSet("id");
        _persistence_propertyChange("id", new Long(this.id), new Long(id));
        this.id = id;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "type".
     */
    public Type _persistence_get_type(){
        _persistence_checkFetched("type");
        return this.type;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "type".
     */
    public void _persistence_set_type(Type type){
        _persistence_checkFetchedForSet("type");
        _persistence_propertyChange("type", this.type, type);
        this.type = type;
    }

    /**
     * INTERNAL:
     * Initialize manyToOne relationship field "device".
     */
    protected void _persistence_initialize_device_vh() {
        // The holder is created lazily around the current field value and flagged as new, so the
        // code below knows to coordinate it with the field.
        if (_persistence_device_vh == null) {
            _persistence_device_vh = new ValueHolder(this.device);
            _persistence_device_vh.setIsNewlyWeavedValueHolder(true);
        }
    }

    /**
     * INTERNAL:
     * Return the value holder of attribute "device".
     */
    public WeavedAttributeValueHolderInterface _persistence_get_device_vh() {
        _persistence_initialize_device_vh();
        // Reconciles the holder with the device field when the field may have been set directly,
        // so the returned holder reflects the latest assignment.
        if (_persistence_device_vh.isCoordinatedWithProperty() || _persistence_device_vh.isNewlyWeavedValueHolder()) {
            DeviceEntity deviceEntity = _persistence_get_device();
            Object valueDeviceEntity = _persistence_device_vh.getValue();
            if (deviceEntity != valueDeviceEntity) {
                _persistence_set_device(deviceEntity);
            }
        }
        return _persistence_device_vh;
    }

    /**
     * INTERNAL:
     * Set the value holder of attribute "device".
     */
    public void _persistence_set_device_vh(WeavedAttributeValueHolderInterface valueHolder) {
        this._persistence_device_vh = valueHolder;
        // An uninstantiated holder means device is not loaded yet. The field is cleared so that
        // the getter reads through the holder instead of a stale reference.
        if (valueHolder.isInstantiated()) {
            DeviceEntity deviceEntity = _persistence_get_device();
            Object valueDeviceEntity = valueHolder.getValue();
            if (deviceEntity != valueDeviceEntity) {
                _persistence_set_device((DeviceEntity)valueDeviceEntity);
            }
        } else {
            device = null;
        }
    }

    /**
     * INTERNAL:
     * Return the value of m-1 relationship attribute "device".
     */
    public DeviceEntity _persistence_get_device(){
        _persistence_checkFetched("device");
        _persistence_initialize_device_vh();
        // The field is always refreshed from the holder, which may trigger the lazy load of the
        // device.
        device =
            (DeviceEntity)_persistence_device_vh.getValue();
        return device;

    }

    /**
     * INTERNAL:
     * Set the value of m-1 relationship attribute "device".
     */
    public void _persistence_set_device(DeviceEntity device){
        _persistence_checkFetchedForSet("device");
        _persistence_initialize_device_vh();
        // The old value is read through the holder first, so the change event carries the real
        // previous device rather than an unloaded null.
        this.device =
            (DeviceEntity)_persistence_device_vh.getValue();
        _persistence_propertyChange("device", this.device, device);
        this.device = device;
        // Field and holder are updated together; leaving out either one makes the next getter
        // return a different device.
        _persistence_device_vh.setValue(device);
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "content".
     */
    public String _persistence_get_content(){
        _persistence_checkFetched("content");
        return this.content;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "content".
     */
    public void _persistence_set_content(String content){
        _persistence_checkFetchedForSet("content");
        _persistence_propertyChange("content", this.content, content);
        this.content = content;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "timestamp".
     */
    public Calendar _persistence_get_timestamp(){
        _persistence_checkFetched("timestamp");
        return this.timestamp;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "timestamp".
     */
    public void _persistence_set_timestamp(Calendar timestamp){
        _persistence_checkFetchedForSet("timestamp");
        _persistence_propertyChange("timestamp", this.timestamp, timestamp);
        this.timestamp = timestamp;
    }

    /**
     * INTERNAL:
     * Return the value of basic attribute "revision".
     */
    public int _persistence_get_revision(){
        _persistence_checkFetched("revision");
        return this.revision;
    }

    /**
     * INTERNAL:
     * Set the value of basic attribute "revision".
     */
    public void _persistence_set_revision(int revision){
        _persistence_checkFetchedForSet("revision");
        _persistence_propertyChange("revision", new Integer(this.revision), new Integer(revision));
        this.revision = revision;
    }

    protected transient PropertyChangeListener _persistence_listener;

    /**
     * PUBLIC:
     * Return the property change listener.
     */
    public PropertyChangeListener _persistence_getPropertyChangeListener() {
        return _persistence_listener;
    }

    /**
     * PUBLIC:
     * Set the property change listener.
     */
    public void _persistence_setPropertyChangeListener(PropertyChangeListener listener) {
        _persistence_listener = listener;
    }

    /**
     * INTERNAL:
     * Notify the listener of the property changing.
     */
    public void _persistence_propertyChange(String property, Object oldValue, Object newValue){
        if (_persistence_listener != null) {
            // A reference comparison: identical references are suppressed, but equal values in
            // different objects (for example fresh boxes) still notify. No listener means changes
            // are not reported at all.
            if (oldValue != newValue) {
                _persistence_listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
            }
        }
    }

    // FetchGroup handling:
    @Transient
    @XmlTransient
    protected FetchGroup _persistence_fetchGroup;

    /**
     * INTERNAL:
     * Current session for lazy loading.
     */
    protected transient Session _persistence_session;

    /**
     * INTERNAL:
     * Return current session for lazy loading.
     */
    @Override
    public Session _persistence_getSession() {
        return _persistence_session;
    }
    /**
     * INTERNAL:
     * Set current session for lazy loading.
     */
    public void _persistence_setSession(Session session) {
        _persistence_session = session;
    }

    public FetchGroup _persistence_getFetchGroup() {
        return _persistence_fetchGroup;
    }

    public void _persistence_setFetchGroup(FetchGroup fetchGroup) {
        this._persistence_fetchGroup = fetchGroup;
    }

    protected transient boolean _persistence_shouldRefreshFetchGroup;
    public boolean _persistence_shouldRefreshFetchGroup() {
        return _persistence_shouldRefreshFetchGroup;
    }

    public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
        this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;

    }

    public void _persistence_resetFetchGroup() {
    }

    /**
     * INTERNAL:
     * Return if this key is in the fetch group.
     */
    public boolean _persistence_isAttributeFetched(String attribute) {
        // A null fetch group means the entity was fully loaded, so every attribute counts as
        // fetched.
        return (_persistence_fetchGroup == null) || _persistence_fetchGroup.containsAttributeInternal(attribute);
    }

    /**
     * INTERNAL:
     * Check if the receiver is fetched.
     */
    public void _persistence_checkFetched(String attribute) {
        // Every woven getter runs through here, so an attribute outside the fetch group is handed
        // to EntityManagerImpl before the field is read.
        if (!this._persistence_isAttributeFetched(attribute)) {
            EntityManagerImpl.processUnfetchedAttribute(this, attribute);
        }
    }

    /**
     * INTERNAL:
     * Check if the receiver is fetched for a set operation
     */
    public void _persistence_checkFetchedForSet(String attribute){
        // Setters also check, so that writing to an unfetched attribute is handled before its old
        // value is used in a change event.
        if (!this._persistence_isAttributeFetched(attribute)){
            EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
        }
    }

    // These static parts describe the call sites whose advice runs in the methods above. tjp_0 and
    // tjp_1 both describe getVersionPlugin calls.
    private static JoinPoint.StaticPart ajc$tjp_0, ajc$tjp_1, ajc$tjp_2, ajc$tjp_3, ajc$tjp_4, ajc$tjp_5;

    static { ajc$preClinit(); }

    private static void ajc$preClinit() {
        // This runs from the static initializer above; the static parts must exist before any
        // instance method builds a JoinPoint.
        Factory factory = new Factory("DeviceConfiguration.java", DeviceConfiguration.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getVersionPlugin", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "", "", "", "de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin"), 212);

        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getVersionPlugin", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "", "", "", "de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin"), 212);
        ajc$tjp_2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setTimestamp", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "java.util.Calendar", "timestamp", "", "void"), 225);
        ajc$tjp_3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getVersionPlugin", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "", "", "", "de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin"), 249);
        ajc$tjp_4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getConfiguration", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "", "", "de.lorvarel.names.deviceconfig.DOMUtils$DOMException:javax.xml.bind.JAXBException", "org.w3c.dom.Document"), 258);
        ajc$tjp_5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getConfiguration", "de.lorvarel.names.deviceconfig.DeviceConfiguration", "", "", "de.lorvarel.names.deviceconfig.DOMUtils$DOMException:javax.xml.bind.JAXBException", "org.w3c.dom.Document"), 268);
    }

    // Persistence: -------------- Start of code added by EclipseLink weaving -----------------
    protected transient Object _persistence_primaryKey;
    protected transient CacheKey _persistence_cacheKey;

    @XmlTransient
    @Transient
    protected WeavedAttributeValueHolderInterface _persistence_device_vh;
    static final long serialVersionUID = 3053123875073670326L;

    @Override
    public List _persistence_getRelationships() {
        return _persistence_relationshipInfo;
    }

    @Override
    public void _persistence_setRelationships(List info) {
        _persistence_relationshipInfo = info;
    }

    protected transient List _persistence_relationshipInfo;

    @Override
    public Link _persistence_getHref() {
        return _persistence_href;
    }

    @Override
    public void _persistence_setHref(Link href) {
        this._persistence_href = href;
    }

    protected transient Link _persistence_href;

    @Override
    public ItemLinks _persistence_getLinks() {
         return _persistence_links;
    }

    @Override
    public void _persistence_setLinks(ItemLinks links) {
        this._persistence_links = links;
    }

    protected transient ItemLinks _persistence_links;

    /**
     * Rethrows the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that does not declare it, and
        // the method never returns normally.
        throw (T) thrown;
    }
}
