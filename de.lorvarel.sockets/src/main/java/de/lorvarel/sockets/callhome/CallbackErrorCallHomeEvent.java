package de.lorvarel.sockets.callhome;

/*
 * called in case of an CallbackError, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class CallbackErrorCallHomeEvent extends CallHomeEvent {

	/**
	 * Creates an new CallbackErrorCallHomeEvent.
	 */
	public CallbackErrorCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. systemIP and systemMAC are not stored.
		super(eventType);
	}

}
