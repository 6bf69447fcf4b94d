/*
 * Lists the states a job can report, with display text built once from each name by
 * Helper.upperCaseOnlyFirst; fromServiceInteger picks by position, so declaration order matters.
 */
package de.lorvarel.names.gui.jobs;

import de.lorvarel.names.tools.Helper;

public enum JobStatus {

	UNKNOWN, WAITING, CONNECTING, WORKING, DOWNLOADING, UPLOADING, UPDATING; //<< ORDER IS IMPORTANT! We use it in fromServiceInteger!
	
	private final String string;
	
	private JobStatus() {
		this.string = Helper.upperCaseOnlyFirst(name());
	}
	
	public static JobStatus fromServiceInteger(int i) {
		return values()[i+1];
	}
	
	@Override
	public String toString() {
		return this.string;
	}
}
