package de.lorvarel.event;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

public class DeferredEventBrokerTest {

	static class PingEvent extends Event {
	}

	static class OtherEvent extends Event {
	}

	@BeforeClass
	public static void setUp() {
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		EventBroker.setImplementation(new DeferredEventBroker());
	}

	/** A fired event reaches its subscriber through the task manager, with its originator; other events do not. */
	@Test
	public void firedEventReachesSubscriber() throws Exception {
		CountDownLatch got = new CountDownLatch(1);
		Event[] received = new Event[1];
		CountDownLatch other = new CountDownLatch(1);
		EventListener listener = new EventListener() {
			public void handleEvent(Event event) {
				received[0] = event;
				got.countDown();
			}
		};
		EventBroker.subscribe(listener, PingEvent.class);
		EventBroker.subscribe(new EventListener() {
			public void handleEvent(Event event) {
				other.countDown();
			}
		}, OtherEvent.class);
		Object originator = new Object();
		PingEvent event = new PingEvent();
		EventBroker.fire(originator, event);
		assertTrue(got.await(5, TimeUnit.SECONDS));
		assertSame(event, received[0]);
		assertSame(originator, received[0].getOriginator());
		assertFalse(other.await(200, TimeUnit.MILLISECONDS));
	}
}
