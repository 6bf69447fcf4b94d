package de.lorvarel.names.soap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobCreatedEvent;
import de.lorvarel.names.eventmanager.JobDeletedEvent;
import de.lorvarel.names.eventmanager.JobEvent;
import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.eventmanager.JobProgressEvent;
import de.lorvarel.names.eventmanager.JobStartedEvent;
import de.lorvarel.names.eventmanager.JobUpdatedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.messages.JobCreatedMessage;
import de.lorvarel.names.messages.JobProgressMessage;
import de.lorvarel.names.messages.JobRemovedMessage;
import de.lorvarel.names.messages.JobUpdatedMessage;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;

import java.io.StringWriter;
import java.util.EventObject;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.xml.bind.JAXBContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.Test;

public class JobMessageReceiverTest {

	private final BlockingQueue<EventObject> events = new LinkedBlockingQueue<>();
	/** Held strongly: EventManager keeps its subscribers weakly. */
	private final Subscriber recorder = events::add;

	/**
	 * Each of the four job messages on the job topic becomes its event, and the job cache follows:
	 * created, started and progressing, updated although not cached, finished with its cause, removed
	 * although the message names another state than the cached one.
	 */
	@Test
	public void jobMessagesBecomeEventsAndCacheEntries() throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("test-jobs");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		try {
			for (Class<? extends EventObject> c : new Class[] { JobCreatedEvent.class, JobStartedEvent.class,
					JobProgressEvent.class, JobFinishedEvent.class, JobUpdatedEvent.class, JobDeletedEvent.class }) {
				EventManager.subscribe(recorder, c);
			}
			ActiveMQConnectionFactory cf = new ActiveMQConnectionFactory("vm://test-jobs?create=false");
			JobMessageReceiver.init(cf);

			Connection connection = cf.createConnection();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageProducer producer = session.createProducer(session.createTopic("de.lorvarel.names/jobs/0.1"));
			JAXBContext context = JAXBContext.newInstance(JobCreatedMessage.class, JobRemovedMessage.class,
					JobProgressMessage.class, JobUpdatedMessage.class);
			JobCache cache = JobCache.getSingleton();

			JobCreatedMessage created = new JobCreatedMessage();
			created.setJob(job(7001, JobState.PENDING));
			send(context, session, producer, created);
			assertEquals(7001, next(JobCreatedEvent.class).getJob().getId());
			assertEquals(JobState.PENDING, cache.get(7001).getJobState());

			send(context, session, producer, progress(7001, JobState.ACTIVE, 40, null));
			assertEquals(7001, next(JobStartedEvent.class).getJob().getId());
			assertEquals(40, next(JobProgressEvent.class).getJob().getProgress());
			assertTrue(cached(JobState.ACTIVE, 7001));

			JobUpdatedMessage updated = new JobUpdatedMessage();
			updated.setJob(job(7002, JobState.WAITING));
			send(context, session, producer, updated);
			assertEquals(7002, next(JobUpdatedEvent.class).getJob().getId());
			assertTrue(cached(JobState.WAITING, 7002));

			send(context, session, producer, progress(7002, JobState.ACTIVE, 10, null));
			next(JobProgressEvent.class);
			send(context, session, producer, progress(7002, JobState.FAILED, 10, "device lost"));
			Job finished = next(JobFinishedEvent.class).getJob();
			assertEquals("device lost", finished.getCause());
			assertSame(finished, next(JobProgressEvent.class).getJob());
			assertEquals(JobState.FAILED, cache.get(7002).getJobState());
			assertFalse(cached(JobState.ACTIVE, 7002));

			JobRemovedMessage removed = new JobRemovedMessage();
			removed.setJob(job(7001, JobState.PENDING));
			send(context, session, producer, removed);
			assertEquals(7001, next(JobDeletedEvent.class).getJob().getId());
			assertNull(cache.get(7001));
			assertFalse(cached(JobState.ACTIVE, 7001));

			connection.close();
		} finally {
			EventManager.unsubscribeAll(recorder);
			broker.stop();
		}
	}

	private static JobPending job(long id, JobState state) {
		JobPending job = new JobPending();
		job.setId(id);
		job.setJobState(state);
		return job;
	}

	private static JobProgressMessage progress(long id, JobState state, int progress, String cause) {
		JobProgressMessage message = new JobProgressMessage();
		message.setJobId(id);
		message.setJobState(state);
		message.setActivity(1);
		message.setProgress(progress);
		message.setFailureCause(cause);
		return message;
	}

	private static void send(JAXBContext context, Session session, MessageProducer producer, Object message)
			throws Exception {
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(message, xml);
		producer.send(session.createTextMessage(xml.toString()));
	}

	/** The next event, which must be of the given class. */
	private <E extends JobEvent> E next(Class<E> type) throws InterruptedException {
		EventObject event = events.poll(10, TimeUnit.SECONDS);
		assertNotNull("no " + type.getSimpleName(), event);
		assertEquals(type, event.getClass());
		return type.cast(event);
	}

	/** Only the states the cache does not load from the server (no web service is at hand here). */
	private static boolean cached(JobState state, long id) throws Exception {
		for (Job job : JobCache.getSingleton().getCachedJobs(state, null, null)) {
			if (job.getId() == id) {
				return true;
			}
		}
		return false;
	}
}
