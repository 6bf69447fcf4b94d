package de.lorvarel.names.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Property;
import de.lorvarel.device.core.Reason;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.NotificationEndpoint;
import de.lorvarel.names.Names;
import de.lorvarel.names.devicemanager.api.DeviceCreatedNotification;
import de.lorvarel.names.devicemanager.api.DeviceOfflineNotification;
import de.lorvarel.names.devicemanager.api.DeviceOnlineNotification;
import de.lorvarel.names.jobs.TestServer;

import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;
import javax.security.auth.login.FailedLoginException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerRegistry;
import org.apache.activemq.broker.BrokerService;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * A device as the server meets it: it logs in to the broker's TCP connector as DEVICE%3a&lt;id&gt;,
 * announces itself on the device topic and then misses its heartbeat. The device manager tells
 * the GUI on its topic.
 */
public class DeviceManagerTest {

	private static final String DEVICE_ID = "CCU-DM1";

	@Test(timeout = 60000)
	public void announcedDeviceGoesOnlineAndOfflineAfterMissedBeat() throws Exception {
		ApplicationContext context = TestServer.get();
		BlockingQueue<Notification> notifications = new LinkedBlockingQueue<>();
		NotificationEndpoint gui = new NotificationEndpoint(context.getBean(ConnectionFactory.class), DeviceManagerService.TOPIC_NAME,
				notifications::add, new MessageMarshallerUnmarshallerFactory("de.lorvarel.names.devicemanager.api"));
		BlockingQueue<DeviceOnlineEvent> onlineEvents = new LinkedBlockingQueue<>();
		EventListener onlineListener = new EventListener() {
			@Override
			public void handleEvent(Event event) {
				onlineEvents.add((DeviceOnlineEvent) event);
			}
		};
		EventBroker.subscribe(onlineListener, DeviceOnlineEvent.class);

		BrokerService broker = BrokerRegistry.getInstance().lookup(Names.BROKER_NAME);
		ActiveMQConnectionFactory deviceFactory = new ActiveMQConnectionFactory(broker.getTransportConnectors().get(0).getConnectUri());
		deviceFactory.setUserName("DEVICE%3a" + DEVICE_ID);
		deviceFactory.setPassword("device-secret");
		deviceFactory.setWatchTopicAdvisories(false);
		// the connection logs the device in; an unknown device is created on its first login
		MessageSenderImpl announcer = new MessageSenderImpl(deviceFactory, "de.lorvarel.device.announce.1.0",
				MessageSenderImpl.DestinationType.TOPIC, new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.core"));
		try {
			DeviceManager deviceManager = context.getBean(DeviceManager.class);
			Device device = deviceManager.getDevice(DEVICE_ID);
			assertNotNull(device);
			assertEquals(device.getId(), next(notifications, DeviceCreatedNotification.class).getId());

			DeviceAnnouncement announcement = new DeviceAnnouncement();
			announcement.setSenderId(DEVICE_ID);
			announcement.setSystemClock(1000L);
			// the next beat is due in one second and never comes
			announcement.setNextHeartbeat(1001L);
			announcement.setRequestQueue("queue://dev." + DEVICE_ID);
			announcement.setReason(Reason.WATCHDOG);
			Properties properties = new Properties();
			Property mac = new Property();
			mac.setName(DeviceProperty.MAC_ADDRESS.getKey());
			mac.setValue("001122334455");
			properties.getProperty().add(mac);
			announcement.setProperties(properties);
			announcer.send(announcement);

			DeviceOnlineNotification online = next(notifications, DeviceOnlineNotification.class);
			assertEquals(device.getId(), online.getId());
			assertEquals(DEVICE_ID, online.getDevice().getDeviceId());
			assertTrue(deviceManager.getDevice(DEVICE_ID).isOnline());
			DeviceOnlineEvent onlineEvent = onlineEvents.poll(10, TimeUnit.SECONDS);
			assertEquals(Reason.WATCHDOG, onlineEvent.getReason());
			assertEquals("001122334455", onlineEvent.getProperty(DeviceProperty.MAC_ADDRESS.getKey()));
			assertEquals("dev." + DEVICE_ID, deviceManager.getDevice(DEVICE_ID).getProperty("QUEUE_NAME"));

			assertEquals(device.getId(), next(notifications, DeviceOfflineNotification.class).getId());
			assertFalse(deviceManager.getDevice(DEVICE_ID).isOnline());

			// the first login stored the password stretched, not as one pass of SHA-256 over salt and password
			DeviceEntity entity = deviceManager.getDeviceEntity(device.getId());
			MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
			sha256.update(entity.getPasswordSalt());
			byte[] sha256Hash = sha256.digest(Charset.forName("UTF-16").encode(CharBuffer.wrap("device-secret")).array());
			assertFalse(Arrays.equals(sha256Hash, entity.getPasswordHash()));
			// one stored so before still checks
			entity.setPasswordHash(sha256Hash);
			new DeviceImpl(null, entity).checkPassword("device-secret".toCharArray());
			assertThrows(FailedLoginException.class, () -> new DeviceImpl(null, entity).checkPassword("wrong".toCharArray()));
		} finally {
			EventBroker.unsubscribe(onlineListener, DeviceOnlineEvent.class);
			try {
				announcer.close();
			} catch (Exception e) {
				// the server has already dropped the device's connection
			}
			gui.close();
		}
	}

	/**
	 * Waits for the next notification of the given type on the device manager's topic.
	 */
	private static <T extends Notification> T next(BlockingQueue<Notification> notifications, Class<T> type) throws InterruptedException {
		while (true) {
			Notification notification = notifications.poll(30, TimeUnit.SECONDS);
			assertNotNull("no " + type.getSimpleName() + " on the device manager's topic", notification);
			if (type.isInstance(notification)) {
				return type.cast(notification);
			}
		}
	}
}
