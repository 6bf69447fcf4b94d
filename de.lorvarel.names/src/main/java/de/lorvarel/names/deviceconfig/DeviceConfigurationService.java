/*
 * Handles device configuration requests that arrive as JMS messages on a queue, and publishes lock
 * and unlock notifications on a topic. After init has built the endpoint and the notification
 * sender, each @Receiver method first checks access against a method-signature key taken from the
 * request properties. It then resolves the device and delegates to DeviceConfigurationManager. It
 * replies with the same correlation ID through the given MessageSender, or through sendError when
 * a lookup fails. Edit handlers work through EditSession objects whose start, apply, commit and
 * rollback report back via callbacks, so their replies and notifications are produced inside those
 * callbacks.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.ServiceEndpoint;
import de.lorvarel.names.AbstractService;
import de.lorvarel.names.access.AccessManager;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.deviceconfig.api.AssignMoHRequest;
import de.lorvarel.names.deviceconfig.api.ChangeConfigurationMetadataRequest;
import de.lorvarel.names.deviceconfig.api.CloneConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.CloneConfigurationResponse;
import de.lorvarel.names.deviceconfig.api.ConfigurationLock;
import de.lorvarel.names.deviceconfig.api.ConfigurationLockNotification;
import de.lorvarel.names.deviceconfig.api.ConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.deviceconfig.api.ConfigurationUnlockNotification;
import de.lorvarel.names.deviceconfig.api.CopyConfigurationContentRequest;
import de.lorvarel.names.deviceconfig.api.CreateConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.CreateConfigurationResponse;
import de.lorvarel.names.deviceconfig.api.DeleteConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.GetConfigurationsRequest;
import de.lorvarel.names.deviceconfig.api.GetConfigurationsResponse;
import de.lorvarel.names.deviceconfig.api.MohAssignment;
import de.lorvarel.names.deviceconfig.api.MohAssignmentType;
import de.lorvarel.names.deviceconfig.api.OfflineConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.SchemaVersion;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditRequest;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditResponse;
import de.lorvarel.names.deviceconfig.api.StopConfigurationEditRequest;
import de.lorvarel.names.deviceconfig.api.UpdateConfigurationRequest;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceLockedException;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.locking.Lock;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.locking.LockingException;
import de.lorvarel.names.modules.Service;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetGroupEntity;

import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Provides methods to manage device configuration.
 */
@Component
public class DeviceConfigurationService extends AbstractService implements Service {

    /**
     * Name of the queue the ServiceEndpoint listens on for incoming requests; init passes it to
     * the endpoint, and getServiceDescription advertises it.
     */
    public static final String QUEUE_NAME = "de.lorvarel.names.api.deviceconfig.1.0";
    /**
     * Notifications are published to a topic with the same string as the request queue; the two
     * are told apart only by destination type (queue versus topic) in init.
     */
    public static final String TOPIC_NAME = "de.lorvarel.names.api.deviceconfig.1.0";

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConfigurationService.class);

    /**
     * These four signature strings are the keys handed to accessManager.checkAccess together with
     * the request properties: CREATE guards create and clone, READ guards listing, copy and clone,
     * CHANGE guards edit sessions, metadata, copy and music-on-hold assignment, and DELETE guards
     * deletion.
     */
    final static String SIG_CONFIG_CREATE = "public de.lorvarel.names.target.entity.ConfigurationEntity de.lorvarel.names.target.ConfigurationService.createConfiguration(de.lorvarel.names.target.TargetIf,java.lang.String,java.lang.String,byte[]) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException";
    final static String SIG_CONFIG_READ = "public byte[] de.lorvarel.names.target.ConfigurationService.getConfigurationData(long) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException";
    final static String SIG_CONFIG_CHANGE = "public de.lorvarel.conf.sql.SQLConfiguration de.lorvarel.names.target.ConfigurationService.getSQLConfigurationById(long) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException";
    final static String SIG_CONFIG_DELETE = "public boolean de.lorvarel.names.target.ConfigurationService.delete(de.lorvarel.names.target.entity.ConfigurationEntity) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException";

    private final ConnectionFactory connectionFactory;

    private final DeviceManager deviceManager;

    private final DeviceConfigurationManager deviceConfigurationManager;

    private final LockManager lockingManager;

    private final FileImageServiceIf fileImageService;

    private final AccessManager accessManager;

    /**
     * Injected by field rather than through the constructor; it is read only by assignMoHRequest
     * to resolve target groups.
     */
    @Autowired
    private TargetServiceIf targetService;

    /**
     * Assigned in init, after construction, because it needs this fully built object as the
     * receiver of queue messages.
     */
    private ServiceEndpoint serviceEndpoint;

    /**
     * Null until init has run; the edit handlers send their lock and unlock notifications through
     * it from inside session callbacks.
     */
    private MessageSender notificationSender;

    @Autowired
    public DeviceConfigurationService(ConnectionFactory connectionFactory, DeviceManager deviceManager,
                                      DeviceConfigurationManager deviceConfigurationManager, LockManager lockingManager,
                                      FileImageServiceIf fileImageService, AccessManager accessManager) {
        super();

        this.connectionFactory = connectionFactory;
        this.deviceManager = deviceManager;
        this.deviceConfigurationManager = deviceConfigurationManager;
        this.lockingManager = lockingManager;
        this.fileImageService = fileImageService;
        this.accessManager = accessManager;
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }

    /**
     * Runs once after Spring has injected the dependencies; a JMSException or JAXBException here
     * aborts bean creation.
     */
    @PostConstruct
    public void init() throws JMSException, JAXBException {
        // A single marshaller factory, bound to the API package, is shared by the request endpoint
        // and the notification sender, so both handle the same set of message classes.
        MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory =
            new MessageMarshallerUnmarshallerFactory(new String[]{"de.lorvarel.names.deviceconfig.api"});
        serviceEndpoint =
            new ServiceEndpoint(connectionFactory, QUEUE_NAME, this, messageMarshallerUnmarshallerFactory);
        notificationSender = new MessageSenderImpl(connectionFactory, TOPIC_NAME,
            MessageSenderImpl.DestinationType.TOPIC, messageMarshallerUnmarshallerFactory);

        // Also load services for specific schema versions
        DeviceConfigurationSchemaVersionService.loadServices(connectionFactory, deviceManager, deviceConfigurationManager, accessManager);
    }

    /**
     * Version 1.0 reported here matches the ".1.0" suffix of QUEUE_NAME and TOPIC_NAME.
     */
    @Override
    public ServiceDescription getServiceDescription() {
        ServiceDescription serviceDescription = new ServiceDescription();
        serviceDescription.setName("Device Configuration Service");
        serviceDescription.setServiceName(DeviceConfigurationService.class.getName());
        serviceDescription.setMajorVersion((short) 1);
        serviceDescription.setMinorVersion((short) 0);
        serviceDescription.setQueueName(QUEUE_NAME);
        serviceDescription.setTopicName(TOPIC_NAME);

        return serviceDescription;
    }

    /**
     * Create a configuration for the given device ID.
     * The device ID must be provided in the {@code CreateConfigurationRequest} object.
     * The schema version major and minor identify the version of the configuration document to use.
     * The given correlation ID is reused for the CreateConfigurationResponse message.
     *
     * @param id correlation ID
     * @param request configuration creation request
     * @param messageSender message sender to use
     * @param properties the request properties
     *
     * @throws JAXBException thrown if the CreateConfigurationResponse message cannot be marshalled
     * @throws JMSException thrown if a JMS error occurs
     * @throws DatatypeConfigurationException if the timestamp cannot be created
     */
    @Receiver(CreateConfigurationRequest.class)
    private void createConfigurationRequest(String id, CreateConfigurationRequest request, MessageSender messageSender,
                                            Map<String, Object> properties) throws JAXBException, JMSException, DatatypeConfigurationException {
        // The access check comes before any lookup, so a caller without rights learns nothing
        // about whether the device exists.
        accessManager.checkAccess(properties, SIG_CONFIG_CREATE);
        long deviceId = request.getDeviceId();
        Device device = deviceManager.getDevice(deviceId);
        if (device == null) {
            sendError("Device with ID " + deviceId + " not found.", id, messageSender);
            return;
        }

        String name = request.getName();
        String description = request.getDescription();

        short major = request.getSchemaVersion().getMajor();
        short minor = request.getSchemaVersion().getMinor();

        // The new configuration's type decides what the reply carries: getConfigurationProperties
        // adds ID, name and description only for OFFLINE configurations.
        DeviceConfiguration deviceConfiguration = deviceConfigurationManager.createConfiguration(device, major, minor, name, description);

        CreateConfigurationResponse response = new CreateConfigurationResponse();
        response.setConfiguration(getConfigurationProperties(deviceConfiguration));
        response.setStatus(statusOK());

        messageSender.send(response, id);
    }

    /**
     * Get all configs for the given device ID.
     * The device ID must be provided in the {@code GetConfigurationsRequest} object.
     * The given correlation ID is reused for the GetConfigurationsResponse message.
     *
     * @param id correlation ID
     * @param request configuration retrieval request
     * @param messageSender message sender to use
     * @param properties the request properties
     *
     * @throws JAXBException thrown if the GetConfigurationsResponse message cannot be marshalled
     * @throws JMSException thrown if a JMS error occurs
     * @throws DatatypeConfigurationException if the timestamp cannot be created
     */
    @Receiver(GetConfigurationsRequest.class)
    private void getConfigurationsRequest(String id, GetConfigurationsRequest request, MessageSender messageSender,
                                          Map<String, Object> properties) throws JMSException, JAXBException, DatatypeConfigurationException {
        accessManager.checkAccess(properties, SIG_CONFIG_READ);
        long deviceId = request.getDeviceId();

        GetConfigurationsResponse getConfigurationsResponse = new GetConfigurationsResponse();

        // When the device is unknown, the response is still sent, but with an empty configuration
        // list and no status set.
        Device device = deviceManager.getDevice(deviceId);
        if (device != null) {
            for (DeviceConfiguration deviceConfiguration : deviceConfigurationManager.getConfigurations(device)) {
                LOGGER.debug("Adding configuration \"{}\" [{}] to response", deviceConfiguration.getName(),
                    deviceConfiguration.getId());

                // Startup configurations are dropped entirely for offline devices, so their list
                // holds only the non-startup entries.
                if (DeviceConfiguration.Type.STARTUP.equals(deviceConfiguration.getType())) {
                    // add it at the first position (but only for online devices)
                    if (device.isOnline()) {
                        getConfigurationsResponse.getConfiguration()
                            .add(0, getConfigurationProperties(deviceConfiguration));
                    }
                } else {
                    // add it at the end
                    getConfigurationsResponse.getConfiguration().add(getConfigurationProperties(deviceConfiguration));
                }
            }

            // The sort overrides the insertion order chosen above. STARTUP entries come first,
            // entries with a null timestamp go after dated ones, and dated entries run oldest to
            // newest. For example, a STARTUP entry, an OFFLINE entry dated 10:00, an OFFLINE entry
            // dated 09:00 and one with no timestamp end up as STARTUP, 09:00, 10:00, undated.
            // List.sort is stable, so entries that compare equal keep their order.
            getConfigurationsResponse.getConfiguration().sort(new Comparator<ConfigurationProperties>() {
                @Override
                public int compare(ConfigurationProperties o1, ConfigurationProperties o2) {
                    boolean startup1 = ConfigurationType.STARTUP.equals(o1.getType());
                    boolean startup2 = ConfigurationType.STARTUP.equals(o2.getType());
                    if (startup1 != startup2) {
                        return startup1 ? -1 : 1;
                    }
                    // The nested ternary returns 0 when both timestamps are null, 1 when only o1's
                    // is null (o1 sorts later), and -1 when only o2's is null.
                    if (o1.getTimestamp() == null || o2.getTimestamp() == null) {
                        return o1.getTimestamp() == null ? (o2.getTimestamp() == null ? 0 : 1) : -1;
                    }
                    return o1.getTimestamp().toGregorianCalendar().compareTo(o2.getTimestamp().toGregorianCalendar());
                }
            });

            // The running configuration is inserted after sorting, so it always heads the list for
            // online devices, ahead of STARTUP, regardless of its timestamp.
            if (device.isOnline()) {
                DeviceConfigurationProperties deviceConfigurationProperties =
                    deviceConfigurationManager.getDeviceConfigurationProperties(device);

                DeviceConfiguration running = deviceConfigurationProperties.getRunningConfiguration();
                if (running != null) {
                    // add it at the very first position so it is at the top
                    getConfigurationsResponse.getConfiguration().add(0, getConfigurationProperties(running));
                }
            }

            getConfigurationsResponse.setStatus(statusOK());
        }

        messageSender.send(getConfigurationsResponse, id);
    }

    /**
     * Builds the API view of one configuration: the type, device ID, schema version, revision, an
     * optional timestamp and, while the configuration is locked, a lock record.
     */
    private ConfigurationProperties getConfigurationProperties(DeviceConfiguration deviceConfiguration) throws DatatypeConfigurationException {
        // NOTE: ID, name and description are only provided for offline configurations
        ConfigurationProperties configurationProperties;

        if (DeviceConfiguration.Type.OFFLINE.equals(deviceConfiguration.getType())) {
            // The OFFLINE subclass is chosen here, and the casts below fill in the fields that
            // only it has; running and startup configurations are identified by device and type
            // alone.
            configurationProperties = new OfflineConfigurationProperties();
            ((OfflineConfigurationProperties) configurationProperties).setId(deviceConfiguration.getId());
            ((OfflineConfigurationProperties) configurationProperties).setName(deviceConfiguration.getName());
            ((OfflineConfigurationProperties) configurationProperties)
                .setDescription(deviceConfiguration.getDescription());
        } else {
            configurationProperties = new ConfigurationProperties();
        }

        configurationProperties.setType(configurationType(deviceConfiguration.getType()));
        configurationProperties.setDeviceId(deviceConfiguration.getDevice().getId());

        SchemaVersion schemaVersion = new SchemaVersion();
        schemaVersion.setMajor(deviceConfiguration.getSchemaVersionMajor());
        schemaVersion.setMinor(deviceConfiguration.getSchemaVersionMinor());
        configurationProperties.setSchemaVersion(schemaVersion);
        configurationProperties.setRevision(deviceConfiguration.getRevision());

        // A null timestamp leaves the timestamp field unset, which the sort in
        // getConfigurationsRequest places after all dated entries.
        if (deviceConfiguration.getTimestamp() != null) {
            // The copy keeps both the instant in milliseconds and the original time zone, so the
            // XML calendar shows the same zone offset as the stored timestamp.
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTimeInMillis(deviceConfiguration.getTimestamp().getTimeInMillis());
            cal.setTimeZone(deviceConfiguration.getTimestamp().getTimeZone());
            try {
                // A DatatypeFactory is obtained on every call; failure to create one means the
                // runtime cannot produce XML calendars at all, so the error is logged and rethrown
                // to the handler.
                XMLGregorianCalendar timestamp = DatatypeFactory.newInstance().newXMLGregorianCalendar(cal);
                configurationProperties.setTimestamp(timestamp);
            } catch (DatatypeConfigurationException e) {
                LOGGER.error("JRE configuration error - cannot create XMLGregorianCalendar instances!", e);
                throw e;
            }
        }

        Lock configLock = lockingManager.getLock(deviceConfiguration);
        // A locked configuration always gets a ConfigurationLock, but lockedBy is filled in only
        // when the lock has both a session and a user; otherwise the lock is reported with no
        // holder.
        if (configLock.isLocked()) {
            ConfigurationLock configurationLock = new ConfigurationLock();
            if ((configLock.getSession() != null) && (configLock.getSession().getUser() != null)) {
                configurationLock.setLockedBy(configLock.getSession().getUser().getName());
            }
            configurationProperties.setLock(configurationLock);
        }

        return configurationProperties;
    }

    /**
     * Maps the internal type to the API enum case by case; any value outside the three listed
     * cases maps to null.
     */
    private ConfigurationType configurationType(DeviceConfiguration.Type type) {
        switch (type) {
            case OFFLINE:
                return ConfigurationType.OFFLINE;
            case RUNNING:
                return ConfigurationType.RUNNING;
            case STARTUP:
                return ConfigurationType.STARTUP;
            default:
                return null;
        }
    }

    /**
     * Starts editing a configuration.
     * The configuration type (STARTUP, RUNNING, OFFLINE) and configuration ID (only in OFFLINE mode) must be provided in
     * the {@code StartConfigurationEditRequest}.
     * <p>
     * A {@code ConfigurationLockNotification} is sent once the edit session has been started.
     * </p>
     * <p>
     * The corresponding response message contains the ID of the edit session for further reference.
     * </p>
     *
     * @param correlationID the correlation ID
     * @param request the request message
     * @param messageSender the message sender
     * @param properties the request properties
     * @throws DeviceLockedException
     * @throws JMSException
     * @throws JAXBException
     * @throws AlreadyLockedException
     */
    @Receiver(StartConfigurationEditRequest.class)
    private void startConfigurationEditRequest(final String correlationID, StartConfigurationEditRequest request,
        MessageSender messageSender, Map<String, Object> properties) throws DeviceLockedException,
        DeviceConfigurationException, JMSException, JAXBException, AlreadyLockedException {
        // Editing requires the CHANGE permission only; the configuration is read through the
        // session, not through a separate READ check.
        accessManager.checkAccess(properties, SIG_CONFIG_CHANGE);

        final Device device = deviceManager.getDevice(request.getDeviceId());
        if (device == null) {
            sendError("Device with ID " + request.getDeviceId() + " not found.", correlationID, messageSender);
            return;
        }

        // A null result covers both an unknown type and an OFFLINE ID that does not resolve, yet
        // both are reported with the same "Illegal configuration type" message.
        DeviceConfiguration deviceConfiguration = getConfiguration(device, request.getType(), request.getId());
        if (deviceConfiguration == null) {
            sendError("Illegal configuration type " + request.getType(), correlationID, messageSender);
            return;
        }

        // The session is created and bound to device and configuration before starting, and the
        // lambdas below capture it to report its ID once start completes.
        final EditSession session = deviceConfigurationManager.createSession(device, deviceConfiguration);

        // The notification is built up front from the request values, so the callback only has to
        // send it.
        final ConfigurationLockNotification notification = new ConfigurationLockNotification();
        notification.setDeviceId(device.getId());
        notification.setType(request.getType());
        notification.setId(request.getId());

        ConfigurationLock lock = new ConfigurationLock();
        lock.setLockedBy("user"); // TODO: lock info
        notification.setLock(lock);

        // AsyncResponseSender receives the sender, the correlation ID and a function from the
        // start status to the reply. A failed notification is only logged, so the caller still
        // receives the session ID.
        session.start(new AsyncResponseSender(messageSender, correlationID, (status) -> {
            try {
                notificationSender.send(notification);
            } catch (Exception e1) {
                LOGGER.warn("Could not send edit notification", e1);
            }

            StartConfigurationEditResponse response = new StartConfigurationEditResponse();
            response.setSessionId(session.getId());
            response.setStatus(statusOK());

            return response;
        }));
    }

    /**
     * Stops or aborts editing.
     * If the {@code StopConfigurationEditRequest} contains {@code isCommit() == true}, the changes are committed.
     * Otherwise, the session is rolled back.
     * The corresponding response message contains a status.
     *
     * @param correlationID the correlation ID
     * @param request the request message
     * @param messageSender the message sender
     * @param properties request properties
     * @throws DeviceConfigurationException
     * @throws JMSException
     * @throws JAXBException
     */
    @Receiver(StopConfigurationEditRequest.class)
    private void stopConfigurationEditRequest(final String correlationID, final StopConfigurationEditRequest request,
        final MessageSender messageSender, Map<String, Object> properties) throws DeviceConfigurationException,
        JMSException, JAXBException {
        // Stopping needs the same CHANGE permission as starting, but it is identified only by the
        // session ID, not by device or type.
        accessManager.checkAccess(properties, SIG_CONFIG_CHANGE);

        Long sessionId = request.getSessionId();
        if (sessionId == null) {
            sendError("Null session ID", correlationID, messageSender);
            return;
        }

        EditSession session = deviceConfigurationManager.getSession(sessionId);
        // A session that exists but was never started, or has already been closed, is rejected
        // just like an unknown ID.
        if ((session == null) || !session.isStarted()) {
            sendError("Invalid session", correlationID, messageSender);
            return;
        }

        final StatusResponse response = new StatusResponse();
        response.setStatus(statusOK());

        final ConfigurationUnlockNotification notification = new ConfigurationUnlockNotification();
        notification.setDeviceId(session.getDevice().getId());
        // The API type is derived by enum constant name, so both enums must share the names
        // OFFLINE, RUNNING and STARTUP; Enum.valueOf throws IllegalArgumentException for a name
        // that is missing.
        notification.setType(ConfigurationType.valueOf(session.getDeviceConfiguration().getType().toString()));
        // As in getConfigurationProperties, only OFFLINE configurations are identified by ID; for
        // the others the notification leaves the ID unset.
        if (DeviceConfiguration.Type.OFFLINE.equals(session.getDeviceConfiguration().getType())) {
            notification.setId(session.getDeviceConfiguration().getId());
        }

        // The changed flag tells notification listeners whether content may have changed: true on
        // commit, false on rollback.
        if (request.isCommit()) {
            notification.setChanged(true);

            // The commit is queued together with the client's session counter. The reply and
            // notification go out only when the session reports back, and the same response object
            // is reused by either branch.
            session.queueCommit(request.getSessionCounter(),
                new AsyncResponseSender(messageSender, correlationID, (status) -> {
                    try {
                        notificationSender.send(notification);
                    } catch (Exception e) {
                        LOGGER.warn("Could not send commit notification", e);
                    }

                    return response;
                }));
        } else {
            notification.setChanged(false);

            // Rollback needs no counter; as in the commit branch, a failure to publish the
            // notification is logged and the status reply is still returned.
            session.rollback(new AsyncResponseSender(messageSender, correlationID, (status) -> {
                try {
                    notificationSender.send(notification);
                } catch (Exception e) {
                    LOGGER.warn("Could not send rollback notification", e);
                }

                return response;
            }));
        }
    }

    /**
     * Changes the metadata of an existing configuration.
     * The configuration ID must be contained in the {@code ChangeConfigurationMetadataRequest}.
     *
     * @param correlationID the correlation ID
     * @param request the request message
     * @param messageSender the message sender
     * @param properties the request properties
     * @throws LockingException
     */
    @Receiver(ChangeConfigurationMetadataRequest.class)
    private void changeConfigurationMetadataRequest(String correlationID, ChangeConfigurationMetadataRequest request,
                                                    MessageSender messageSender, Map<String, Object> properties) throws LockingException {
        // Metadata (name and description) are changed by configuration ID; the device only has to
        // exist for the call to go ahead.
        accessManager.checkAccess(properties, SIG_CONFIG_CHANGE);
        long deviceId = request.getDeviceId();
        Device device = deviceManager.getDevice(deviceId);
        if (device == null) {
            sendError("Device with ID " + deviceId + " not found.", correlationID, messageSender);
            return;
        }

        deviceConfigurationManager.setConfigurationMetadata(device, request.getConfigId(),
            request.getName(), request.getDescription());

        // The OK reply is sent right after the manager call returns, which makes this a
        // synchronous operation, unlike the session-based edits.
        sendOK(correlationID, messageSender);
    }

    /**
     * Copies the content of one configuration into another.
     * The CopyConfigurationContentRequest message contains information about the type and ID (only in case of offline
     * configurations) of source and target configurations.
     *
     * @param correlationID the correlation ID
     * @param request the request message
     * @param messageSender the message sender
     * @param properties the request properties
     * @throws DeviceLockedException
     * @throws JMSException
     * @throws JAXBException
     * @throws DOMUtils.DOMException
     * @throws InterruptedException
     */
    @Receiver(CopyConfigurationContentRequest.class)
    private void copyConfigurationContentRequest(String correlationID, CopyConfigurationContentRequest request,
                                                 MessageSender messageSender, Map<String, Object> properties) throws DeviceLockedException,
        DeviceConfigurationException, JMSException, JAXBException, DOMUtils.DOMException, InterruptedException {
        // Both permissions are needed because the source is read and the target is changed.
        accessManager.checkAccess(properties, SIG_CONFIG_READ);
        accessManager.checkAccess(properties, SIG_CONFIG_CHANGE);
        long deviceId = request.getDeviceId();
        Device device = deviceManager.getDevice(deviceId);
        if (device == null) {
            sendError("Device with ID " + deviceId + " not found.", correlationID, messageSender);
            return;
        }

        DeviceConfiguration sourceConfiguration =
            getConfiguration(device, request.getFromType(), request.getFromId());
        if (sourceConfiguration == null) {
            sendError("Unable to find source configuration.", correlationID, messageSender);
            return;
        }

        DeviceConfiguration targetConfiguration = getConfiguration(device, request.getToType(), request.getToId());
        if (targetConfiguration == null) {
            sendError("Unable to find target configuration.", correlationID, messageSender);
            return;
        }

        // The edit session is opened on the target, so the target is locked while the source
        // content is only read.
        final EditSession session = deviceConfigurationManager.createSession(device, targetConfiguration);

        // Start, apply and commit report through callbacks, so the two latches make this handler
        // block its thread until each step has reported. The single AtomicReference carries the
        // status or the Throwable from one step at a time to the checks below.
        final CountDownLatch startLatch = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>();

        // The callback stores whatever status start delivers; a Throwable there means the session
        // did not start.
        session.start((status) -> {
            result.set(status);
            startLatch.countDown();
        });

        // One modification replaces the whole document at the root path "/Configuration" with the
        // source content. It is prepared while start may still be running and is applied only
        // after the latch opens.
        SetModification setModification = new SetModification();
        String content = sourceConfiguration.getContent();
        setModification.setNewValue(content);
        setModification.setXPath("/Configuration");

        final CountDownLatch applyLatch = new CountDownLatch(1);

        startLatch.await();

        // On a failed start the error goes straight to the caller, and no rollback is issued
        // because no edit has been applied.
        if (result.get() instanceof Throwable) {
            sendError((Throwable) result.get(), correlationID, messageSender);
            return;
        }

        // An exception thrown synchronously by apply is recorded and counts down the latch itself,
        // so the await below cannot block forever when the callback never runs.
        try {
            session.apply(setModification, (status) -> {
                result.set(status);
                applyLatch.countDown();
            });
        } catch (Exception e) {
            result.set(e);
            applyLatch.countDown();
        }

        applyLatch.await();

        // After a failed apply, the session is rolled back first and the error reply is sent from
        // the rollback callback, so the caller hears of the failure only once the target has been
        // restored.
        if (result.get() instanceof Throwable) {
            final Throwable error = (Throwable) result.get();
            session.rollback((status) -> sendError(error, correlationID, messageSender));
            return;
        }

        // On success the commit runs without a session counter, unlike
        // stopConfigurationEditRequest, and the OK reply is produced from the commit callback.
        session.commit(new AsyncResponseSender(messageSender, correlationID, (status) -> {
            StatusResponse response = new StatusResponse();
            response.setStatus(statusOK());

            return response;
        }));
    }

    /**
     * Clones a configuration and assigns a new name to it.
     * The CloneConfigurationRequest message contains information about the type and ID (only in case of offline
     * configurations) of source and the new configuration name.
     *
     * @param correlationID the correlation ID
     * @param request the request message
     * @param messageSender the message sender
     * @param properties the request properties
     * @throws JMSException
     * @throws JAXBException
     * @throws DatatypeConfigurationException
     * @throws LockingException
     */
    @Receiver(CloneConfigurationRequest.class)
    private void cloneConfigurationRequest(String correlationID, CloneConfigurationRequest request,
                                           MessageSender messageSender, Map<String, Object> properties) throws JAXBException, JMSException,
        DatatypeConfigurationException, LockingException {
        // Cloning creates a new configuration from existing content, hence the CREATE and READ
        // checks.
        accessManager.checkAccess(properties, SIG_CONFIG_CREATE);
        accessManager.checkAccess(properties, SIG_CONFIG_READ);
        long deviceId = request.getDeviceId();
        Device device = deviceManager.getDevice(deviceId);
        if (device == null) {
            sendError("Device with ID " + deviceId + " not found.", correlationID, messageSender);
            return;
        }

        // The API type is mapped onto the internal enum by constant name; for RUNNING or STARTUP
        // the ID stays 0, and the request's config ID is read only for OFFLINE sources.
        DeviceConfiguration.Type type = DeviceConfiguration.Type.valueOf(request.getType().toString());
        long id = 0;
        if (DeviceConfiguration.Type.OFFLINE.equals(type)) {
            id = request.getConfigId();
        }

        String name = request.getCloneName();

        // The manager returns the newly created configuration, and its properties, including any
        // lock state, are sent back in the clone response.
        DeviceConfiguration configuration = deviceConfigurationManager.cloneConfiguration(device, type, id, name);

        CloneConfigurationResponse response = new CloneConfigurationResponse();
        response.setConfiguration(getConfigurationProperties(configuration));
        response.setStatus(statusOK());

        messageSender.send(response, correlationID);
    }

    /**
     * Deletes one configuration by ID after checking the DELETE permission. The device must exist
     * for the request to proceed, but the configuration is deleted by its own ID without comparing
     * it to that device.
     */
    @Receiver(DeleteConfigurationRequest.class)
    private void deleteConfigurationRequest(String correlationID, DeleteConfigurationRequest request,
                                            MessageSender messageSender, Map<String, Object> properties) throws JAXBException, JMSException, LockingException {
        accessManager.checkAccess(properties, SIG_CONFIG_DELETE);
        long deviceId = request.getDeviceId();
        Device device = deviceManager.getDevice(deviceId);
        if (device == null) {
            sendError("Device with ID " + deviceId + " not found.", correlationID, messageSender);
            return;
        }

        long configId = request.getConfigId();
        deviceConfigurationManager.deleteConfiguration(configId);

        StatusResponse response = new StatusResponse();
        response.setStatus(statusOK());

        messageSender.send(response, correlationID);
    }

    /**
     * Assigns the requested music on hold image to the groups and devices given in the request.
     * 
     * @param correlationID
     *            the correlation ID
     * @param request
     *            the request message
     * @param sender
     *            the message sender
     * @param properties
     *            the request properties
     */
    @Receiver(AssignMoHRequest.class)
    private void assignMoHRequest(final String correlationID, final AssignMoHRequest request,
        final MessageSender sender, final Map<String, Object> properties) throws JAXBException, JMSException {
        // Assigns one music-on-hold image, given by ID, to the targets listed in the request's add
        // assignments, then saves it once.
        accessManager.checkAccess(properties, SIG_CONFIG_CHANGE);

        MusicOnHoldEntity moh = fileImageService.getMohImageById(request.getMoh());

        // Each assignment is handled by its type: DEFAULT flags the image as the default, GROUP
        // resolves the group ID to its entity in two steps through targetService, DEVICE fetches
        // the device entity, and any other type is skipped.
        for (MohAssignment assignment : request.getAddAssignment()) {
            if (MohAssignmentType.DEFAULT.equals(assignment.getType())) {
                moh.setDefaultMoH(true);
            } else if (MohAssignmentType.GROUP.equals(assignment.getType())) {
                TargetGroupEntity targetGroupEntity = targetService.getTargetGroupEntity(targetService.getTargetGroupById(assignment.getId()));
                moh.assignGroup(targetGroupEntity);
            } else if (MohAssignmentType.DEVICE.equals(assignment.getType())) {
                DeviceEntity deviceEntity = deviceManager.getDeviceEntity(assignment.getId());
                moh.assignDevice(deviceEntity);
            }

        }

        // All assignments are collected on the entity first and persisted in a single save, so the
        // OK reply follows only after that save has returned.
        deviceConfigurationManager.saveMoH(moh);

        StatusResponse response = new StatusResponse();
        response.setStatus(statusOK());
        sender.send(response, correlationID);
    }

    @Receiver(UpdateConfigurationRequest.class)
    private void updateConfigurationRequest(final String correlationID, final UpdateConfigurationRequest request,
        final MessageSender messageSender, Map<String, Object> properties) {
    }

    /**
     * Resolves a configuration of the device from the API type: RUNNING comes from the device's
     * configuration properties, STARTUP is loaded for the device, and OFFLINE is fetched by ID
     * alone. configID is used only in the OFFLINE case, and a null type throws
     * NullPointerException from the switch.
     */
    private DeviceConfiguration getConfiguration(Device device, ConfigurationType type, Long configID) {
        switch (type) {
            case RUNNING:
                return deviceConfigurationManager.getDeviceConfigurationProperties(device).getRunningConfiguration();

            case STARTUP:
                return deviceConfigurationManager.loadStartupConfiguration(device);

            case OFFLINE:
                return deviceConfigurationManager.getConfiguration(configID);

            // Any type outside the three cases yields null, which the callers turn into an error
            // reply.
            default:
                return null;
        }
    }
}
