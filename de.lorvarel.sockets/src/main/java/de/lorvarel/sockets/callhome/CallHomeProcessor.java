package de.lorvarel.sockets.callhome;

/**
 * processes a CallHomeEvent, either by modifying system-parameters or creating mails or something...
 *
 */
public interface CallHomeProcessor {
	/**
	 * this method gets called by de.lorvarel.sockets.callhome.CallHomeMessageHandler when an new CallHomeEvent has
	 * arrived
	 * 
	 * @param callHomeEvent
	 *            the CallHomeEvent
	 */
	void processEvent(final CallHomeEvent callHomeEvent);
}
