package de.lorvarel.names.scheduler;

public class Statistics
{
	/**
	 * Returns 0 for every job. The argument is never read, so null is accepted.
	 */
	public static int getTimeFor(Schedulable job)
	{
		// no estimation implemented, always 0
		return 0;
	}
}
