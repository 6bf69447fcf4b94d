/*
 * Base class for message-driven services. It builds a ServiceEndpoint that delivers requests from
 * a JMS queue back to this object. Each request then goes through Dispatcher to a handler on the
 * subclass, and any failure becomes an ERROR StatusResponse sent with the request id as
 * correlation id. A subclass either calls a constructor with connection details or runs its own
 * setup, and it supplies its logger through getLogger. AsyncResponseSender and
 * BatchAsyncResponseSender let asynchronous work report a result or failure to the same sender and
 * correlation id.
 */
package de.lorvarel.names;

import de.lorvarel.dispatcher.DispatchException;
import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.ReceiverNotFoundException;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.ServiceEndpoint;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractService implements RequestReceiver {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(AbstractService.class);

	/**
	 * Set by init. It stays null when the no-argument constructor is used and init is not called.
	 */
	protected ServiceEndpoint serviceEndpoint;

	protected AbstractService() {
	}

	protected AbstractService(ConnectionFactory connectionFactory,
			String queueName, String packageNames) {
		// getClass() returns the runtime type, so the packages are resolved through the concrete
		// subclass's class loader.
		init(connectionFactory, queueName, getClass().getClassLoader(),
				packageNames);
	}

	protected AbstractService(ConnectionFactory connectionFactory,
			String queueName, ClassLoader classLoader, String packageNames) {
		init(connectionFactory, queueName, classLoader, packageNames);
	}

	protected void init(ConnectionFactory connectionFactory, String queueName,
			ClassLoader classLoader, String packageNames) {
		try {
			// Only one package-name string is passed. JMS and JAXB checked exceptions from this
			// setup are rethrown unchecked, so constructors need not declare them.
			MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory(
					classLoader, new String[] { packageNames });
			// Registers this object as the receiver, so incoming requests arrive in receive.
			serviceEndpoint = new ServiceEndpoint(connectionFactory, queueName,
					this, messageMarshallerUnmarshallerFactory);
		} catch (JMSException | JAXBException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void receive(String id, Request request,
			MessageSender messageSender, Map<String, Object> properties) {
		getLogger().debug("Received request: {}", request);
		try {
			// Routes to a handler on this object chosen for the request, and hands it the four
			// receive arguments in this order.
			Dispatcher.dispatch(this, request, new Object[] { id, request,
					messageSender, properties });
		} catch (ReceiverNotFoundException e) {
			LOGGER.error("Unhandled request type: " + request, e);
			sendError(e, id, messageSender);
		} catch (DispatchException e) {
			LOGGER.error("Exception in Dispatcher", e);
			// Replies with the handler's own exception, not the dispatcher's wrapper.
			sendError(e.getCause(), id, messageSender);
		} catch (Exception e) {
			sendError(e, id, messageSender);
		} catch (Error e) {
			// Errors are answered too and are then rethrown to the calling thread.
			sendError(e, id, messageSender);
			throw e;
		}
	}

	protected abstract Logger getLogger();

	protected void sendError(Throwable t, String id, MessageSender messageSender) {
		getLogger().debug("Preparing error response for exception", t);
		// Only the message text is sent, and it is null when the throwable has no message.
		sendError(t.getMessage(), id, messageSender);
	}

	protected void sendError(String message, String id,
			MessageSender messageSender) {
		Response response = new StatusResponse();
		Status status = new Status();
		status.setStatus(StatusEnum.ERROR);
		status.setMessage(message);
		response.setStatus(status);
		doSend(response, messageSender, id);
	}

	protected Status statusOK() {
		Status status = new Status();
		status.setStatus(StatusEnum.OK);
		return status;
	}

	protected void sendOK(String id, MessageSender messageSender) {
		StatusResponse response = new StatusResponse();
		response.setStatus(statusOK());
		doSend(response, messageSender, id);
	}

	/**
	 * Send failures are only logged, so replying never throws back into receive or the async
	 * senders.
	 */
	private void doSend(Response response, MessageSender messageSender,
			String correlationId) {
		try {
			messageSender.send(response, correlationId);
		} catch (JMSException | JAXBException e) {
			getLogger().error("Exception while sending error message", e);
		}
	}

	/**
	 * Consumer for asynchronous work. A Throwable result becomes an ERROR response; any other
	 * result is mapped by responseFunction and sent under the stored correlation id.
	 */
	protected class AsyncResponseSender implements Consumer<Object> {
		private MessageSender messageSender;
		private String correlationId;
		private Function<Object, Response> responseFunction;

		public AsyncResponseSender(MessageSender messageSender,
				String correlationId,
				Function<Object, Response> responseFunction) {
			this.messageSender = messageSender;
			this.correlationId = correlationId;
			this.responseFunction = responseFunction;
		}

		@Override
		public void accept(Object result) {
			try {
				if (result instanceof Throwable) {
					LOGGER.debug("Error result", (Throwable) result);
					sendError((Throwable) result, correlationId, messageSender);
				} else {
					messageSender.send(responseFunction.apply(result),
							correlationId);
				}
			} catch (Throwable e) {
				LOGGER.debug("Error while sending result", e);
				sendError(e, correlationId, messageSender);
			}
		}
	}

	protected class BatchAsyncResponseSender extends AsyncResponseSender {
		private int batchRemaining;

		public BatchAsyncResponseSender(int batchSize,
				MessageSender messageSender, String correlationId,
				Function<Object, Response> responseFunction) {
			super(messageSender, correlationId, responseFunction);
			batchRemaining = batchSize;
		}

		@Override
		public void accept(Object result) {
			// With batchSize 3, calls one and two lower the count to 2 and 1 and send nothing, and
			// call three reaches 0 and passes its result on. A Throwable is passed on at once, and
			// the count still drops.
			if (--batchRemaining == 0 || result instanceof Throwable) {
				super.accept(result);
			}
		}
	}
}
