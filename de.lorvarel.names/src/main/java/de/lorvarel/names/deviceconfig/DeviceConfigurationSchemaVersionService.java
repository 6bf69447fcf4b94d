/*
 * Registers one messaging service per configuration schema version and answers read and edit
 * requests for device configurations in that version. The static loaders create at most one
 * instance for each major/minor pair, keyed in a shared map. Each instance hands the base class a
 * destination name built from the version, the version plugin's class loader and a JAXB context
 * path. The read handler checks access, resolves the device and picks the running, startup or
 * offline configuration. The edit handler checks access, validates the modification list and edit
 * session, then queues the modifications on that session.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.names.AbstractService;
import de.lorvarel.names.access.AccessManager;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.deviceconfig.api.EditRequest;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationResponse;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Consumer;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link AbstractService} for a given schema version.
 *
 */
public class DeviceConfigurationSchemaVersionService extends AbstractService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConfigurationSchemaVersionService.class);
    /**
     * Holds the services created so far, keyed by the packed major/minor version. It is static, so
     * it is shared by all callers; computeIfAbsent keeps it at one service per version even under
     * concurrent loading.
     */
    private static final ConcurrentMap<Integer, DeviceConfigurationSchemaVersionService> SERVICE_MAP = new ConcurrentHashMap<>();

    private final DeviceManager deviceManager;
    private final DeviceConfigurationManager deviceConfigurationManager;
    private final AccessManager accessManager;

    /**
     * Creates a service for every plugin that VersionPluginManager reports. Plugins with the same
     * major/minor pair collapse into the first service created.
     */
    public static void loadServices(final ConnectionFactory connectionFactory, final DeviceManager deviceManager, final DeviceConfigurationManager deviceConfigurationManager, final AccessManager accessManager) {
        for (VersionPlugin versionPlugin : VersionPluginManager.getVersionPlugins()) {
            short schemaVersionMajor = versionPlugin.getMajorVer();
            short schemaVersionMinor = versionPlugin.getMinorVer();
            loadService(connectionFactory, deviceManager, deviceConfigurationManager, schemaVersionMajor, schemaVersionMinor, accessManager);
        }
    }
    
    public static void loadService(final ConnectionFactory connectionFactory, final DeviceManager deviceManager, final DeviceConfigurationManager deviceConfigurationManager, final short schemaVersionMajor, final short schemaVersionMinor, final AccessManager accessManager) {
        // major version in the upper 16 bits, minor version in the lower bits
        Integer version = new Integer((schemaVersionMajor << 16) | schemaVersionMinor);
        // For major 2 and minor 3 the key is (2 << 16) | 3 = 131075. When a key already exists,
        // the existing service is kept and the dependencies passed in this call are ignored.
        SERVICE_MAP.computeIfAbsent(version, k -> new DeviceConfigurationSchemaVersionService(connectionFactory, deviceManager, deviceConfigurationManager, schemaVersionMajor, schemaVersionMinor, accessManager));
    }

    /**
     * Private, so instances come only from loadService. VersionPluginManager must know a plugin
     * for this major/minor pair, because its class loader is read here.
     */
    private DeviceConfigurationSchemaVersionService(ConnectionFactory connectionFactory, DeviceManager deviceManager, DeviceConfigurationManager deviceConfigurationManager, short schemaVersionMajor, short schemaVersionMinor, AccessManager accessManager) {
        // For major 1 and minor 2 the destination name is
        // "de.lorvarel.names.api.deviceconfig.1.0.schema1.2".
        super(
                connectionFactory,
                "de.lorvarel.names.api.deviceconfig.1.0.schema" + schemaVersionMajor + "." + schemaVersionMinor,
                VersionPluginManager.getVersionPlugin(schemaVersionMajor, schemaVersionMinor).getClassLoader(),
                "de.lorvarel.names.deviceconfig.api:de.lorvarel.names.dom.deviceconfig");

        this.deviceManager = deviceManager;
        this.deviceConfigurationManager = deviceConfigurationManager;
        this.accessManager = accessManager;
    }

    /**
     * Replies either with an error through sendError or with the configuration's document element
     * and an OK status, always to the incoming message id.
     */
    @Receiver(ReadConfigurationRequest.class)
    private void readConfigurationRequest(String id, ReadConfigurationRequest request, MessageSender messageSender,
            Map<String, Object> properties) throws JAXBException, JMSException, DOMUtils.DOMException {
        // Access is checked before any device or configuration lookup happens.
        accessManager.checkAccess(properties, "public byte[] de.lorvarel.names.target.ConfigurationService.getConfigurationData(long) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException");
        Device device = deviceManager.getDevice(request.getDeviceId());
        if (device == null) {
            sendError("Device not found.", id, messageSender);
            return;
        }
        // An offline device can only serve an OFFLINE request. RUNNING and STARTUP requests need
        // the device to be online.
        if (!device.isOnline() && !ConfigurationType.OFFLINE.equals(request.getType())) {
            sendError("Online configuration not possible: device is offline.", id, messageSender);
            return;
        }
        DeviceConfiguration deviceConfiguration = null;
        switch (request.getType()) {
            case RUNNING:
                // Running configuration comes straight from the device's configuration properties.
                // When it is null, the request falls through to "Configuration not found." below.
                deviceConfiguration = deviceConfigurationManager.getDeviceConfigurationProperties(device).getRunningConfiguration();
                break;
            case STARTUP:
                // The startup configuration is loaded only when no startup error has been recorded
                // for the device. Otherwise the stored error text itself becomes the reply.
                if (deviceConfigurationManager.getDeviceConfigurationProperties(device).getStartupConfigurationError() == null) {
                    deviceConfiguration = deviceConfigurationManager.loadStartupConfiguration(device);
                } else {
                    sendError(deviceConfigurationManager.getDeviceConfigurationProperties(device).getStartupConfigurationError(), id, messageSender);
                    LOGGER.debug("Stored startup configuration does NOT match device config!");
                    return;
                }
                break;
            case OFFLINE:
                // Offline configurations are looked up by the request's own id, not by the device
                // id.
                deviceConfiguration = deviceConfigurationManager.getConfiguration(request.getId());
                break;
            default:
                sendError("Illegal configuration type "+request.getType(), id, messageSender);
                return;
        }
        // Catches a null result from any of the three branches.
        if (deviceConfiguration == null) {
            sendError("Configuration not found.", id, messageSender);
            return;
        }
        ReadConfigurationResponse response = new ReadConfigurationResponse();
        try {
			// Reading the configuration may throw JAXBException.
			response.setAny(deviceConfiguration.getConfiguration().getDocumentElement());
		} catch (JAXBException e) {
			// A message-less JAXBException is rethrown with a readable message, keeping its error
			// code and linked exception. Any other JAXBException propagates unchanged.
			if (e.getMessage() == null) {
                // the exception may carry no message, only a linked exception
				throw new JAXBException("Configuration cannot be parsed.", e.getErrorCode(), e.getLinkedException());
			}
			else {
				throw e;
			}
		}
        // Status is set only after the element has been attached, so a failed parse never sends an
        // OK response.
        response.setStatus(statusOK());
        messageSender.send(response, id);
    }

    /**
     * Validates the request, then queues the modifications asynchronously. Replies for the queued
     * work come through the consumer built below.
     */
    @Receiver(EditRequest.class)
    private void editRequest(String id, EditRequest editRequest, MessageSender messageSender, Map<String, Object> properties)
        throws JMSException, JAXBException {
        // Access is checked before the session or the modifications are examined.
        accessManager.checkAccess(properties, "public de.lorvarel.conf.sql.SQLConfiguration de.lorvarel.names.target.ConfigurationService.getSQLConfigurationById(long) throws de.lorvarel.conf.ConfigurationException,java.sql.SQLException");
        final long sessionId = editRequest.getSessionId();
        final List modifications = editRequest.getModification();
        // An empty list is rejected before the session lookup, so it never reaches the session.
        if (modifications.isEmpty()) {
            sendError("Empty modification list", id, messageSender);
            return;
        }
        // The session is found by the id carried in the request. An unknown id gets "Invalid
        // session".
        final EditSession session = deviceConfigurationManager.getSession(sessionId);
        if (session == null) {
            sendError("Invalid session", id, messageSender);
            return;
        }
        // The sender receives the modification count and the reply id. Its mapping function
        // ignores the result value and always builds a StatusResponse with OK status.
        Consumer resultConsumer = new BatchAsyncResponseSender(modifications.size(), messageSender, id, result -> {
            StatusResponse response = new StatusResponse();
            response.setStatus(statusOK());
            return response;
        });
        try {
            // The session counter from the request is passed along with the modifications. Any
            // exception is logged and rethrown unchecked with the same message.
            session.queue(editRequest.getSessionCounter(), modifications, resultConsumer);
        } catch (Exception e) {
            LOGGER.error("Exception while applying modification", e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    @Override
    protected Logger getLogger() {
        return LOGGER;
    }
}
