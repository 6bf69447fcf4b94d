/*
 * Converts job repeat intervals between GUI values, the numeric service code and the SOAP Interval
 * type; each constant's display text is built once from its name by Helper.upperCaseOnlyFirst.
 */
package de.lorvarel.names.gui.jobs;

import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Interval;

/**
 * Defines the possible job interval values.
 */
public enum JobInterval {
	ONCE, DAILY, WEEKLY, MONTHLY, YEARLY, NEVER; //<< ORDER IS IMPORTANT! We use it in getServiceInteger() and fromServiceInteger!
	
	private final String string;
	
	private JobInterval() {
		this.string = Helper.upperCaseOnlyFirst(name());
	}
	
	/**
	 * Reverses getServiceInteger by position, so 3 gives WEEKLY, while 0, negatives and anything
	 * above 6 give null.
	 */
	public static JobInterval fromServiceInteger(int i) {
		JobInterval result = null;
		if (i > 0 && i <= values().length) {
			result = values()[i-1];
		}
		return result;
	}
	
	public int getServiceInteger() {
		return ordinal() + 1;
	}
	
	@Override
	public String toString() {
		return this.string;
	}

	public static String[] getNames() {
		return Helper.getStrings(values());
	}
	
	/**
	 * Depends on Interval having a constant with the same name.
	 */
	public Interval toSoapType() {
		return Interval.valueOf(name());
	}
}
