/*
 * Client side of the device configuration service. init looks up the service description and opens
 * one request endpoint on its queue and two notification endpoints, one on the service topic and
 * one on the device manager topic. The public operations each fill a request object and pass it to
 * send. The @Receiver methods turn create, list and clone replies into ConfigurationHolderImpl
 * objects and complete the AsyncResponse. Notifications from either topic become event objects on
 * this instance's eventQueue for subscribers, and device lock notifications also update a set
 * shared by every instance. init must run before any other method, because the endpoints are null
 * until then.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.NotificationReceiver;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.NotificationEndpoint;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.api.client.core.AbstractServiceImpl;
import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.AsyncResponseImpl;
import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.api.core.EventListener;
import de.lorvarel.names.api.core.EventQueue;
import de.lorvarel.names.api.core.EventQueueImpl;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.deviceconfig.api.CloneConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.CloneConfigurationResponse;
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
import de.lorvarel.names.deviceconfig.api.SchemaVersion;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.devicemanager.api.DeviceCreatedNotification;
import de.lorvarel.names.devicemanager.api.DeviceLockNotification;
import de.lorvarel.names.devicemanager.api.DeviceNotification;
import de.lorvarel.names.devicemanager.api.DeviceOfflineNotification;
import de.lorvarel.names.devicemanager.api.DeviceOnlineNotification;
import de.lorvarel.names.devicemanager.api.DeviceRemovedNotification;
import de.lorvarel.names.devicemanager.api.DeviceUnlockNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

public class ConfigurationServiceImpl extends AbstractServiceImpl implements ConfigurationService, NotificationReceiver {
	public static final String SERVICE_NAME = "de.lorvarel.names.deviceconfig.DeviceConfigurationService";
	public static final String DEV_TOPIC_NAME = "de.lorvarel.names.api.devicemanager.1.0";

	/** Keeps track of the locked devices, shared by all ConfigurationServiceImpl instances. */
	private static final Set<Long> deviceLocks = Collections.synchronizedSet(new HashSet<Long>());

	/**
	 * Looked up by SERVICE_NAME in init; it supplies the queue name, the topic name and both
	 * version numbers.
	 */
	private ServiceDescription serviceDescription;
	private ConnectionFactory connectionFactory;
	/**
	 * Kept so that each ConfigurationHolderImpl built from a reply gets the same queue this
	 * service sends its requests to.
	 */
	private String queueName;
	private RequesterEndpoint endpoint;
	private NotificationEndpoint notificationEndpoint;
	/**
	 * Listens on DEV_TOPIC_NAME for device manager notifications, as opposed to
	 * notificationEndpoint on the service's own topic.
	 */
	private NotificationEndpoint deviceNotificationEndpoint;
	/**
	 * Belongs to this instance, unlike deviceLocks, so subscribers see only the notifications that
	 * reach this instance's endpoints.
	 */
	private final EventQueue eventQueue = new EventQueueImpl();

	static {
		// plugin directory from the system property, the Windows default otherwise
		VersionPluginManager.init(System.getProperty(VersionPluginManager.PATH_PROPERTY_NAME, "C:/ProgramData/LorvaRel/NAMES/modules/deviceconfig/plugins"));
	}

	/**
	 * The service description must be fetched first, because the queue and topic names come from
	 * it. The order of the endpoints after that is free.
	 */
	public void init(
			final CoreService coreService,
			final ConnectionFactory connectionFactory) throws JMSException, JAXBException {
		this.serviceDescription = coreService.getServiceDescription(SERVICE_NAME);
		this.connectionFactory = connectionFactory;
		@SuppressWarnings("null")
		final MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory(
				getClass().getClassLoader(),
				new String[]{"de.lorvarel.names.deviceconfig.api"});
		this.queueName = this.serviceDescription.getQueueName();
		this.endpoint = new RequesterEndpointImpl(
				connectionFactory, this.queueName, factory, this);
		// The same factory serves requests and service-topic notifications, since both use classes
		// from the deviceconfig api package.
		this.notificationEndpoint = new NotificationEndpoint(connectionFactory, this.serviceDescription.getTopicName(), this, factory);

		@SuppressWarnings("null")
		final MessageMarshallerUnmarshallerFactory deviceFactory = new MessageMarshallerUnmarshallerFactory(
				getClass().getClassLoader(),
				new String[]{"de.lorvarel.names.devicemanager.api"});
		// Uses a second factory built for the devicemanager api package, because device
		// notifications are classes from that package.
		this.deviceNotificationEndpoint = new NotificationEndpoint(connectionFactory, DEV_TOPIC_NAME, this, deviceFactory);
	}

	/**
	 * The nested finally blocks make sure every endpoint gets a close attempt even if an earlier
	 * close throws. If more than one throws, the exception from the last close is the one that
	 * propagates.
	 */
	public void close() throws JMSException{
		try {
			this.endpoint.close();
		} finally {
			try {
				this.notificationEndpoint.close();
			} finally {
				this.deviceNotificationEndpoint.close();
			}
		}
	}

	public byte getMajorVersion() {
		return (byte) this.serviceDescription.getMajorVersion();
	}

	public byte getMinorVersion() {
		return (byte) this.serviceDescription.getMinorVersion();
	}

	/**
	 * Both version parts go into one SchemaVersion. The CreateConfigurationResponse receiver below
	 * completes the returned response with a holder for the new configuration.
	 */
	@Override
	public AsyncResponse<ConfigurationHolder> createConfiguration(
			final long targetId,
			final String name,
			final String description,
			final short schemaVersionMajor,
			final short schemaVersionMinor) {
		final CreateConfigurationRequest request = new CreateConfigurationRequest();
		request.setDeviceId(targetId);
		request.setName(name);
		request.setDescription(description);
		final SchemaVersion schemaVersion = new SchemaVersion();
		schemaVersion.setMajor(schemaVersionMajor);
		schemaVersion.setMinor(schemaVersionMinor);
		request.setSchemaVersion(schemaVersion);
		return send(request);
	}

	/**
	 * Only the device and configuration ids are sent, and the result type is left open as
	 * AsyncResponse<?>.
	 */
	@Override
	public AsyncResponse<?> deleteConfiguration(final long deviceId, final long configId) {
		final DeleteConfigurationRequest request = new DeleteConfigurationRequest();
		request.setDeviceId(deviceId);
		request.setConfigId(configId);
		return send(request);
	}

	/**
	 * configId is passed through unchanged, including null. The CloneConfigurationResponse
	 * receiver completes the response with a holder for the clone.
	 */
	@Override
	public AsyncResponse<ConfigurationHolder> cloneConfiguration(final long deviceId, final ConfigurationType type, final Long configId, final String cloneName) {
		final CloneConfigurationRequest request = new CloneConfigurationRequest();
		request.setDeviceId(deviceId);
		request.setType(type);
		request.setConfigId(configId);
		request.setCloneName(cloneName);
		return send(request);
	}

	/**
	 * The from fields describe the copy source and the to fields the target. Both ids are boxed,
	 * so either may be sent as null.
	 */
	@Override
	public AsyncResponse<?> copyConfiguration(final long deviceId, final ConfigurationType fromType, final Long fromId, final ConfigurationType toType, final Long toId) {
		final CopyConfigurationContentRequest request = new CopyConfigurationContentRequest();
		request.setDeviceId(deviceId);
		request.setFromType(fromType);
		request.setFromId(fromId);
		request.setToType(toType);
		request.setToId(toId);
		return send(request);
	}

	/**
	 * The GetConfigurationsResponse receiver turns the reply into a list of holders.
	 */
	@Override
	public AsyncResponse<List<ConfigurationHolder>> getConfigurations(final long deviceId) {
		final GetConfigurationsRequest request = new GetConfigurationsRequest();
		request.setDeviceId(deviceId);
		return send(request);
	}
	
	/**
	 * Building the holder may throw JMSException or JAXBException. Such a failure is reported
	 * through asyncResponse.setError instead of being thrown to the messaging layer.
	 */
	@Receiver(CreateConfigurationResponse.class)
	public void receive(final Request request, final CreateConfigurationResponse response, final AsyncResponseImpl<Object> asyncResponse) {
		try {
			asyncResponse.setContent(new ConfigurationHolderImpl(this, response.getConfiguration(), this.connectionFactory, this.queueName));
		} catch (final JMSException | JAXBException e) {
			asyncResponse.setError(e);
		}
	}

	/**
	 * Builds one holder per properties entry, in reply order. For example, three entries give a
	 * three-element list, and an empty reply gives an empty list. If any holder fails to build,
	 * the partial list is dropped and only the error is set.
	 */
	@Receiver(GetConfigurationsResponse.class)
	public void receive(final Request request, final GetConfigurationsResponse response, final AsyncResponseImpl<Object> asyncResponse) {
		try {
			final List<ConfigurationProperties> properties = response.getConfiguration();
			final List<ConfigurationHolder> holders = new ArrayList<>(properties.size());
			for (final ConfigurationProperties configurationProperties : properties)
				holders.add(new ConfigurationHolderImpl(this, configurationProperties, this.connectionFactory, this.queueName));
			asyncResponse.setContent(holders);
		} catch (final JMSException | JAXBException e) {
			asyncResponse.setError(e);
		}
	}

	/**
	 * Handled the same way as a create reply: a single holder is built, and any failure goes to
	 * setError.
	 */
	@Receiver(CloneConfigurationResponse.class)
	public void receive(final Request request, final CloneConfigurationResponse response, final AsyncResponseImpl<Object> asyncResponse) {
		try {
			asyncResponse.setContent(new ConfigurationHolderImpl(this, response.getConfiguration(), this.connectionFactory, this.queueName));
		} catch (final JMSException | JAXBException e) {
			asyncResponse.setError(e);
		}
	}

	/**
	 * Returns the endpoint created in init, so it is null before init runs.
	 */
	protected RequesterEndpoint getRequesterEndpoint() {
		return this.endpoint;
	}

    /**
     * Handles notifications from both topics. The two configuration notification types are checked
     * before DeviceNotification. Any other notification type is ignored without error.
     */
    public void receive(final Notification notification) {
        if (notification instanceof ConfigurationLockNotification) {
            configurationLockNotification((ConfigurationLockNotification)notification);
        } else if (notification instanceof ConfigurationUnlockNotification) {
            configurationUnlockNotification((ConfigurationUnlockNotification) notification);
        } else if (notification instanceof DeviceNotification) {
            deviceNotification((DeviceNotification) notification);
        }
    }

    /**
     * The notification's lock goes through ConfigurationLock.from, so a notification without a
     * lock gives an event whose lock is null.
     */
    private void configurationLockNotification(final ConfigurationLockNotification notification) {
        this.eventQueue.enqueue(new ConfigurationLockEvent(this,
                notification.getDeviceId(), notification.getType(), notification.getId(), ConfigurationLock.from(notification.getLock())));
    }

    /**
     * The changed flag is copied from isChanged so that listeners can tell whether the
     * configuration was modified while it was locked.
     */
    private void configurationUnlockNotification(final ConfigurationUnlockNotification notification) {
        this.eventQueue.enqueue(new ConfigurationUnlockEvent(this,
                notification.getDeviceId(), notification.getType(), notification.getId(), notification.isChanged()));
    }

    /**
     * Each subtype becomes the matching DeviceEvent subclass, using the notification id as the
     * device id. Created and online events also carry the device information. Unrecognised device
     * notifications are dropped.
     */
    private void deviceNotification(final DeviceNotification notification) {
        if (notification instanceof DeviceCreatedNotification) {
            final DeviceCreatedNotification createdNotification = (DeviceCreatedNotification)notification;
            // targetId comes from the created notification and is a separate value from the device
            // id.
            this.eventQueue.enqueue(new DeviceCreatedEvent(this, notification.getId(), createdNotification.getDevice(), createdNotification.getTargetId()));
        } else if (notification instanceof DeviceRemovedNotification) {
            this.eventQueue.enqueue(new DeviceRemovedEvent(this, notification.getId()));
        } else if (notification instanceof DeviceOnlineNotification) {
            final DeviceOnlineNotification onlineNotification = (DeviceOnlineNotification)notification;
            this.eventQueue.enqueue(new DeviceOnlineEvent(this, notification.getId(), onlineNotification.getDevice()));
        } else if (notification instanceof DeviceOfflineNotification) {
            this.eventQueue.enqueue(new DeviceOfflineEvent(this, notification.getId()));
        } else if (notification instanceof DeviceLockNotification) {
        	// The shared set is updated before the event is enqueued, so the set already shows the
        	// lock when the event is queued. Repeated locks of one device leave a single entry in
        	// the set.
        	deviceLocks.add(notification.getId());
        	this.eventQueue.enqueue(new DeviceLockEvent(this, notification.getId()));
        } else if (notification instanceof DeviceUnlockNotification) {
        	// remove does nothing for a device that was never marked. Because the set holds one
        	// entry per device, a single unlock clears it, however many lock notifications came
        	// before.
        	deviceLocks.remove(notification.getId());
        	this.eventQueue.enqueue(new DeviceUnlockEvent(this, notification.getId()));
        }
    }

    /**
     * Listeners register on this instance's queue for the given event classes, for example
     * ConfigurationLockEvent or DeviceOnlineEvent.
     */
    @Override
    public void subscribe(final EventListener listener, final Class<? extends Event>... eventClasses) {
        this.eventQueue.subscribe(listener, eventClasses);
    }

    @Override
    public void unsubscribe(final EventListener listener, final Class<? extends Event>... eventClasses) {
        this.eventQueue.unsubscribe(listener, eventClasses);
    }

    /**
     * Answers from the static set, so a lock recorded by any instance counts. An id that was never
     * added gives false.
     */
    @Override
	public boolean isDeviceLocked(final Long deviceId) {
    	return deviceLocks.contains(deviceId);
	}
}
