/*
 * Holds one event-box entry in final fields: timestamp, severity, message, tooltip, an id, and
 * either a job or a target. The public constructors pick which reference is set and delegate to a
 * private one that rejects a null severity or message. Elements order newest first.
 */
package de.lorvarel.names.gui.eventbox;

import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;

public class EventElement implements Comparable<EventElement> {

	private final long timestamp;
	private final Severity severity;
	private final String message;
	private final EventSource eventSource;
	private final long id;
	private final String tooltip;
	private final Job job;
	private final Target target;
	
	public EventElement(long timestamp, Severity severity, String message, Target target, long id, String tooltip) {
		this(timestamp, severity, message, target, null, id, tooltip);
	}
	
	public EventElement(long timestamp, Severity severity, String message, Job job, long id, String tooltip) {
		this(timestamp, severity, message, null, job, id, tooltip);
	}

	private EventElement(long timestamp, Severity severity, String message, Target target, Job job, long id, String tooltip) {
		if(severity == null) {
			throw new IllegalArgumentException("Argument 'severity' must not be null");
		}
		if(message == null) {
			throw new IllegalArgumentException("Argument 'message' must not be null");
		}
		this.timestamp = timestamp;
		this.severity = severity;
		this.message = message;
		this.id = id;
		this.tooltip = tooltip;
		this.job = job;
		this.target = target;
		// A null job gives TARGET, so the target constructor always yields TARGET, and the job
		// constructor yields JOB unless its job is null.
		this.eventSource = job != null ? EventSource.JOB : EventSource.TARGET;
	}

	public Severity getSeverity() {
		return severity;
	}

	public String getMessage() {
		return message;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public EventSource getEventSource() {
		return eventSource;
	}
	
	public long getId() {
		return id;
	}
	
	public String getToolTip() {
		return tooltip;
	}
	
	public Job getJob() {
		return job;
	}
	
	public Target getTarget() {
		return target;
	}

	@Override
	public int compareTo(EventElement o) {
		// Arguments are swapped so larger timestamps sort first: timestamps 200 and 100 give
		// compare(100, 200) = -1, placing the 200 event ahead.
		return Long.compare(o.timestamp, timestamp);
	}
}
