package de.lorvarel.names.api.client.core;

import de.lorvarel.dispatcher.DispatchException;
import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.dispatcher.ReceiverNotFoundException;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.AsyncResponseImpl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractServiceImpl implements ResponseReceiver {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractServiceImpl.class);

	protected final Map<Request, AsyncResponseImpl<?>> pendingRequests = new ConcurrentHashMap<>();

	protected abstract RequesterEndpoint getRequesterEndpoint();

	/**
	 * @param request a request data transmission object
	 * @param <T>     the response type
	 * @return AsyncResponse for result
	 */
	protected <T> AsyncResponse<T> send(Request request) {
		AsyncResponseImpl<T> asyncResponse = new AsyncResponseImpl<T>();
		pendingRequests.put(request, asyncResponse);
		try {
			getRequesterEndpoint().send(request);
		} catch (JMSException | JAXBException e) {
			error(request, e);
		}
		return asyncResponse;
	}

	/**
	 * Marks an error for the given request
	 */
	public void error(Request request, Exception e) {
		AsyncResponseImpl<?> response = pendingRequests.remove(request);
		response.setError(e);
	}

	@Override
	public void receive(Request request, Response response) {
		LOGGER.debug("Received response {} for request {}", response, request);
		AsyncResponseImpl<?> asyncResponse = pendingRequests.get(request);
		try {
			Dispatcher.dispatch(this, response, new Object[] {
					request, response, asyncResponse
			});
			pendingRequests.remove(request);
		} catch (ReceiverNotFoundException e) {
			LOGGER.debug("Unknown request type ({})", request);
			error(request, e);
		} catch (DispatchException e) {
			error(request, e);
		}
	}

	@Receiver(StatusResponse.class)
	protected void statusResponse(Request request, StatusResponse response, AsyncResponseImpl<Object> asyncResponse) {
		Status status = response.getStatus();
		switch (status.getStatus()) {
			case ERROR:
				asyncResponse.setError(new ServiceException(status.getMessage()));
				break;
			case WARNING:
				LOGGER.debug("Request {} completed with warning: {}", request, status.getMessage());
				/* fall through */
			case OK:
				asyncResponse.done();
				break;
		}
	}
}
