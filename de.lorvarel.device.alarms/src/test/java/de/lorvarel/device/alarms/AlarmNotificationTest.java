package de.lorvarel.device.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.Test;

import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.NotificationEndpoint;

public class AlarmNotificationTest {

	/** A device alarm published on the alarm topic reaches the notification endpoint, unmarshalled. */
	@Test
	public void alarmReachesSubscriber() throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("test-alarms");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		try {
			ActiveMQConnectionFactory cf = new ActiveMQConnectionFactory("vm://test-alarms?create=false");
			MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory(
					"de.lorvarel.messaging", "de.lorvarel.device.alarms");
			CountDownLatch got = new CountDownLatch(1);
			Notification[] received = new Notification[1];
			NotificationEndpoint endpoint = new NotificationEndpoint(cf, "de.lorvarel.device.alarms.1.0", n -> {
				received[0] = n;
				got.countDown();
			}, factory);
			CPUUsage alarm = new CPUUsage();
			alarm.setSenderId("CCU1");
			alarm.setCondition(AlarmStateType.ALARM);
			alarm.setUsage(95);
			MessageSenderImpl sender = new MessageSenderImpl(cf, "de.lorvarel.device.alarms.1.0",
					MessageSenderImpl.DestinationType.TOPIC, factory);
			sender.send(alarm);
			assertTrue(got.await(10, TimeUnit.SECONDS));
			CPUUsage usage = (CPUUsage) received[0];
			assertEquals("CCU1", usage.getSenderId());
			assertEquals(AlarmStateType.ALARM, usage.getCondition());
			assertEquals(Integer.valueOf(95), usage.getUsage());
			sender.close();
			endpoint.close();
		} finally {
			broker.stop();
		}
	}
}
