package de.lorvarel.sockets.target;

/**
 * Fired after a request has been completed by the gateway
 */
public class RequestCompletedEvent extends RequestEvent {
	private Object result;
	
	public RequestCompletedEvent() {
	}
	
	/**
	 * Used by Gateway to pass the operation result. The public constructor leaves the result null.
	 */
	RequestCompletedEvent(Object result) {
		this.result = result;
	}
	
	/**
	 * Gets the result object of an operation. Depending on the operation, null may be returned
	 * @return Result object, if available
	 */
	public Object getResult() {
		return this.result;
	}
}
