/*
 * Turns internal lock and device events into outgoing messages. init builds a message sender for
 * the devicemanager topic, then subscribes this bean to locking and device events. handleEvent
 * maps each event it knows to a DeviceNotification subtype, fills it from the Device and publishes
 * it. Locks on anything other than a Device, and event subtypes it does not know, produce no
 * message. Send failures are logged, not propagated.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.messaging.Message;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.names.devicemanager.api.DeviceCreatedNotification;
import de.lorvarel.names.devicemanager.api.DeviceInformation;
import de.lorvarel.names.devicemanager.api.DeviceLockNotification;
import de.lorvarel.names.devicemanager.api.DeviceNotification;
import de.lorvarel.names.devicemanager.api.DeviceOfflineNotification;
import de.lorvarel.names.devicemanager.api.DeviceOnlineNotification;
import de.lorvarel.names.devicemanager.api.DeviceRemovedNotification;
import de.lorvarel.names.devicemanager.api.DeviceUnlockNotification;
import de.lorvarel.names.devicemanager.api.Property;
import de.lorvarel.names.locking.LockEvent;
import de.lorvarel.names.locking.Lockable;
import de.lorvarel.names.locking.LockingEvent;
import de.lorvarel.names.locking.UnlockEvent;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeviceManagerService implements EventListener {
	/**
	 * Holds the same string as TOPIC_NAME; init publishes only through TOPIC_NAME.
	 */
	public static final String QUEUE_NAME = "de.lorvarel.names.api.devicemanager.1.0";
	public static final String TOPIC_NAME = "de.lorvarel.names.api.devicemanager.1.0";

	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceManagerService.class);
	private final ConnectionFactory connectionFactory;
	private final EventBroker eventBroker;
	private MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory;
	private MessageSender notificationSender;

	@Autowired
	public DeviceManagerService(ConnectionFactory connectionFactory, EventBroker eventBroker) {
		this.connectionFactory = connectionFactory;
		this.eventBroker = eventBroker;
	}

	@PostConstruct
	public void init() throws JMSException, JAXBException {
		// Marshalling is scoped to the devicemanager api package, which holds every notification
		// type built in handleEvent.
		messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory(new String[] { "de.lorvarel.names.devicemanager.api" });
		notificationSender = new MessageSenderImpl(connectionFactory, TOPIC_NAME, MessageSenderImpl.DestinationType.TOPIC, messageMarshallerUnmarshallerFactory);

		// Subscribing comes after the sender is built, because handleEvent uses notificationSender
		// and an event delivered earlier would find it null.
		eventBroker.subscribeImplementation(this, LockingEvent.class);
		eventBroker.subscribeImplementation(this, DeviceEvent.class);
	}

	@Override
	public void handleEvent(Event event) {
		// Stays null only on paths that return early, so send is never reached with null.
		DeviceNotification notification = null;
		if (event instanceof LockingEvent) {
			LockingEvent lockingEvent = (LockingEvent) event;
			Lockable lockable = lockingEvent.getLock().getLockable();
			// Locks on non-Device lockables are ignored.
			if (!(lockable instanceof Device)) {
				return;
			}

			Device device = (Device) lockable;
			if (lockingEvent instanceof LockEvent) {
				notification = new DeviceLockNotification();
			} else if (lockingEvent instanceof UnlockEvent) {
				notification = new DeviceUnlockNotification();
			} else {
				return;
			}

			// Lock and unlock notifications carry only the device id.
			notification.setId(device.getId());
		} else if (event instanceof DeviceEvent) {
			Device device = ((DeviceEvent) event).getDevice();
			if (event instanceof DeviceCreatedEvent) {
				// A created notification also carries the id of the event's target entity and a
				// full device snapshot.
				notification = new DeviceCreatedNotification();
				((DeviceCreatedNotification) notification).setTargetId(((DeviceCreatedEvent) event).getTargetEntity().getId());
				((DeviceCreatedNotification) notification).setDevice(getDeviceInformation(device));
			} else if (event instanceof DeviceRemovedEvent) {
				// Removed and offline notifications carry only the id; online ones also get a
				// snapshot.
				notification = new DeviceRemovedNotification();
			} else if (event instanceof DeviceOnlineEvent) {
				notification = new DeviceOnlineNotification();
				((DeviceOnlineNotification) notification).setDevice(getDeviceInformation(device));
			} else if (event instanceof DeviceOfflineEvent) {
				notification = new DeviceOfflineNotification();
			} else {
				return;
			}

			notification.setId(device.getId());
		} else {
			return;
		}

		// Errors are logged and swallowed, so the code that delivered the event never sees a send
		// failure.
		try {
			notificationSender.send((Message) notification);
		} catch (JMSException | JAXBException e) {
			LOGGER.error("Error sending device lock/unlock notification", e);
		}
	}

	private DeviceInformation getDeviceInformation(Device device) {
		DeviceInformation deviceInformation = new DeviceInformation();
		deviceInformation.setDeviceId(device.getDeviceId());
		deviceInformation.setName(device.getName());
		// The address is optional: when it is null the field is left unset, otherwise its textual
		// host address is stored.
		if (device.getAddress() != null) {
			deviceInformation.setAddress(device.getAddress().getHostAddress());
		}

		// Each map entry becomes a name/value Property, with the value stringified through
		// toString. For example, "FWVersion" mapped to 3 gives value "3". Every value must be
		// non-null, and an empty map adds no properties.
		for (Map.Entry<String, Object> entry : device.getProperties().entrySet()) {
			Property property = new Property();
			property.setName(entry.getKey());
			property.setValue(entry.getValue().toString());
			deviceInformation.getProperty().add(property);
		}

		return deviceInformation;
	}
}
