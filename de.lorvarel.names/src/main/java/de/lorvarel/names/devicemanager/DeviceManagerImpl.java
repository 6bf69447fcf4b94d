/*
 * Keeps an in-memory cache of devices backed by JPA entities, tracks whether each device is online
 * from heartbeat notifications on JMS topics, and publishes its own periodic heartbeat. init
 * subscribes this object to the announce and device-heartbeat topics and schedules two tasks that
 * reschedule themselves: one checks for missed heartbeats, the other sends this manager's
 * heartbeat. A heartbeat stamps LAST/NEXT heartbeat times on the cached device, and on an
 * offline-to-online change it applies announcement data, fires an event and sends an SNMP link-up
 * trap. Creation, removal and device-id changes keep the two cache maps in step through cachePut
 * and cacheClear.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Heartbeat;
import de.lorvarel.device.core.HeartbeatType;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Property;
import de.lorvarel.device.core.Reason;
import de.lorvarel.event.EventBroker;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.NotificationReceiver;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.NotificationEndpoint;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.xml.bind.JAXBException;

import org.apache.activemq.broker.Connection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Component
public class DeviceManagerImpl implements DeviceManager, NotificationReceiver {
	/**
	 * The first two topics are subscribed in init with this object as receiver; the third is where
	 * HeartbeatSendTask publishes.
	 */
	private static final String ANNOUNCE_TOPIC_NAME = "de.lorvarel.device.announce.1.0";
	private static final String DEVICE_HEARTBEAT_TOPIC_NAME = "de.lorvarel.device.heartbeat.1.0";
	private static final String NAMES_HEARTBEAT_TOPIC_NAME = "de.lorvarel.names.heartbeat-slow.1.0";

	/**
	 * Keys of runtime properties on each DeviceImpl, both holding epoch milliseconds: LAST is when
	 * the latest heartbeat arrived, NEXT is when the next one is due.
	 */
	private static final String LAST_HEARTBEAT_TIME = DeviceManagerImpl.class.getName() + ".LAST_HEARTBEAT_TIME";
	private static final String NEXT_HEARTBEAT_TIME = DeviceManagerImpl.class.getName() + ".NEXT_HEARTBEAT_TIME";

	/**
	 * A device counts as missing only once the clock passes NEXT_HEARTBEAT_TIME plus this
	 * tolerance; with a check every 5 s, a missed heartbeat is noticed roughly 5 to 10 s after it
	 * was due.
	 */
	private static final long HEARTBEAT_TOLERANCE = 5 * 1000L;
	private static final long HEARTBEAT_CHECK_TIMER = 5 * 1000L;
	/**
	 * Interval of this manager's own heartbeat, also announced in it as the time to the next one.
	 */
	private static final long NAMES_HEARTBEAT_INTERVAL = 60 * 1000L;

	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceManagerImpl.class);

	/**
	 * Property key for the device's request queue, set only from an announcement;
	 * getRequesterEndpoint refuses to work without it.
	 */
	private static final String QUEUE_NAME = "QUEUE_NAME";

	/**
	 * One cache in two maps: numeric id to device, and device id string to numeric id; cachePut
	 * and cacheClear update both under the instance lock, while logout and the check task read
	 * without it.
	 */
	private final Map<Long, DeviceImpl> devices = new ConcurrentHashMap<Long, DeviceImpl>();
	private final Map<String, Long> deviceIds = new ConcurrentHashMap<String, Long>();

	@Autowired
	private ConnectionFactory connectionFactory;
	@Autowired
	private TaskExecutor taskExecutor;
	@Autowired
	private EventBroker eventBroker;
	@Autowired
	private LockManager lockManager;
	@Autowired
	private TargetServiceIf targetService;

	@PersistenceContext(unitName = "NAMES")
	private EntityManager entityManager;
	
	@Autowired
	PlatformTransactionManager transactionManager;

	private MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory;
	private NotificationEndpoint announceNotificationEndpoint;
	private NotificationEndpoint heartbeatNotificationEndpoint;

	/**
	 * Listeners are called in removeDevice, once before and once after the entity is removed.
	 */
	private Set<DeviceRemoveListener> deviceRemoveListeners = new HashSet<DeviceRemoveListener>();

	/**
	 * The marshaller factory must be created first, because both endpoints and the
	 * HeartbeatSendTask constructor read it; both tasks first run after 5 s.
	 */
	@PostConstruct
	public void init() throws JMSException, JAXBException {
		this.messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.core");

		announceNotificationEndpoint = new NotificationEndpoint(connectionFactory, ANNOUNCE_TOPIC_NAME, this, messageMarshallerUnmarshallerFactory);
		heartbeatNotificationEndpoint = new NotificationEndpoint(connectionFactory, DEVICE_HEARTBEAT_TOPIC_NAME, this, messageMarshallerUnmarshallerFactory);

		taskExecutor.scheduleImplementation(new HeartbeatCheckTask(), HEARTBEAT_CHECK_TIMER);
		taskExecutor.scheduleImplementation(new HeartbeatSendTask(), HEARTBEAT_CHECK_TIMER);
	}

	@Override
	public Device getDevice(final long id) {
		return getDeviceImpl(id);
	}

	@Override
	public Device getDevice(final String deviceId) {
		return getDeviceImpl(deviceId);
	}

	/**
	 * Persists the device with its id as name plus a target entity bound to it, and flushes so
	 * generated ids exist before DeviceImpl is built and cachePut reads getId. The target map is
	 * rebuilt before the created event fires, so listeners can find the new target.
	 */
	@Transactional
	@Override
	public Device createDevice(final String deviceId) {
		DeviceEntity deviceEntity = new DeviceEntity();
		deviceEntity.setDeviceId(deviceId);
		deviceEntity.setName(deviceId);
		entityManager.persist(deviceEntity);

		TargetEntity targetEntity = new TargetEntity(800);
		targetEntity.setDeviceEntity(deviceEntity);
		entityManager.persist(targetEntity);

		entityManager.flush();

		DeviceImpl device = new DeviceImpl(this, deviceEntity);

		cachePut(device);

		targetService.initTargetMap();
		DeviceCreatedEvent event = new DeviceCreatedEvent(device, targetEntity);
		eventBroker.fireImplementation(this, event);

		return device;
	}

	/**
	 * An unknown id does nothing. The device is fetched before the entity is removed, so that on a
	 * cache miss it can still be loaded for disconnect and the removed event.
	 */
	@Transactional
	@Override
	public void removeDevice(final long id) {
		DeviceEntity deviceEntity = getDeviceEntity(id);

		if (deviceEntity != null) {

			for (DeviceRemoveListener deviceDeleteListener : deviceRemoveListeners) {
				deviceDeleteListener.preDeviceDelete(deviceEntity, entityManager);
			}

			DeviceImpl device = getDeviceImpl(id);
			entityManager.remove(deviceEntity);

			disconnect(device);
			cacheClear(id);

			for (DeviceRemoveListener deviceDeleteListener : deviceRemoveListeners) {
				deviceDeleteListener.postDeviceDelete(deviceEntity, entityManager);
			}

			DeviceRemovedEvent event = new DeviceRemovedEvent(device);
			eventBroker.fireImplementation(this, event);
		}
	}

	@Override
	public void addDeviceRemoveListener(final DeviceRemoveListener deviceDeleteListener) {
		deviceRemoveListeners.add(deviceDeleteListener);
	}

	/**
	 * Only devices already in the cache are handled; an unknown device id is ignored. State
	 * change, unlock and offline event happen under the device's monitor, and the trap is sent
	 * after leaving it.
	 */
	@Override
	public void logout(final String deviceId) {
		Long id = deviceIds.get(deviceId);
		if (id == null) {
			return;
		}

		DeviceImpl device = devices.get(id);
		if (device == null) {
			LOGGER.error("Cache inconsistency: disconnected device {}, ID {}, not found.", deviceId, id);
			return;
		}

		synchronized (device) {
			device.setOnline(false);
			lockManager.getLock(device).forceUnlock();
			eventBroker.fireImplementation(this, new DeviceOfflineEvent(device));
		}

		sendLinkUpDownTrap(device, false);
	}

	/**
	 * Each call builds a new marshaller factory from the given class loader and packages and a new
	 * requester endpoint on the device's queue.
	 */
	@Override
	public RequesterEndpoint getRequesterEndpoint(final Device device, final ResponseReceiver responseReceiver, final ClassLoader classLoader,
			final String... packageNames) throws JMSException, JAXBException, IllegalStateException {
		String queueName = device.getProperty(QUEUE_NAME, String.class);
		if (queueName == null) {
			throw new IllegalStateException("Queue name has not been set");
		}

		MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory(classLoader, packageNames);
		return new RequesterEndpointImpl(connectionFactory, queueName, messageMarshallerUnmarshallerFactory, responseReceiver);
	}

	@Transactional
	@Override
	public void setPersistentProperty(final String deviceId, final String property) {
	}

	/**
	 * Only HeartbeatType notifications are acted on; anything else is just logged.
	 */
	@Override
	public void receive(final Notification notification) {
		LOGGER.debug("Received notification {}", notification);

		if (notification instanceof HeartbeatType) {
			heartbeat((HeartbeatType) notification);
		}
	}

	/**
	 * getDeviceImpl may load the sender from the database; a sender with no entity is logged and
	 * dropped.
	 */
	private void heartbeat(final HeartbeatType heartbeat) {
		String senderId = heartbeat.getSenderId();
		DeviceImpl device = getDeviceImpl(senderId);
		if (device == null) {
			LOGGER.error("Received heartbeat for unknown device {}", senderId);
			return;
		}

		device.setProperty(LAST_HEARTBEAT_TIME, System.currentTimeMillis());

		// nextHeartbeat and systemClock are in seconds!
		long timeToNext = heartbeat.getNextHeartbeat() - heartbeat.getSystemClock();
		// The interval comes from the device's own two clock values, so clock skew does not
		// matter; e.g. systemClock 1000 and nextHeartbeat 1030 give 30 s, NEXT = now + 30000 ms,
		// and the check task flags it after now + 35000 ms.
		device.setProperty(NEXT_HEARTBEAT_TIME, System.currentTimeMillis() + timeToNext * 1000);
		LOGGER.debug("Heartbeat for device with ID {}, {} seconds to next.", senderId, timeToNext);

		// The rest runs only on an offline-to-online change; heartbeats from an online device just
		// refresh the times above, and announcement data is applied only here.
		if (!device.isOnline()) {
			device.setOnline(true);
			lockManager.getLock(device).forceUnlock();
			Reason reason = Reason.RE_CONNECT;
			LOGGER.debug("Firing DeviceOnlineEvent for device with ID {}", senderId);
			DeviceOnlineEvent event = new DeviceOnlineEvent(device, reason);

			if (heartbeat instanceof DeviceAnnouncement) {
				DeviceAnnouncement deviceAnnouncement = (DeviceAnnouncement) heartbeat;
				String queueName = deviceAnnouncement.getRequestQueue();
				// Keeps the text after the last "/", e.g. "a/b/c" becomes "c"; without a slash
				// lastIndexOf is -1 and the whole string is kept.
				queueName = queueName.substring(queueName.lastIndexOf("/") + 1);
				device.setProperty(QUEUE_NAME, queueName);

				event.setReason(deviceAnnouncement.getReason());
				Properties properties = deviceAnnouncement.getProperties();
				// The entity is read here to compare and set the chassis for a BACKPLANE_ID
				// property.
				DeviceEntity deviceEntity = getDeviceEntity(device.getId());
				
				if (properties != null) {
					for (Property property : properties.getProperty()) {
						LOGGER.debug("[DeviceOnlineEvent] {} => {}", property.getName(), property.getValue());
						event.addProperty(property.getName(), property.getValue());

						// Every property goes into the event, but only names known to
						// DeviceProperty are also stored on the device; others are skipped.
						DeviceProperty deviceProperty = DeviceProperty.byKey(property.getName());
						if (deviceProperty == null) {
							continue;
						}

						switch (deviceProperty) {
						// A chassis is looked up or created only when the device has none or a
						// different backplane id; store still runs for every BACKPLANE_ID,
						// committing the merge and firing a target update.
						case BACKPLANE_ID:
							// assign the chassis with this backplane, creating it if unknown
							if (deviceEntity.getChassis() == null || !property.getValue().equals(deviceEntity.getChassis().getBackplaneId())) {
								Chassis chassis = getChassisByBackplaneId(property.getValue());
								if (chassis == null) {
									chassis = createChassis(property.getValue());
								}
								deviceEntity.setChassis(chassis);
							}
							store(deviceEntity);
							device.setProperty(property.getName(), property.getValue());
							break;
						// These are kept only as runtime properties and not persisted.
						case FW_VERSION:
						case MAC_ADDRESS:
						case CCU_SERIAL:
							device.setProperty(property.getName(), property.getValue());
						}
					}

				}
			}
			
			// Fired after the properties are applied, so listeners see the queue name and stored
			// values.
			eventBroker.fireImplementation(this, event);

			sendLinkUpDownTrap(device, true);
		}
	}

	/**
	 * No match yields null; other query exceptions, such as more than one match, propagate.
	 */
	@Override
	public Chassis getChassisByBackplaneId(final String backplaneId) {
		TypedQuery<Chassis> query = entityManager.createNamedQuery("Chassis.byBackplane", Chassis.class);
		query.setParameter("backplaneId", backplaneId);

		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Runs in a programmatic transaction with Spring's default definition, which joins a
	 * transaction already active; any exception rolls back and is rethrown.
	 */
	@Override
	public Chassis createChassis(final String backplaneId) {
		TransactionStatus status = transactionManager.getTransaction(new DefaultTransactionDefinition());
		try {
			Chassis chassis = new Chassis();
			chassis.setBackplaneId(backplaneId);
			entityManager.persist(chassis);
			transactionManager.commit(status);
			return chassis;
		} catch (Exception e) {
			transactionManager.rollback(status);
			throw e;
		}
	}

	/**
	 * Same lookup pattern as getChassisByBackplaneId, keyed on the serial number.
	 */
	public Chassis getChassisBySerialNo(final String serialNumber) {
		TypedQuery<Chassis> query = entityManager.createNamedQuery("Chassis.bySerialno", Chassis.class);
		query.setParameter("serialNumber", serialNumber);

		try {
			return query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	/**
	 * Synchronized with the other cache methods, so two concurrent misses for one id cannot build
	 * two DeviceImpls or fire two loaded events; a missing entity returns null and caches nothing.
	 */
	private synchronized DeviceImpl getDeviceImpl(final long id) {
		DeviceImpl device = devices.get(id);
		if (device == null) {
			DeviceEntity deviceEntity = getDeviceEntity(id);
			if (deviceEntity == null) {
				return null;
			}

			device = new DeviceImpl(this, deviceEntity);
			DeviceLoadedEvent deviceLoadedEvent = new DeviceLoadedEvent(device);
			eventBroker.fireImplementation(this, deviceLoadedEvent);
			cachePut(device);
		}

		return device;
	}

	/**
	 * A cached id string delegates to the numeric lookup, re-entering the same lock; otherwise the
	 * entity is queried by device id, then wrapped, announced and cached like a numeric miss.
	 */
	private synchronized DeviceImpl getDeviceImpl(final String deviceId) {
		Long id = deviceIds.get(deviceId);
		if (id != null) {
			return getDeviceImpl(id);
		}

		TypedQuery<DeviceEntity> query = entityManager.createNamedQuery("DeviceEntity.byDeviceId", DeviceEntity.class);
		query.setParameter("deviceId", deviceId);

		DeviceEntity deviceEntity;
		try {
			deviceEntity = query.getSingleResult();
		} catch (NoResultException e) {
			return null;
		}

		DeviceImpl device = new DeviceImpl(this, deviceEntity);
		DeviceLoadedEvent deviceLoadedEvent = new DeviceLoadedEvent(device);
		eventBroker.fireImplementation(this, deviceLoadedEvent);
		cachePut(device);
		return device;
	}

	/**
	 * Acts only on an online device whose connection is stored under DeviceLoginModule's property
	 * key; stop failures are logged at debug level, and the online flag is left for callers to
	 * change.
	 */
	@Override
	public void disconnect(final Device device) {
		if ((device == null) || !device.isOnline()) {
			return;
		}

		Connection connection = device.getProperty(DeviceLoginModule.DEVICE_CONNECTION_PROPERTY, Connection.class);
		if (connection == null) {
			LOGGER.error("No connection found for online device {}.", device);
			return;
		}

		try {
			connection.stop();
		} catch (Exception e) {
			LOGGER.debug("Exception while disconnecting device", e);
		}
	}

	private synchronized void cachePut(final DeviceImpl deviceImpl) {
		devices.put(deviceImpl.getId(), deviceImpl);
		deviceIds.put(deviceImpl.getDeviceId(), deviceImpl.getId());
	}

	/**
	 * The string entry is removed only when a numeric entry existed, since its key comes from the
	 * removed device.
	 */
	private synchronized void cacheClear(final long id) {
		DeviceImpl deviceImpl = devices.remove(id);
		if (deviceImpl != null) {
			deviceIds.remove(deviceImpl.getDeviceId());
		}
	}

	@Override
	public DeviceEntity getDeviceEntity(final long id) {
		return entityManager.find(DeviceEntity.class, id);
	}

	/**
	 * After the new id is stored, the cache is cleared and the old id string mapped back to the
	 * same numeric id, so lookups by the old id still resolve. The reload then caches the device
	 * under the new id as well, and runtime properties of the passed device are copied onto the
	 * new instance, with CCU_SERIAL set to the new id.
	 */
	@Transactional
	@Override
	public Device updateDeviceId(final Device device, String deviceId) {
		DeviceImpl deviceImpl = getDeviceImpl(device.getId());
		DeviceEntity deviceEntity = getDeviceEntity(deviceImpl.getId());

		String oldDeviceId = deviceImpl.getDeviceId();

		deviceEntity.setDeviceId(deviceId);
		store(deviceEntity);

		cacheClear(device.getId());
		deviceIds.put(oldDeviceId, device.getId());

		DeviceImpl newDeviceImpl = getDeviceImpl(device.getId());

		for (Map.Entry<String, Object> prop : device.getProperties().entrySet()) {
			newDeviceImpl.setProperty(prop.getKey(), prop.getValue());
		}
		newDeviceImpl.setProperty(DeviceProperty.CCU_SERIAL.getKey(), deviceId);

		return newDeviceImpl;
	}

	/**
	 * Merges in its own transaction; a merge failure rolls back and rethrows. Only after commit is
	 * the target update fired, and getDevice there may load the device into the cache.
	 */
	void store(final DeviceEntity deviceEntity) {
		TransactionStatus status = transactionManager.getTransaction(new DefaultTransactionDefinition());
		try {
			entityManager.merge(deviceEntity);
		} catch (Throwable t) {	
			LOGGER.debug("Exception while merging/commiting device", t);
			transactionManager.rollback(status);
			throw t;
		}
		transactionManager.commit(status);
		// the target service's cached target holds its own copy of this device (address, chassis)
		targetService.fireTargetUpdate(targetService.getTargetEntityByDevice(getDevice(deviceEntity.getId())));
	}

	/**
	 * Sends link-up or link-down with the device address, the backplane id only when a chassis is
	 * assigned, and the entity name; send and configuration errors are only logged, so callers'
	 * state changes stand.
	 */
	private void sendLinkUpDownTrap(final Device device, final boolean online) {
		DeviceEntity deviceEntity = getDeviceEntity(device.getId());

		try {
			SNMPTrap trap = new SNMPTrap();
			if (online) {
				trap.setType(SNMPTrap.ntLinkUp);
			} else {
				trap.setType(SNMPTrap.ntLinkDown);
			}
			trap.addLorvaRelIPAddress(device.getAddress());
			if (deviceEntity.getChassis() != null) {
				trap.addData(SNMPTrap.lorvarelBackplaneID, deviceEntity.getChassis().getBackplaneId());
			}
			trap.addData(SNMPTrap.lorvarelSystemName, deviceEntity.getName());
			trap.send();
		} catch (IOException | SNMPConfigurationException e) {
			LOGGER.error("Exception while sending SNMP trap", e);
		}
	}

	/**
	 * Checks only devices in the cache. A timed-out device is disconnected and marked offline,
	 * without the unlock, event or trap that logout does.
	 */
	private class HeartbeatCheckTask implements Task {
		@Override
		public Object execute() throws Exception {
			try {
				for (DeviceImpl device : devices.values()) {
					if (device.isOnline()) {
						LOGGER.trace("Checking device {} for online status...", device);
						Long expectedHeartbeat = (Long) device.getProperty(NEXT_HEARTBEAT_TIME);
						// An online device without NEXT_HEARTBEAT_TIME is marked offline without
						// being disconnected.
						if (expectedHeartbeat == null) {
							LOGGER.error("Online device with null property NEXT_HEARTBEAT_TIME - this should not happen.");
							device.setOnline(false);
							continue;
						}

						if (System.currentTimeMillis() > (expectedHeartbeat + HEARTBEAT_TOLERANCE)) {
							if (LOGGER.isInfoEnabled()) {
								// LAST_HEARTBEAT_TIME is set in heartbeat together with NEXT, so
								// it is present whenever NEXT is.
								long secondsSinceLastHeartbeat = (System.currentTimeMillis() - (Long) device.getProperty(LAST_HEARTBEAT_TIME)) / 1000;
								long secondsSinceExpectedHeartbeat = (System.currentTimeMillis() - (Long) device.getProperty(NEXT_HEARTBEAT_TIME)) / 1000;
								LOGGER.info("No heartbeat from device {} for {} seconds (expected {} seconds ago) - setting offline.", device.getDeviceId(),
										secondsSinceLastHeartbeat, secondsSinceExpectedHeartbeat);
							}

							disconnect(device);
							device.setOnline(false);
						}
					}
				}

				return null;
			} finally {
				// Rescheduling in finally keeps the check running every 5 s even if a pass throws.
				taskExecutor.scheduleImplementation(this, HEARTBEAT_CHECK_TIMER);
			}
		}

		@Override
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0L;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return null;
		}
	}

	/**
	 * The sender is built once per task and reused on every run; it needs the factory set in init.
	 */
	private class HeartbeatSendTask implements Task {
		private final MessageSender messageSender;

		HeartbeatSendTask() throws JMSException {
			this.messageSender = new MessageSenderImpl(connectionFactory, NAMES_HEARTBEAT_TOPIC_NAME, MessageSenderImpl.DestinationType.TOPIC, messageMarshallerUnmarshallerFactory);
		}

		@Override
		public Object execute() throws Exception {
			try {

				long now = System.currentTimeMillis();
				try {
					Heartbeat heartbeat = new Heartbeat();
					// In seconds, like the devices' heartbeats (xs:unsignedInt).
					heartbeat.setSystemClock(now / 1000);
					heartbeat.setNextHeartbeat((now + NAMES_HEARTBEAT_INTERVAL) / 1000);
					messageSender.send(heartbeat);
				} catch (JMSException | JAXBException e) {
					// Send failures are printed and not rethrown; the finally block still
					// reschedules the next send.
					e.printStackTrace();
				}
			} finally {
				taskExecutor.scheduleImplementation(this, NAMES_HEARTBEAT_INTERVAL);
			}
			return null;
		}

		@Override
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0L;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return null;
		}
	}

}
