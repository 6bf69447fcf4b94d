package de.lorvarel.names.api.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @param <T> the result Type
 */
public class AsyncResponseImpl<T> implements AsyncResponse<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(AsyncResponseImpl.class);

	private final Set<ResponseHandler> responseHandlers = new LinkedHashSet<>();
	private T content;
	private CountDownLatch latch = new CountDownLatch(1);

	private Exception error;

	/**
	 * Blocks until the response to this request is available
	 */
	public AsyncResponse<T> await() {
		try {
			latch.await();
		} catch (InterruptedException e) {
			LOGGER.debug("Interrupted while waiting for response", e);
			setError(e);
		}
		return this;
	}

	public synchronized void notify(ResponseHandler responseHandler) {
		if (responseHandler == null) {
			return;
		}
		responseHandlers.add(responseHandler);
		if (latch.getCount() == 0) {
			try {
				responseHandler.handleResponse(this);
			} catch (Exception e) {
				LOGGER.error("Exception in response handler", e);
			}
		}
	}

	public synchronized ResponseState getState() {
		if (latch.getCount() > 0) {
			return ResponseState.WAITING;
		} else {
			return error == null ? ResponseState.SUCCESS : ResponseState.ERROR;
		}
	}

	public synchronized Exception getError() {
		return error;
	}

	public synchronized T getContent() {
		if (error != null) {
			throw new IllegalStateException("Error occured", error);
		}
		return content;
	}

	public synchronized AsyncResponseImpl<T> setContent(T content) {
		this.content = content;
		return done();
	}

	public synchronized AsyncResponseImpl<T> setError(Exception error) {
		this.error = error;
		return done();
	}

	public synchronized AsyncResponseImpl<T> done() {
		latch.countDown();
		doNotify();
		return this;
	}

	private void doNotify() {
		for (ResponseHandler responseHandler : responseHandlers) {
			if (responseHandler != null) {
				try {
					responseHandler.handleResponse(this);
				} catch (Exception e) {
					LOGGER.error("Exception in response handler", e);
				}
			}
		}
	}
}
