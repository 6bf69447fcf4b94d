/*
 * Maps scheduling intervals to fixed numbers 1 to 6; getJobInterval reverses the mapping by
 * scanning all values and returns null for an unmatched number such as 0.
 */
package de.lorvarel.names.scheduler;

public enum Interval {

	ONCE(1),
	DAILY(2),
	WEEKLY(3),
	MONTHLY(4),
	YEARLY(5),
	NEVER(6);
	
	private final int value;

	private Interval(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	public static Interval getJobInterval(int intervalNumber) {
		for (Interval interval : Interval.values())
			if (interval.getValue() == intervalNumber)
				return interval;
		return null;
	}

}
