package de.lorvarel.sockets.target;

import de.lorvarel.sockets.abstracts.OperationUpdateEvent;

/**
 * Fired if a requests received an update from the gateway
 */
public class RequestUpdateEvent extends RequestEvent {
	private OperationUpdateEvent.Status status;
	/**
	 * Copied from OperationUpdateEvent.getPercentDone, so it has the same range as that value.
	 */
	private float percentDone;
	
	/**
	 * Creates a new RequestUpdateEvent
	 * @param updateEvent OperationUpdateEvent from the requests operation
	 */
	public RequestUpdateEvent(OperationUpdateEvent updateEvent) {
		// Status and percent are read once when this event is created. Later changes to the source
		// event are not reflected, and setPercentDone can override the percent afterwards.
		this.status = updateEvent.getStatus();
		this.percentDone = updateEvent.getPercentDone();
	}
	
	/**
	 * Gets the update status of this event
	 * @return Status
	 */
	public OperationUpdateEvent.Status getStatus() {
		return this.status;
	}
	
	/**
	 * Sets the percent done of this event
	 * @param percentDone Percent done
	 */
	public void setPercentDone(float percentDone) {
		this.percentDone = percentDone;
	}
	
	/**
	 * Gets the percent done of this event
	 * @return Percent done
	 */
	public float getPercentDone() {
		return this.percentDone;
	}
}
