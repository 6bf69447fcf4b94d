package de.lorvarel.names.deviceconfig;

import de.lorvarel.device.configuration.ConfigReadType;
import de.lorvarel.device.configuration.ConfigurationClearMoH;
import de.lorvarel.device.configuration.ConfigurationRead;
import de.lorvarel.device.configuration.ConfigurationReadResponse;
import de.lorvarel.device.configuration.ConfigurationSetMoH;
import de.lorvarel.device.configuration.ConfigurationWrite;
import de.lorvarel.device.configuration.EditableConfigsEnum;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceEvent;
import de.lorvarel.names.devicemanager.DeviceLockedException;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.devicemanager.DeviceOfflineEvent;
import de.lorvarel.names.devicemanager.DeviceOnlineEvent;
import de.lorvarel.names.devicemanager.DeviceRemoveListener;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.entity.InvalidHashException;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.locking.Lock;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.locking.LockingException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.PostConstruct;
import javax.jms.JMSException;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.NonUniqueResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.TypedQuery;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.c14n.InvalidCanonicalizerException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.xml.sax.SAXException;

/**
 * Implementation of the {@link DeviceConfigurationManager} interface.
 */
@Component
public class DeviceConfigurationManagerImpl implements DeviceConfigurationManager, EventListener, ResponseReceiver, DeviceRemoveListener {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceConfigurationManagerImpl.class);
	
	/** configuration property string of configuration schema version major number */
	private static final String CONFIG_MAJOR_VERSION = "ConfigMajorVersion";
	/** configuration property string of configuration schema version minor number */
	private static final String CONFIG_MINOR_VERSION = "ConfigMinorVersion";	
	/** configuration property string of startup configuration hash */
	private static final String CONFIG_HASH_STARTUP = "ConfigHashStartup";
	/** configuration property string of running configuration hash */
	private static final String CONFIG_HASH_RUNNING = "ConfigHashRunning";
	/** configuration property string of music on hold hash */
	private static final String MOH_HASH = "MoHHash";

	static {
		// Runs once when the class is initialised, before any instance exists. The plugin folder
		// comes from the system property VersionPluginManager.PATH_PROPERTY_NAME.
		VersionPluginManager.init();
	}
	
	/** Event broker service */
	@Autowired
	private EventBroker eventBroker;

	/** Persistence context */
	@PersistenceContext (unitName = "NAMES")
	private EntityManager entityManager;
	
	@Autowired
	PlatformTransactionManager transactionManager;
	
	/** Device manager */
	@Autowired
	private DeviceManager deviceManager;
	
	/** Lock manager */
	@Autowired
	private LockManager lockManager;
	
	@Autowired
	private FileImageServiceIf fileImageService;
	
	/** List of configuration edit sessions */
	private final ConcurrentMap<Long, EditSession> editSessions = new ConcurrentHashMap<>();
	
	/** Next edit session ID */
	private final AtomicLong nextSessionId = new AtomicLong();
	
	/** Sorted set (sorted by priority) of configuration filters */
	private final SortedSet<ConfigurationFilter> configurationFilters = new TreeSet<>();

	/**
	 * Called after instantiation.
	 * 
	 * @throws JMSException
	 *             barfs
	 * @throws JAXBException
	 *             barfs
	 */
	@PostConstruct
	public void init() throws JMSException, JAXBException {
		// Add event listeners
		eventBroker.subscribeImplementation(this, DeviceOnlineEvent.class);
		// Online and offline events drive both the configuration hash check and the endpoint
		// release.
		eventBroker.subscribeImplementation(this, DeviceOfflineEvent.class);
		
		deviceManager.addDeviceRemoveListener(this);
	}
	
	/**
	 * Creates a new permanent {@link DeviceConfiguration} object for the given device attached to the entity manager but does not set the
	 * configuration field.
	 * 
	 * @param device
	 *            Device to create the configuration object for.
	 * @param schemaVersionMajor
	 *            Major schema version number.
	 * @param schemaVersionMinor
	 *            Minor schema version number.
	 * @param name
	 *            Name for the configuration.
	 * @param description
	 *            Description for the configuration.
	 * @return DeviceConfiguration object.
	 */
	@Override
	@Transactional
	public DeviceConfiguration createConfiguration(Device device, short schemaVersionMajor, short schemaVersionMinor, String name, String description) throws JAXBException {
		// The new row is persisted as OFFLINE revision 1 with no content. Callers fill in the
		// content afterwards.
		DeviceConfiguration configuration = new DeviceConfiguration();
		configuration.setType(DeviceConfiguration.Type.OFFLINE);
		configuration.setDevice(deviceManager.getDeviceEntity(device.getId()));
		configuration.setName(name);
		configuration.setDescription(description);
		configuration.setSchemaVersionMajor(schemaVersionMajor);
		configuration.setSchemaVersionMinor(schemaVersionMinor);
		configuration.setRevision(1);
		configuration.setTimestamp(Calendar.getInstance());

		entityManager.persist(configuration);
		return configuration;
	}

	/**
	 * Applies all configuration filters to the given configuration.
	 * 
	 * @param deviceConfiguration
	 *            Configuration to filter.
	 * @return The given configuration, or null if it was null.
	 */
	private DeviceConfiguration doLoadFilter(DeviceConfiguration deviceConfiguration) {
		if (deviceConfiguration != null) {
			for (ConfigurationFilter f : configurationFilters)
				f.configurationLoad(deviceConfiguration);

			return deviceConfiguration;
		} else
			return deviceConfiguration;		
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public DeviceConfiguration getConfiguration(long id) {
		return doLoadFilter(entityManager.find(DeviceConfiguration.class, id));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public List<DeviceConfiguration> getConfigurations(Device device) {
		TypedQuery<DeviceConfiguration> query = entityManager.createNamedQuery("DeviceConfiguration.byDevice", DeviceConfiguration.class);
		query.setParameter("deviceId", device.getId());
		List<DeviceConfiguration> configurations = query.getResultList();
		for (DeviceConfiguration configuration : configurations)
			doLoadFilter(configuration);

		return configurations;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public String getConfigurationContent(long id) {
		// getSingleResult throws NoResultException for an unknown ID instead of returning null.
		TypedQuery<String> query = entityManager.createNamedQuery("DeviceConfiguration.getContent", String.class);
		query.setParameter("id", id);
		return query.getSingleResult();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void setConfigurationMetadata(Device device, long configId, String newName, String newDescription) throws LockingException {
		DeviceConfiguration configuration = getConfiguration(configId);
		if (configuration == null)
			throw new IllegalArgumentException("Configuration not found");
		Lock lock = lockManager.getLock(configuration);
		if (!lock.tryLock())
			throw new LockingException("Configuration is locked");
		try {
			// A null name or description leaves that field unchanged.
			if (newName != null)
				configuration.setName(newName);
			if (newDescription != null)
				configuration.setDescription(newDescription);

			entityManager.merge(configuration);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Creates a clone a configuration.
	 * 
	 * @param device
	 *            Device.
	 * @param type
	 *            Configuration type.
	 * @param configId
	 *            ID of the configuration to clone.
	 * @param cloneName
	 *            Name of the newly cloned configuration.
	 * @return The clone.
	 * @throws JAXBException
	 *             barfs
	 * @throws LockingException
	 *             barfs
	 */
	@Override
	@Transactional
	public DeviceConfiguration cloneConfiguration(Device device, DeviceConfiguration.Type type, long configId, String cloneName) throws JAXBException, LockingException {
		DeviceConfiguration source = null;

		switch (type) {
			case OFFLINE:
				source = getConfiguration(configId);
				break;
			case RUNNING:
				source = getDeviceConfigurationProperties(device).getRunningConfiguration();
				break;
			case STARTUP:
				// While a startup error is set, no startup configuration is treated as present,
				// and the clone fails with "Configuration not found".
				if (getDeviceConfigurationProperties(device).getStartupConfigurationError() == null)
					source = loadStartupConfiguration(device);
				else
					source = null;
				break;
		}

		if (source == null)
			throw new IllegalArgumentException("Configuration not found");		

		LOGGER.debug("Locking source config with Locking ID: {}", source.getLockingId());
		
		Lock lock = lockManager.getLock(source);
		
		// tryLock does not wait: a configuration already locked, for example by an edit session,
		// fails at once with LockingException.
		if (!lock.tryLock())
			throw new LockingException("Source configuration is locked");
		
		try {			
			DeviceConfiguration clone = createConfiguration(device, source.getSchemaVersionMajor(), source.getSchemaVersionMinor(), cloneName, "Clone of " + source.getName());
			// Flushes the new row before its locking ID is logged and used to look up its lock.
			entityManager.flush();
			
			LOGGER.debug("Created clone config with Locking ID: {}", clone.getLockingId());
			
			Lock lockClone = lockManager.getLock(clone);
			if (!lockClone.tryLock())
				throw new LockingException("Clone configuration is locked - this should never happen!");	//this should never happen
			try {
				// Only the content is copied. The clone keeps the type, revision and timestamp set
				// by createConfiguration, and its description names the source.
				clone.setContent(source.getContent());
				entityManager.persist(clone);
			} finally {
				lockClone.unlock();
			}
			
			return clone;
		} finally {
			lock.unlock();	
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void deleteConfiguration(long configId) throws LockingException {
		DeviceConfiguration configuration = getConfiguration(configId);		
		if (configuration == null)
			throw new IllegalArgumentException("Configuration not found");

		Lock lock = lockManager.getLock(configuration);
		if (!lock.tryLock())
			throw new LockingException("Configuration is locked");
		try {
			entityManager.remove(configuration);
		} finally {
			lock.unlock();
		}
	}

	/**
	 * Returns the DeviceConfigurationProperties for a device.
	 * 
	 * @param device
	 *            Device to get properties for.
	 * @return DeviceConfigurationProperties instance.
	 */
	@Override
	@SuppressWarnings ("resource")
	public DeviceConfigurationProperties getDeviceConfigurationProperties(Device device) {
		if (device == null)
			throw new IllegalArgumentException("device must not be null");

		// One lock per device makes the check-then-set below atomic. Without it, two threads could
		// each store a different properties object for the same device. The lock is reentrant, so
		// nested calls on the same thread do not block.
		try (DeviceLock lock = new DeviceLock(device)) {
			DeviceConfigurationProperties properties = device.getProperty(DeviceConfigurationProperties.PROPERTY_KEY, DeviceConfigurationProperties.class);

			// lazy init here
			if (properties == null) {
				properties = new DeviceConfigurationProperties();
				device.setProperty(DeviceConfigurationProperties.PROPERTY_KEY, properties);
			}

			return properties;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EditSession createSession(Device device, DeviceConfiguration configuration) throws DeviceLockedException {
		if (device == null)
			throw new IllegalArgumentException("device must not be null");
		if (configuration == null)
			throw new IllegalArgumentException("configuration must not be null");

		BooleanReference computed = new BooleanReference();
		EditSession ses = null;
		while(computed.isTrue() == false) {
			// Each pass draws a fresh ID, and the flag is set only when the mapping function runs,
			// which happens only when that ID was not yet in the map. If an ID is already taken,
			// the loop tries the next one. If the EditSession constructor throws, the exception is
			// rethrown unchecked, computeIfAbsent stores no entry, and the caller gets the
			// exception instead of looping.
			ses = editSessions.computeIfAbsent(nextSessionId.incrementAndGet(), (v) -> {
				computed.setValue(true);
				LOGGER.debug("New EditSession with ID {} for device {}", v, device.getId());
				try {
					return new EditSession(v, device, configuration, DeviceConfigurationManagerImpl.this, lockManager, eventBroker);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		}		
		return ses;
	}

	private class BooleanReference {
		
		private boolean value;
		
		public boolean isTrue() {
			return this.value;
		}

		public void setValue(boolean b) {
			value = b;
		}				
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public EditSession getSession(long sessionId) {
		return editSessions.get(sessionId);
	}

	/**
	 * Removes the given session from the session map.
	 * 
	 * @param sessionId
	 *            Session ID.
	 */
	void removeSession(long sessionId) {
		editSessions.remove(sessionId);
	}
	
	/**
	 * Dedicated thread for transaction processing
	 *
	 */
	public class DeviceConfigurationTransaction extends Thread {
		
		private class Action implements Runnable {
			private Runnable r;
			private Semaphore s = new Semaphore(0);
			private RuntimeException failure;
			Action(Runnable r) { this.r = r;}
			public void run() {
				// A failure is handed to the waiting caller, so neither side is left hanging.
				try {
					r.run();
				} catch (RuntimeException e) {
					failure = e;
				} finally {
					s.release();
				}
			}
			/**
			 * An interrupt does not end the wait: the loop retries acquire until run() releases
			 * the permit, so the caller never continues before the queued work has finished.
			 */
			public void await() {
				boolean done = false;
				while (!done) {
					try {
						s.acquire();
						done = true;
					} catch (InterruptedException e) {
					}
				}				
			}
		}
		
		private BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
		private TransactionStatus transaction;
		private boolean run = true;
		
		/**
		 * The worker thread is started before begin() queues the getTransaction call. begin()
		 * blocks until that call has run, so the object is returned with a transaction already
		 * open.
		 */
		DeviceConfigurationTransaction() {
			super(null, null, "TransactionThread");
			start();
			begin();
		}
		
		@Override
		public void run() {
			boolean loop = true;
			// The loop ends after commit or rollback clears run, or when take() is interrupted.
			// The thread is not reused once either has run.
			while (run == true && loop) {								
				try {
					queue.take().run();
				} catch (InterruptedException e) {
					loop = false;
				}				
			}			
		}
		
		/**
		 * Callers block until the action has run on the worker thread, so these calls behave
		 * synchronously for the caller.
		 */
		private void doThis(Runnable r) {
			try {
				Action a = new Action(r);
				queue.put(a);
				a.await();
				if (a.failure != null)
					throw a.failure;
			} catch (InterruptedException e) {
			}
		}
		
		private void begin () {
			doThis(() -> {
				LOGGER.debug("START {}", this);
				transaction = transactionManager.getTransaction(new DefaultTransactionDefinition());
			});
		}
		
		/**
		 * Query by name
		 * @param name Name of the query to be created
		 * @return The query
		 */ 		
		public Query createNamedQuery(String name) {
			// Unlike the other methods, this runs on the calling thread and not through the queue.
			return entityManager.createNamedQuery(name);
		}
		
		/**
		 * Merges the configuration within this transaction.
		 * @param configuration
		 */
		public void merge(DeviceConfiguration configuration) {
			doThis(() -> {
				LOGGER.debug("MERGE {}", this);
				entityManager.merge(configuration);				
			});
		}			

		/**
		 * Finalization
		 */
		public void commit() {
			doThis(() -> {
				LOGGER.debug("COMMIT {}", this);	
				try {
					transactionManager.commit(transaction);
				} finally {
					// Set in finally so the worker thread stops even if the commit throws.
					run = false;
				}
			});
		}

		/**
		 * Finalization
		 */
		public void rollback() {
			doThis(() -> {
				LOGGER.debug("ROLLBACK {}", this);				
				try {
					transactionManager.rollback(transaction);
				} finally {
					// Set in finally so the worker thread stops even if the rollback throws.
					run = false;
				}				
			});
		}
	}
	
	/**
	 * @return A new, started DeviceConfigurationTransaction
	 */
	@Override
	public DeviceConfigurationTransaction startTransaction() {
		return new DeviceConfigurationTransaction();
	}
	
	/**
	 * Loads the currently stored startup configuration for a device.
	 * 
	 * @param device
	 *            Device to query configuration for.
	 * @return The startup configuration or null if none is stored.
	 */
	@Override
	public DeviceConfiguration loadStartupConfiguration(Device device) {
		TypedQuery<DeviceConfiguration> query = entityManager.createNamedQuery("DeviceConfiguration.startupByDevice", DeviceConfiguration.class);
		query.setParameter("deviceId", device.getId());
		try {
			return doLoadFilter(query.getSingleResult());
		} catch (NoResultException e) {
			return null;
		} catch (NonUniqueResultException e) {
			// this should not happen
			LOGGER.debug("Multiple startup configurations found - deleting.");
			// This branch deletes every startup configuration of the device and returns null. The
			// next online check then finds none stored and downloads the startup configuration
			// again.
			DeviceConfigurationTransaction transaction = startTransaction();
			try {				
				transaction.doThis(() -> {
					Query deleteQuery = transaction.createNamedQuery("DeviceConfiguration.deleteStartupByDevice");
					deleteQuery.setParameter("deviceId", device.getId());
					deleteQuery.executeUpdate();
				});
				transaction.commit();
			} catch (Exception ex) {
				LOGGER.debug("Exception while trying to delete duplicate startup configurations.", ex);
				// After a failed commit the worker thread has already ended.
				if (transaction.run)
					transaction.rollback();
			}			
			return null;
		}
	}

	/**
	 * Device online and offline event listener.
	 * 
	 * @param evt
	 *            Event that happened.
	 */
	public void handleEvent(Event evt) {
		if (evt instanceof DeviceOnlineEvent) {
			deviceOnline((DeviceOnlineEvent) evt);
		} else if (evt instanceof DeviceOfflineEvent) {
			LOGGER.debug("DeviceOfflineEvent received");

			// remove device configuration from device properties
			Device device = ((DeviceEvent) evt).getDevice();
			DeviceConfigurationProperties deviceConfigurationProperties = getDeviceConfigurationProperties(device);
			
			RequesterEndpoint requesterEndpoint = deviceConfigurationProperties.getRequesterEndpoint();
			if (requesterEndpoint != null) {
				// release endpoint
				try {
					requesterEndpoint.close();
				} catch (JMSException e) {
					e.printStackTrace();
				}
				deviceConfigurationProperties.setRequesterEndpoint(null);
			}
			deviceConfigurationProperties.setRunningConfiguration(null);
			deviceConfigurationProperties.setStartupConfigurationError(null);
		}
	}

	/**
	 * Handles a DeviceOnlineEvent.
	 * 
	 * @param deviceOnlineEvent
	 *            Device online event.
	 */
	private void deviceOnline(DeviceOnlineEvent deviceOnlineEvent) {
		LOGGER.debug("DeviceOnlineEvent received");

		// Devices whose online event carries no startup hash are skipped entirely.
		if (deviceOnlineEvent.getProperty(CONFIG_HASH_STARTUP) != null) {
			// Load version plugin
			loadVersionPlugin(deviceOnlineEvent);
						
			// Hashes are in DeviceOnlineEvent, compare with database and download/upload as appropriate.
			checkConfigurationHashes(deviceOnlineEvent);

			// Check music on hold
			checkMoH(deviceOnlineEvent);
		}
	}
	
	/**
	 * Loads the device's version plugin.
	 * 
	 * @param deviceOnlineEvent
	 *            Online event from device.
	 */
	private void loadVersionPlugin(DeviceOnlineEvent deviceOnlineEvent) {
		Device device = deviceOnlineEvent.getDevice();
		DeviceConfigurationProperties deviceConfigurationProperties = getDeviceConfigurationProperties(device);
		short majorVersion;
		short minorVersion;
		try {
			// A missing property reaches parseShort as null, which also throws
			// NumberFormatException. In that case the version plugin already stored for the device
			// is left unchanged.
			majorVersion = Short.parseShort(deviceOnlineEvent.getProperty(CONFIG_MAJOR_VERSION));
			minorVersion = Short.parseShort(deviceOnlineEvent.getProperty(CONFIG_MINOR_VERSION));
		} catch (NumberFormatException e) {
			LOGGER.error("Invalid number format in version properties [{}].[{}] received from device {}", deviceOnlineEvent.getProperty(CONFIG_MAJOR_VERSION),
					deviceOnlineEvent.getProperty(CONFIG_MINOR_VERSION), device.getDeviceId());
			return;
		}

		VersionPlugin vp = VersionPluginManager.getVersionPlugin(majorVersion, minorVersion);
		deviceConfigurationProperties.setVersionPlugin(vp);
	}
	
	/**
	 * Perform some basic sanity checks on the device's startup configuration.
	 * 
	 * @param deviceOnlineEvent
	 *            Online event from device.
	 */
	private void checkConfigurationHashes(DeviceOnlineEvent deviceOnlineEvent) {
		Device device = deviceOnlineEvent.getDevice();
		DeviceConfigurationProperties deviceConfigurationProperties = getDeviceConfigurationProperties(device);
		
		//release any outstanding lock on configurations
		List<DeviceConfiguration> configs = getConfigurations(device);
		for (DeviceConfiguration config : configs) {			
			Lock lock = lockManager.getLock(config);
			lock.forceUnlock();
		}
		
		DeviceConfiguration dbStartupConfig = loadStartupConfiguration(device);
		if (dbStartupConfig != null) {
			// Configuration is stored in the database
			String digest = deviceOnlineEvent.getProperty(CONFIG_HASH_STARTUP);
			if (digest == null) {
				LOGGER.warn("Device sent null startup configuration digest!");
				return;
			}
			String calculatedDigest = null;
			
			try {
				calculatedDigest = JAXBTreeDigester.digest(dbStartupConfig);
			} catch (InvalidCanonicalizerException | CanonicalizationException | NoSuchAlgorithmException | JAXBException | ParserConfigurationException | IOException | SAXException e) {
				LOGGER.debug("Error while calculating hash of stored startup configuration", e);
				// An empty digest never equals the device's hash, so a failed calculation falls
				// through to uploading the stored configuration.
				calculatedDigest = "";
			}
			
			if (digest.equals(calculatedDigest)) {
				LOGGER.debug("Startup configuration hash from device [{}] equals stored configuration hash [{}], using stored configuration...", digest, calculatedDigest);
				// digest matches stored configuration - no need to upload anything, download running if necessary
				deviceConfigurationProperties.setStartupConfigurationError(null);

				// we may have a startup configuration that matches, but the running configuration differs
				String runningDigest = deviceOnlineEvent.getProperty(CONFIG_HASH_RUNNING);
				// If the running hash equals the startup hash, an unsaved running copy is built
				// from the stored content instead of downloading it from the device.
				if (digest.equals(runningDigest)) {
					// running configuration equals startup, construct dummy config
					DeviceConfiguration runningConfiguration = newConfiguration(device, DeviceConfiguration.Type.RUNNING);
					runningConfiguration.setContent(dbStartupConfig.getContent());
					deviceConfigurationProperties.setRunningConfiguration(runningConfiguration);
				} else {
					// request running configuration
					try {
						requestConfiguration(device, ConfigReadType.RUNNING);
					} catch (JMSException | JAXBException e) {
						e.printStackTrace();
					}
				}
			} else {
				LOGGER.debug("Startup configuration hash from device [{}] differs from stored configuration hash [{}], uploading...", digest, calculatedDigest);
				// configuration in database and on device differ - upload our configuration to the device
				getDeviceConfigurationProperties(device).setStartupConfigurationError("Stored configuration hash differs from device hash, upload in progress...");
				try {
					sendStartupConfiguration(device, dbStartupConfig);
				} catch (JMSException | JAXBException | DOMUtils.DOMException e) {
					String errorMsg = String.format("Upload of startup configuration to device failed: %s", e.getMessage());
					getDeviceConfigurationProperties(device).setStartupConfigurationError(errorMsg);
					LOGGER.error("Upload of startup configuration to device failed.", e);
				}

				// Request running config
				try {
					requestConfiguration(device, ConfigReadType.RUNNING);
				} catch (JMSException | JAXBException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Configuration is not stored
			// Download startup and running configuration
			LOGGER.debug("Startup configuration not stored, downloading configurations...");
			getDeviceConfigurationProperties(device).setStartupConfigurationError("Startup configuration not stored, download in progress...");
			try {
				requestConfiguration(device, ConfigReadType.STARTUP);
			} catch (JMSException | JAXBException e) {
				String errorMsg = String.format("Request of startup configuration from device failed: %s", e.getMessage());
				getDeviceConfigurationProperties(device).setStartupConfigurationError(errorMsg);
				LOGGER.error("Request of startup configuration from device failed.", e);
			}

			try {
				requestConfiguration(device, ConfigReadType.RUNNING);
			} catch (JMSException | JAXBException e) {
				e.printStackTrace();
			}
		}						
	}

	/**
	 * Checks the music on hold hash and clears or uploads the music on hold on the device as appropriate.
	 * 
	 * @param deviceOnlineEvent
	 */
	private void checkMoH(DeviceOnlineEvent deviceOnlineEvent) {
		Device device = deviceOnlineEvent.getDevice();

		String mohHash = deviceOnlineEvent.getProperty(MOH_HASH);
		MusicOnHoldEntity moh = getMoH(device);
		// Three cases: no stored MoH but the device reports a non-empty hash, so the device is
		// cleared; nothing stored and nothing reported, so there is nothing to do; or a stored MoH
		// whose hash is missing on the device or differs from it, ignoring case, so the stored one
		// is sent.
		if (moh == null && mohHash != null && !mohHash.isEmpty()) {
			// Device has MoH, delete
			LOGGER.debug("Clearing Music on Hold on device {}", device.getDeviceId());

			try {
				RequesterEndpoint requesterEndpoint = getRequesterEndpoint(device);

				ConfigurationClearMoH configurationClearMoH = new ConfigurationClearMoH();
				requesterEndpoint.send(configurationClearMoH);
			} catch (JAXBException | JMSException e) {
				LOGGER.debug("Exception while clearing music on hold", e);
			}
			return;
		}

		if (moh == null) {
			// Nothing to do
			return;
		}

		if (mohHash == null || mohHash.isEmpty() || !mohHash.equalsIgnoreCase(moh.getHash())) {
			// Wrong MoH on device, set appropriate one
			LOGGER.debug("Setting Music on Hold on device {}", device.getDeviceId());
			try {
				RequesterEndpoint requesterEndpoint = getRequesterEndpoint(device);

				ConfigurationSetMoH configurationSetMoH = new ConfigurationSetMoH();
				configurationSetMoH.setAudioData(moh.getData());

				requesterEndpoint.send(configurationSetMoH);
			} catch (JAXBException | JMSException | InvalidHashException e) {
				LOGGER.debug("Exception while transferring music on hold", e);
			}
			return;
		}
	}

	private MusicOnHoldEntity getMoH(Device device) {
		// The MoH assigned to the device comes first, then one assigned to a group of its target,
		// then the default MoH.
		for (String jpql : new String[] { "SELECT m FROM MusicOnHoldEntity m JOIN m.assignedDevices d WHERE d.id = :deviceId",
				"SELECT m FROM MusicOnHoldEntity m JOIN m.assignedGroups g JOIN g.members t WHERE t.deviceEntity.id = :deviceId" }) {
			List<MusicOnHoldEntity> mohList = entityManager.createQuery(jpql, MusicOnHoldEntity.class).setParameter("deviceId", device.getId()).getResultList();
			if (!mohList.isEmpty())
				return mohList.get(0);
		}
		for (MusicOnHoldEntity moh : fileImageService.getMohImages())
			if (moh.isDefaultMoH())
				return moh;
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public void saveMoH(MusicOnHoldEntity moh) {
		entityManager.merge(moh);
	}
	
	/**
	 * Returns a RequesterEndpoint object with our context properties for the given device.
	 * 
	 * @param device
	 *            Device to get endpoint for.
	 * @param responseReceiver 
	 * @return RequesterEndpoint instance.
	 * @throws JAXBException
	 *             Barfs
	 * @throws JMSException
	 *             Barfs
	 */
	RequesterEndpoint createRequesterEndpoint(Device device, ResponseReceiver responseReceiver) throws JMSException, JAXBException {		
		// Create new endpoint using version plugin class loader and our own context path
		return deviceManager.getRequesterEndpoint(device, responseReceiver, getDeviceConfigurationProperties(device).getVersionPlugin().getClassLoader(),
				"de.lorvarel.device.configuration:de.lorvarel.names.dom.deviceconfig");
	}		
	/**
	 * Returns the cached RequesterEndpoint for the given device, creating it on first use.
	 * 
	 * @param device
	 *            Device to get endpoint for.
	 * @return RequesterEndpoint instance.
	 * @throws JAXBException
	 *             Barfs
	 * @throws JMSException
	 *             Barfs
	 */
	RequesterEndpoint getRequesterEndpoint(Device device) throws JMSException, JAXBException {
		// Double-checked creation under the properties object's monitor, so each properties object
		// creates at most one endpoint.
		DeviceConfigurationProperties properties = getDeviceConfigurationProperties(device);
		RequesterEndpoint endpoint = properties.getRequesterEndpoint();
		if (endpoint == null) {
			synchronized (properties) {
				endpoint = properties.getRequesterEndpoint();
				if (endpoint == null) {				
					endpoint = createRequesterEndpoint(device, this); 
					properties.setRequesterEndpoint(endpoint);
				}
			}
		}
		return endpoint;
	}	

	/**
	 * Uploads the local startup config to the device.
	 * 
	 * @param device
	 *            Device to send the configuration to.
	 * @param configuration 
	 * @throws JAXBException
	 *             Barfs
	 * @throws DOMUtils.DOMException
	 *            Barfs
	 * @throws JMSException
	 *            Barfs
	 */
	private void sendStartupConfiguration(Device device, DeviceConfiguration configuration) throws JMSException, JAXBException, DOMUtils.DOMException {
		RequesterEndpoint requesterEndpoint = getRequesterEndpoint(device);		

		ConfigurationWrite configurationWrite = new ConfigurationWrite();
		configurationWrite.setType(EditableConfigsEnum.STARTUP);
		configurationWrite.setAny(configuration.getConfiguration().getDocumentElement());

		requesterEndpoint.send(configurationWrite);
	}

	/**
	 * Sends a ConfigurationRead request for the given type to request that type of configuration on the specified device.
	 * 
	 * @param device
	 *            Device to address request to.
	 * @param type
	 *            Type of configuration.
	 * @throws JAXBException Barfs
	 * @throws JMSException Barfs
	 */
	private void requestConfiguration(Device device, ConfigReadType type) throws JMSException, JAXBException {
		RequesterEndpoint requesterEndpoint = getRequesterEndpoint(device);

		ConfigurationRead configurationRead = new ConfigurationRead();
		configurationRead.setType(type);
		LOGGER.debug("Sending ConfigurationRead for type {}", type);
		requesterEndpoint.send(configurationRead);		
	}
	
	/**
	 * Called when we get a response.
	 * 
	 * @param request
	 *            Original request object.
	 * @param response
	 *            Response object.
	 */
	public void receive(Request request, Response response) {
		Device device = deviceManager.getDevice(response.getSenderId());
		if (device == null) {
			LOGGER.error("Unable to find device for sender ID {}", response.getSenderId());
			return;
		}

		if (LOGGER.isDebugEnabled()) {
			if (response.getStatus() != null) {
				LOGGER.debug("Response status for {}: {}", request, response.getStatus().getStatus());
				if (response.getStatus().getMessage() != null) {
					LOGGER.debug("Status message: {}", response.getStatus().getMessage());
				}
			} else {
				LOGGER.debug("Response with null status for {}", request);
			}
		}

		// Read responses are recognised by response type and write responses by request type. The
		// cast assumes that a ConfigurationReadResponse only ever answers a ConfigurationRead.
		if (response instanceof ConfigurationReadResponse) {
			configurationReadResponse(device, (ConfigurationRead)request, (ConfigurationReadResponse)response);
		} else if (request instanceof ConfigurationWrite) {
			configurationWriteResponse(device, (ConfigurationWrite)request, response);
		}

	}

	/**
	 * Called when a response to a ConfigurationRead message arrives.
	 * 
	 * @param device
	 *            Device, this message is for.
	 * @param request
	 *            Original ConfigurationRead request object.
	 * @param response
	 *            Response object.
	 */
	private void configurationReadResponse(Device device, ConfigurationRead request, ConfigurationReadResponse response) {
		// On failure, only a failed STARTUP download sets an error text. A failed RUNNING download
		// is only logged.
		String statusMessage = response.getStatus() != null ? response.getStatus().getMessage() : null;
		if (response.getStatus() != null && StatusEnum.OK.equals(response.getStatus().getStatus())) {
			LOGGER.debug("Got {} configuration from device {}", request.getType(), device.getDeviceId());
			
			DeviceConfiguration deviceConfiguration = null;
			
			if (ConfigReadType.STARTUP.equals(request.getType()))
				deviceConfiguration = loadStartupConfiguration(device);
			
			if (deviceConfiguration == null)
				deviceConfiguration = newConfiguration(device, DeviceConfiguration.Type.valueOf(request.getType().toString()));
			try {
				Marshaller marshaller = getDeviceConfigurationProperties(device).getVersionPlugin().getMarshaller();					
				deviceConfiguration.setConfiguration(DOMUtils.fromJAXB(marshaller, response.getAny()));
			} catch (JAXBException | DOMUtils.DOMException e) {
				LOGGER.error("Error while marshalling configuration", e);
				return;
			}

			if (LOGGER.isDebugEnabled())
				try {
					LOGGER.debug("Calculated hash of received config: [{}]", JAXBTreeDigester.digest(deviceConfiguration));
				} catch (InvalidCanonicalizerException | CanonicalizationException | NoSuchAlgorithmException | JAXBException | ParserConfigurationException | IOException | SAXException e) {
					LOGGER.debug("Error while calculating hash of received configuration", e);
				}

			switch (request.getType()) {
				case STARTUP:
					// store config in database and (re-)send it to device, as it might have filtered stuff
					DeviceConfigurationTransaction transaction = startTransaction();
					transaction.merge(deviceConfiguration);
					transaction.commit();
					
					// Reloads after the commit so the copy sent back has passed the load filters
					// and holds the stored content.
					deviceConfiguration = loadStartupConfiguration(device);
					
					try {
						sendStartupConfiguration(device, deviceConfiguration);
					} catch (JMSException | JAXBException | DOMUtils.DOMException e) {
						String errorMsg = String.format("Upload of filtered configuration to device failed: %s", e.getMessage());
						getDeviceConfigurationProperties(device).setStartupConfigurationError(errorMsg);
						LOGGER.error("Upload of filtered configuration to device failed.", e);
					}
					break;
				case RUNNING:
					getDeviceConfigurationProperties(device).setRunningConfiguration(deviceConfiguration);
					break;
				default:
					LOGGER.error("Unknown configuration type {} received", request.getType());
					break;
			}

		} else {
			if (ConfigReadType.STARTUP.equals(request.getType())) {
				String errorMsg = String.format("Error while downloading configuration from device: %s", statusMessage);
				getDeviceConfigurationProperties(device).setStartupConfigurationError(errorMsg);
			}
			LOGGER.warn("Error getting configuration {} from device {}: {}", request.getType(), device.getDeviceId(), statusMessage);
		}
	}	

	/**
	 * Called when a response to a ConfigurationWrite message arrives.
	 * 
	 * @param device
	 *            Device, this message is for.
	 * @param request
	 *            Original ConfigurationWrite request object.
	 * @param response
	 *            Response object.
	 */
	private void configurationWriteResponse(Device device, ConfigurationWrite request, Response response) {
		String statusMessage = response.getStatus() != null ? response.getStatus().getMessage() : null;
		if (response.getStatus() != null && StatusEnum.OK.equals(response.getStatus().getStatus())) {
			// A successful write clears any earlier startup error, including the "upload in
			// progress" text.
			getDeviceConfigurationProperties(device).setStartupConfigurationError(null);
		} else {
			String errorMsg = String.format("Device refused to accept startup configuration, device message: \"%s\".", statusMessage);
			getDeviceConfigurationProperties(device).setStartupConfigurationError(errorMsg);
			LOGGER.error(errorMsg);
		}
	}
	
	/**
	 * Called when a send fails.
	 * 
	 * @param request
	 *            Request object.
	 */
	public void error(Request request, Exception error) {
		LOGGER.debug("Error with request " + request, error);
	}

	/**
	 * Returns a new temporary {@link DeviceConfiguration} object for the given device that is <b>not</b> attached to the entity manager.
	 * 
	 * @param device
	 *            Device to create the configuration object for.
	 * @return New temporary DeviceConfiguration object.
	 */
	private DeviceConfiguration newConfiguration(Device device, DeviceConfiguration.Type type) {
		// Not persisted. Requires a version plugin for the device, since the schema version is
		// taken from it.
		DeviceConfiguration config = new DeviceConfiguration();
		config.setSchemaVersionMajor(getDeviceConfigurationProperties(device).getVersionPlugin().getMajorVer());
		config.setSchemaVersionMinor(getDeviceConfigurationProperties(device).getVersionPlugin().getMinorVer());
		config.setType(type);
		config.setDevice(deviceManager.getDeviceEntity(device.getId()));
		return config;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerConfigurationFilter(ConfigurationFilter filter) {
		// TreeSet keeps a filter only if no registered filter compares equal to it, so two filters
		// of equal priority cannot both be registered.
		configurationFilters.add(filter);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeConfigurationFilter(ConfigurationFilter filter) {
		configurationFilters.remove(filter);
	}
	
	@Override
	public void preDeviceDelete(DeviceEntity device, EntityManager em) {
		// Bulk delete through the caller's entity manager, so the configurations are removed in
		// the same transaction, before the device row is deleted.
		Query deleteConfigQuery = em.createNamedQuery("DeviceConfiguration.deleteByDevice");
		deleteConfigQuery.setParameter("deviceId", device.getId());
		deleteConfigQuery.executeUpdate();
	}

	@Override
	public void postDeviceDelete(DeviceEntity device, EntityManager em) {
		
	}
	

	/**
	 * Synchronization on an underlying lock for a given device
	 *
	 */	
	public static class DeviceLock implements AutoCloseable {

		/**
		 * Entries are added once per Device, using Device's equals and hashCode, and are never
		 * removed.
		 */
		private static final ConcurrentMap<Device, java.util.concurrent.locks.Lock> DEVICE_LOCKS = new ConcurrentHashMap<>();

		private final java.util.concurrent.locks.Lock lock;

		DeviceLock(final Device device) {
			lock = DEVICE_LOCKS.computeIfAbsent(device, (d) -> new ReentrantLock());
			lock.lock();
		}

		@Override
		public void close() {
			lock.unlock();
		}
	}

}
