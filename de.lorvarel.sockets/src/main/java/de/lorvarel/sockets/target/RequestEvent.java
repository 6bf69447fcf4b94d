package de.lorvarel.sockets.target;

import de.lorvarel.event.Event;

/**
 * Represents a request event that can refer to a request within a gateway
 */
public class RequestEvent extends Event {
	/**
	 * Holds the id returned by the Gateway request method. Several events can carry the same id,
	 * for example both steps of downloadCdrs.
	 */
	int requestId;
	
	/**
	 * Sets the internal request identification
	 * @param requestId Internal request identification value
	 */
	public void setRequestId(int requestId) {
		this.requestId = requestId;
	}
	
	/**
	 * Gets the internal request identification
	 * @return Internal request identification value
	 */
	public int getRequestId() {
		return this.requestId;
	}
}
