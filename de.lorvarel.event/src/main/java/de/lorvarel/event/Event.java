/*
 * Base type for events, carrying the originator a broker sets when firing.
 */
package de.lorvarel.event;

public abstract class Event {
	private Object originator;
	
	public void setOriginator(Object originator) {
		this.originator = originator;
	}
	
	public Object getOriginator() {
		return originator;
	}
}
