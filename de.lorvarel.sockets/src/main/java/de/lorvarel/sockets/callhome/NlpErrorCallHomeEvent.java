package de.lorvarel.sockets.callhome;

/*
 * called in case of an NLPError, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class NlpErrorCallHomeEvent extends CallHomeEvent {
	/**
	 * Creates an new NlpErrorCallHomeEvent, but does nothing else
	 */
	public NlpErrorCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. systemIP and systemMAC are not stored.
		super(eventType);
	}
}
