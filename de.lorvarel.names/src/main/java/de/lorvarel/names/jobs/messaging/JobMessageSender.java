/*
 * Publishes job changes as XML text messages on a JMS topic. The job service's created, removed
 * and updated callbacks all lead to sendMessage, which marshals the message object with a pooled
 * JAXB marshaller and sends it. Job events from the event broker lead there too, but they are
 * queued on the task executor as JobEventHandler tasks and not sent on the broker's thread. init
 * must run first, because the session, producer and marshaller provider stay null until then.
 */
package de.lorvarel.names.jobs.messaging;

import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobChangeListener;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.event.JobEvent;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JobMessageSender implements EventListener, JobChangeListener {
	private static final String TOPICNAME= "de.lorvarel.names/jobs/0.1";
	private static final Logger LOGGER= LoggerFactory.getLogger(JobMessageSender.class);

	@Autowired
	private JobServiceIf		jobService;
	private Connection			connection;
	private Session				session;
	private MessageProducer		producer;
	private MarshallerProvider	marshallerProvider;

	public void init(Connection connection) throws JMSException, JAXBException {
		this.connection= connection;
		// The session is not transacted and acknowledges automatically, so each send takes effect
		// without a commit.
		this.session= connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		Topic topic= session.createTopic(TOPICNAME);
		this.producer= session.createProducer(topic);

		// Only these four message classes can be marshalled; marshalling any other type fails.
		JAXBContext jaxbContext= JAXBContext.newInstance(JobCreatedMessage.class, JobRemovedMessage.class,
				JobProgressMessage.class, JobUpdatedMessage.class);

		marshallerProvider= new MarshallerProvider(jaxbContext);

		// Subscribing and registering come last, so no callback can arrive before the producer and
		// the marshaller provider exist.
		EventBroker.subscribe(this, JobEvent.class);
		jobService.register(this);
	}

	@Override
	public void finalize() {
		try {
			connection.close();
		} catch(JMSException e) {
			LOGGER.warn("Excpeption in Finalizer", e);
		}
	}

	@Override
	public Task getEventHandler(Event event) {
		if(event instanceof JobEvent) {
			TaskExecutor.queue(new JobEventHandler((JobEvent) event));
		}
		return null;
	}

	/**
	 * Synchronized because every caller shares one JMS session and producer, and JMS does not let
	 * a session be used by several threads at once.
	 */
	private synchronized void sendMessage(Object jaxbElement) throws JMSException {
		TextMessage message= session.createTextMessage();

		try {

			StringWriter writer= new StringWriter();
			marshallerProvider.marshal(jaxbElement, writer);

			message.setText(writer.toString());
			producer.send(message);
		} catch(JAXBException e) {
			LOGGER.error("Error while marshalling message", e);
		}
	}

	@Override
	public void jobCreated(Job job) {
		JobCreatedMessage jobCreatedMessage= new JobCreatedMessage(job);

		try {
			sendMessage(jobCreatedMessage);
		} catch(JMSException e) {
			LOGGER.error("Could not send message", e);
		}
	}

	@Override
	public void jobRemoved(Job job) {
		JobRemovedMessage jobRemovedMessage= new JobRemovedMessage(job);

		try {
			sendMessage(jobRemovedMessage);
		} catch(JMSException e) {
			LOGGER.error("Could not send message", e);
		}
	}

	@Override
	public void jobReactivated(Job job) {

	}

	public void jobUpdated(Job job) {
		JobUpdatedMessage jobUpdatedMessage= new JobUpdatedMessage(job);

		try {
			sendMessage(jobUpdatedMessage);
		} catch(JMSException e) {
			LOGGER.error("Could not send message", e);
		}
	}

	// Marshallers are not thread-safe, so they are pooled and reused one at a time
	private class MarshallerProvider {
		private JAXBContext		context;
		private Queue<Marshaller>	pool= new ConcurrentLinkedQueue<Marshaller>();

		public MarshallerProvider(JAXBContext context) {
			this.context= context;
		}

		public void marshal(Object jaxbElement, Writer writer) throws JAXBException {
			// Takes an idle marshaller or creates one, then puts it back in the pool after use. If
			// marshal throws, that marshaller is not put back, and a new one is created later.
			Marshaller marshaller= pool.poll();
			if(marshaller == null) {
				marshaller= newMarshaller();
			}
			marshaller.marshal(jaxbElement, writer);
			pool.add(marshaller);
		}

		private synchronized Marshaller newMarshaller() throws JAXBException {
			return context.createMarshaller();
		}
	}

	private class JobEventHandler implements Task, TaskObserver {
		private JobEvent	event;

		public JobEventHandler(JobEvent event) {
			this.event= event;
		}

		@Override
		public Object execute() throws Exception {
			// The originator is cast to Job. The progress snapshot is taken when the task runs,
			// not when the event was raised.
			JobProgressMessage jobProgressMessage= new JobProgressMessage((Job) event.getOriginator());
			sendMessage(jobProgressMessage);
			return null;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

		@Override
		public TaskPriority getPriority() {
			return TaskPriority.MEDIUM;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return this;
		}

		@Override
		public void taskCompleted(Task task, Object result) {


		}

		@Override
		public void taskFailed(Task task, Exception exception) {
			// Failures reported for this task are only logged.
			LOGGER.error("ERROR:", exception);
		}
	}
}
