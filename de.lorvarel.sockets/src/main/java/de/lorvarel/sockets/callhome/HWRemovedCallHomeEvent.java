package de.lorvarel.sockets.callhome;

/*
 * called in case of removed hardware, but does NOT do anything (like creating and sending an e-mail) yet
 */
public class HWRemovedCallHomeEvent extends CallHomeEvent {

	/**
	 * Creates an new HWRemovedCallHomeEvent.
	 */
	public HWRemovedCallHomeEvent(final byte eventType, final String systemIP, final String systemMAC) {
		// Only eventType reaches the superclass. systemIP and systemMAC are not stored.
		super(eventType);
	}

}
