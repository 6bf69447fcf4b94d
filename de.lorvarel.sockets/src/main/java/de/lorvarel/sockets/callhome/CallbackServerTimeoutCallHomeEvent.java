package de.lorvarel.sockets.callhome;

/*
 * called in case of an CallbackServerTimeout, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class CallbackServerTimeoutCallHomeEvent extends CallHomeEvent {

	/**
	 * Creates an new CallbackServerTimeoutCallHomeEvent.
	 */
	public CallbackServerTimeoutCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. The systemIP and systemMAC arguments are not
		// stored.
		super(eventType);
	}
}
