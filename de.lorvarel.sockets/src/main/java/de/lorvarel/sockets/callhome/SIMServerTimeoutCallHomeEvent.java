package de.lorvarel.sockets.callhome;

/*
 * called in case of an SIMServerTimeout, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class SIMServerTimeoutCallHomeEvent extends CallHomeEvent {

	/**
	 * Creates an new SIMServerTimeoutCallHomeEvent, but does nothing else
	 */
	public SIMServerTimeoutCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. The systemIP and systemMAC arguments are not
		// stored.
		super(eventType);
	}

}
