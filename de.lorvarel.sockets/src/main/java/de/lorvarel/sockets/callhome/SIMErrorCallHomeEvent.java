package de.lorvarel.sockets.callhome;

/*
 * called in case of an SIMError, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class SIMErrorCallHomeEvent extends CallHomeEvent {
	/**
	 * Creates an new SIMErrorCallHomeEvent, but does nothing else
	 */
	public SIMErrorCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. systemIP and systemMAC are not stored.
		super(eventType);
	}
}
