package de.lorvarel.sockets.target;

/**
 * Represents a failed request event; this should support debugging gateway errors
 */
public class RequestFailedEvent extends RequestEvent {
	private Exception cause;
	
	/**
	 * Creates a new RequestFailedEvent
	 */
	public RequestFailedEvent() {
		// Stays null until setCause. Gateway sets it to the exception that made the operation
		// fail.
		this.cause = null;
	}
	
	/**
	 * Sets the exception of this event
	 * @param e Exception
	 */
	public void setCause(Exception e) {
		this.cause = e;
	}
	
	/**
	 * Gets the exception of this event
	 * @return Exception
	 */
	public Exception getCause() {
		return this.cause;
	}
}
