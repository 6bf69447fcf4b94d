/*
 * Stand-in for a real device: part of the simulated device of DeviceStandIn, not of the server.
 * The device's side of the broker: it logs in to the server's broker as DEVICE%3a<id> (the prefix
 * the server's DeviceLoginModule checks), announces itself on de.lorvarel.device.announce.1.0 with its
 * request queue and properties, beats on de.lorvarel.device.heartbeat.1.0, reports SystemStarted on
 * de.lorvarel.device.alarms.1.0 and answers the configuration protocol on its request queue.
 */
package de.lorvarel.stubs.device;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;

import de.lorvarel.device.alarms.SystemModeType;
import de.lorvarel.device.alarms.SystemStarted;
import de.lorvarel.device.configuration.ConfigurationChange;
import de.lorvarel.device.configuration.ConfigurationClearMoH;
import de.lorvarel.device.configuration.ConfigurationCommit;
import de.lorvarel.device.configuration.ConfigurationCommitResponse;
import de.lorvarel.device.configuration.ConfigurationDelete;
import de.lorvarel.device.configuration.ConfigurationInsert;
import de.lorvarel.device.configuration.ConfigurationRead;
import de.lorvarel.device.configuration.ConfigurationReadResponse;
import de.lorvarel.device.configuration.ConfigurationRollback;
import de.lorvarel.device.configuration.ConfigurationSet;
import de.lorvarel.device.configuration.ConfigurationSetMoH;
import de.lorvarel.device.configuration.ConfigurationSetMoHResponse;
import de.lorvarel.device.configuration.ConfigurationStartEdit;
import de.lorvarel.device.configuration.ConfigurationStartEditResponse;
import de.lorvarel.device.configuration.ConfigurationWrite;
import de.lorvarel.device.configuration.DeleteActionType;
import de.lorvarel.device.configuration.EditableConfigsEnum;
import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Heartbeat;
import de.lorvarel.device.core.HeartbeatType;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Property;
import de.lorvarel.device.core.Reason;
import de.lorvarel.dispatcher.DispatchException;
import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.Message;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.ServiceEndpoint;

/**
 * One broker session of the device: {@link #connect} logs in and announces, {@link #close} ends it.
 * A lost connection is told to the {@link DeviceStandIn}, which connects again.
 */
class DeviceMessaging implements RequestReceiver, ExceptionListener {

	private static final Logger logger = Logger.getLogger(DeviceMessaging.class);

	private static final String ANNOUNCE_TOPIC_NAME = "de.lorvarel.device.announce.1.0";
	private static final String HEARTBEAT_TOPIC_NAME = "de.lorvarel.device.heartbeat.1.0";
	private static final String ALARMS_TOPIC_NAME = "de.lorvarel.device.alarms.1.0";
	/** the user name prefix the server's DeviceLoginModule takes for devices */
	static final String DEVICE_USERNAME_PREFIX = "DEVICE%3a";

	private final DeviceStandIn device;
	private final ConfigurationStore store;
	private final String queueName;

	private SingleConnectionFactory connectionFactory;
	private ServiceEndpoint serviceEndpoint;
	private ScheduledExecutorService heartbeats;

	DeviceMessaging(final DeviceStandIn device, final ConfigurationStore store) {
		this.device = device;
		this.store = store;
		this.queueName = "de.lorvarel.device.request." + device.id;
	}

	/**
	 * Logs in, listens on the request queue, announces the device with the reason and starts the
	 * heartbeats.
	 */
	void connect(final Reason reason) throws Exception {
		final ActiveMQConnectionFactory activeMQConnectionFactory = new ActiveMQConnectionFactory(device.brokerUser, device.brokerPassword,
				device.brokerUrl);
		connectionFactory = new SingleConnectionFactory(activeMQConnectionFactory.createConnection(), this);
		final MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory("de.lorvarel.messaging",
				"de.lorvarel.device.core", "de.lorvarel.device.configuration", "de.lorvarel.device.alarms");
		serviceEndpoint = new ServiceEndpoint(connectionFactory, queueName, this, factory);

		final DeviceAnnouncement announcement = new DeviceAnnouncement();
		announcement.setRequestQueue("queue://" + queueName);
		announcement.setReason(reason);
		announcement.setProperties(getProperties());
		publish(factory, ANNOUNCE_TOPIC_NAME, clock(announcement));
		logger.info("Device " + device.id + " announced (" + reason.value() + ") with request queue " + queueName);

		final SystemStarted systemStarted = new SystemStarted();
		systemStarted.setSenderId(device.id);
		systemStarted.setMode(SystemModeType.NORMAL);
		systemStarted.setTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
		publish(factory, ALARMS_TOPIC_NAME, systemStarted);

		final MessageSenderImpl heartbeatSender = new MessageSenderImpl(connectionFactory, HEARTBEAT_TOPIC_NAME,
				MessageSenderImpl.DestinationType.TOPIC, factory);
		heartbeats = Executors.newSingleThreadScheduledExecutor();
		heartbeats.scheduleAtFixedRate(() -> {
			try {
				heartbeatSender.send(clock(new Heartbeat()));
			} catch (JMSException | JAXBException e) {
				logger.warn("Heartbeat not sent: " + e.getMessage());
			}
		}, device.heartbeatSeconds, device.heartbeatSeconds, TimeUnit.SECONDS);
	}

	/**
	 * Ends the session: no more heartbeats, the connection is closed (the server sets the device
	 * offline).
	 */
	void close() {
		if (heartbeats != null) {
			heartbeats.shutdownNow();
		}
		if (serviceEndpoint != null) {
			try {
				serviceEndpoint.close();
			} catch (JMSException e) {
				// the connection is closed below anyway
			}
		}
		if (connectionFactory != null) {
			connectionFactory.closeShared();
		}
	}

	@Override
	public void onException(final JMSException exception) {
		logger.warn("Broker connection lost: " + exception.getMessage());
		device.brokerFailed();
	}

	private Properties getProperties() throws Exception {
		final Properties properties = new Properties();
		addProperty(properties, "ConfigMajorVersion", device.schemaMajor);
		addProperty(properties, "ConfigMinorVersion", device.schemaMinor);
		addProperty(properties, "ConfigHashStartup", store.hash(EditableConfigsEnum.STARTUP));
		addProperty(properties, "ConfigHashRunning", store.hash(EditableConfigsEnum.RUNNING));
		addProperty(properties, "MoHHash", store.mohHash());
		// the server reads the firmware version as a hex number: 4.7.0.1 is announced as 04070001
		addProperty(properties, "FWVersion", String.format("%02x%02x%02x%02x", device.firmwareRevision[3],
				device.firmwareRevision[2], device.firmwareRevision[1], device.firmwareRevision[0]));
		addProperty(properties, "MACAddress", device.macAddress);
		addProperty(properties, "BackplaneID", device.backplaneId);
		addProperty(properties, "CCUSerialNo", device.serialNumber);
		return properties;
	}

	private static void addProperty(final Properties properties, final String name, final String value) {
		final Property property = new Property();
		property.setName(name);
		property.setValue(value);
		properties.getProperty().add(property);
	}

	/**
	 * Sets sender, clock and next heartbeat, both in seconds.
	 */
	private HeartbeatType clock(final HeartbeatType heartbeat) {
		final long now = System.currentTimeMillis() / 1000;
		heartbeat.setSenderId(device.id);
		heartbeat.setSystemClock(now);
		heartbeat.setNextHeartbeat(now + device.heartbeatSeconds);
		return heartbeat;
	}

	private void publish(final MessageMarshallerUnmarshallerFactory factory, final String topic, final Message message) throws JMSException, JAXBException {
		final MessageSenderImpl sender = new MessageSenderImpl(connectionFactory, topic, MessageSenderImpl.DestinationType.TOPIC, factory);
		try {
			sender.send(message);
		} finally {
			sender.close();
		}
	}

	@Override
	public void receive(final String id, final Request request, final MessageSender replier, final Map<String, Object> properties) {
		logger.debug("Request " + request.getClass().getSimpleName());
		try {
			Dispatcher.dispatch(this, request, id, request, replier, properties);
		} catch (DispatchException e) {
			final Throwable cause = e.getCause() != null && e.getCause().getCause() != null ? e.getCause().getCause() : e;
			logger.info(request.getClass().getSimpleName() + " refused: " + cause.getMessage());
			reply(new StatusResponse(), StatusEnum.ERROR, cause.getMessage(), id, replier);
		} finally {
			try {
				replier.close();
			} catch (JMSException e) {
				// the shared connection stays open
			}
		}
	}

	@Receiver(ConfigurationRead.class)
	void read(final String id, final ConfigurationRead request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		final ConfigurationReadResponse response = new ConfigurationReadResponse();
		response.setAny(store.read(request.getType().value()));
		reply(response, StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationWrite.class)
	void write(final String id, final ConfigurationWrite request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.write(request.getType() == null ? EditableConfigsEnum.STARTUP : request.getType(), request.getAny());
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationStartEdit.class)
	void startEdit(final String id, final ConfigurationStartEdit request, final MessageSender replier, final Map<String, Object> properties)
			throws Exception {
		final ConfigurationStartEditResponse response = new ConfigurationStartEditResponse();
		response.setID(store.startEdit(request.getConfiguration()));
		reply(response, StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationSet.class)
	void set(final String id, final ConfigurationSet request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.set(request.getID(), request.getXPath(), request.getElement());
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationChange.class)
	void change(final String id, final ConfigurationChange request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.change(request.getID(), request.getXPath(), request.getAttributes() == null ? null : request.getAttributes().getAttribute(),
				request.getContent());
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationInsert.class)
	void insert(final String id, final ConfigurationInsert request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.insert(request.getID(), request.getXPath(), request.getIndex() == null ? 0 : request.getIndex(), request.getElement());
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationDelete.class)
	void delete(final String id, final ConfigurationDelete request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.delete(request.getID(), request.getXPath(), request.getAction() == DeleteActionType.CLEAR);
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationCommit.class)
	void commit(final String id, final ConfigurationCommit request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		final ConfigurationCommitResponse response = new ConfigurationCommitResponse();
		response.setHash(store.commit(request.getID()));
		reply(response, StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationRollback.class)
	void rollback(final String id, final ConfigurationRollback request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.rollback(request.getID());
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationSetMoH.class)
	void setMoH(final String id, final ConfigurationSetMoH request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		final ConfigurationSetMoHResponse response = new ConfigurationSetMoHResponse();
		response.setHash(store.setMoH(request.getAudioData()));
		reply(response, StatusEnum.OK, null, id, replier);
	}

	@Receiver(ConfigurationClearMoH.class)
	void clearMoH(final String id, final ConfigurationClearMoH request, final MessageSender replier, final Map<String, Object> properties) throws Exception {
		store.clearMoH();
		reply(new StatusResponse(), StatusEnum.OK, null, id, replier);
	}

	private void reply(final Response response, final StatusEnum statusEnum, final String message, final String id, final MessageSender replier) {
		final Status status = new Status();
		status.setStatus(statusEnum);
		status.setMessage(message);
		response.setStatus(status);
		response.setSenderId(device.id);
		try {
			replier.send(response, id);
		} catch (JMSException | JAXBException e) {
			logger.warn("Reply not sent: " + e.getMessage());
		}
	}
}
