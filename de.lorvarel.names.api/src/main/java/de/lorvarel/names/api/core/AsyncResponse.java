package de.lorvarel.names.api.core;

public interface AsyncResponse<T> {

	/**
	 * Blocks until the response to this request is available
	 *
	 * @return this response
	 */
	AsyncResponse<T> await();

	void notify(ResponseHandler responseHandler);

	ResponseState getState();

	Exception getError();

	T getContent() throws IllegalStateException;

	enum ResponseState {

		/**
		 * We are still waiting for the response
		 */
		WAITING,

		/**
		 * An error occurred
		 */
		ERROR,

		/**
		 * Everything ok, response received
		 */
		SUCCESS
	}
}
