/*
 * Links a trace record id to a target id and an int trace file number, set through the full
 * constructor or, after the empty one, through the setters.
 */
package de.lorvarel.names.datatypes;

public class Trace {

	private long id;
	private long target_id;
	private int traceFile;

	public Trace(long id, long target_id, int traceFile) {
		this.id = id;
		this.target_id = target_id;
		this.traceFile = traceFile;
	}

	public Trace() {

	}

	public void setId(long id) {
		this.id = id;
	}

	public void setTarget_id(long target_id) {
		this.target_id = target_id;
	}

	public void setTraceFile(int traceFile) {
		this.traceFile = traceFile;
	}

	public long getId() {
		return id;
	}

	public long getTarget_id() {
		return target_id;
	}

	public int getTraceFile() {
		return traceFile;
	}
}
