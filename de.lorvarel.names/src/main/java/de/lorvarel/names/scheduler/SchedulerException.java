package de.lorvarel.names.scheduler;

/**
 * Exception for errors while scheduling new jobs
 */
public class SchedulerException extends Exception
{
	private static final long serialVersionUID = -4533681280986520590L;

	public SchedulerException(String msg)
	{
		super(msg);
	}

	/**
	 * Keeps innerException as the cause so its stack trace is reported.
	 */
	public SchedulerException(String msg, Exception innerException)
	{
		super(msg, innerException);
	}
}
