/*
 * Writes a one-line job log entry each time a job starts or finishes, and lets callers list and
 * read the resulting log files. The constructor builds a private log4j logger named "joblog" whose
 * rolling appender writes to a file whose name carries the current day, in the directory from
 * FileSettings. The inner triggering policy and getBaseFilename share currentDate: when the policy
 * sees that a new day has begun, it moves currentDate forward and points the appender and rolling
 * policy at new file names. Backups also roll over by size once a file reaches 1 MiB.
 */
package de.lorvarel.names.scheduler;

import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.settings.FileSettings;
import de.lorvarel.names.settings.SettingsServiceIf;
import de.lorvarel.names.target.TargetIf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Appender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.rolling.FixedWindowRollingPolicy;
import org.apache.log4j.rolling.RollingFileAppender;
import org.apache.log4j.rolling.TriggeringPolicy;
import org.apache.log4j.spi.LoggingEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class LogJobs implements LogJobIf
{
	private static final Logger LOGGER = LoggerFactory.getLogger(LogJobs.class);
	/**
	 * Padding the labels to nine characters makes the job type start in the same column on every
	 * line. For example, "DONE:" (5 chars) gets 4 trailing spaces and "STARTED:" (8 chars) gets 1.
	 */
	private static final String STARTED = indent("STARTED:");
	private static final String DONE = indent("DONE:");
	private static final String FAILED = indent("FAILED:");

	private final RollingFileAppender appender;
	private final FixedWindowRollingPolicy rollingPolicy;
	private final org.apache.log4j.Logger joblog;
	/**
	 * Holds the current day truncated to midnight. getBaseFilename reads it, and the triggering
	 * policy replaces it when a later day is detected.
	 */
	private Calendar currentDate = Calendar.getInstance();

	@Autowired private SettingsServiceIf settingsService;

	public LogJobs()
	{
		// currentDate must be truncated before the appender is configured, because getBaseFilename
		// formats it into the file names set below.
		currentDate.set(Calendar.HOUR, 0);
		currentDate.set(Calendar.HOUR_OF_DAY, 0);
		currentDate.set(Calendar.MINUTE, 0);
		currentDate.set(Calendar.SECOND, 0);
		currentDate.set(Calendar.MILLISECOND, 0);

		LOGGER.debug("Set initial date to {}", currentDate.getTime());

		appender = new RollingFileAppender();
		appender.setName("JOBLOG");
		appender.setFile(getBaseFilename() + ".log");
		appender.setThreshold(Level.DEBUG);

		rollingPolicy = new FixedWindowRollingPolicy();
		// Backups of a day's file are numbered _1 to _9 next to the live "<base>.log". With this
		// fixed window, at most nine backups are kept per base name.
		rollingPolicy.setFileNamePattern(getBaseFilename() + "_%i.log");
		rollingPolicy.setMinIndex(1);
		rollingPolicy.setMaxIndex(9);
		appender.setRollingPolicy(rollingPolicy);

		// 1024 * 1024 = 1,048,576 bytes, so a file rolls once it reaches 1 MiB, or earlier when
		// the day changes.
		SizeAndDateBasedTriggeringPolicy triggeringPolicy = new SizeAndDateBasedTriggeringPolicy(1024 * 1024);
		appender.setTriggeringPolicy(triggeringPolicy);

		Layout layout = new PatternLayout("%d{ISO8601} - %m%n");
		appender.setLayout(layout);
		appender.activateOptions();

		joblog = org.apache.log4j.Logger.getLogger("joblog");
		joblog.setLevel(Level.INFO);
		// Clearing existing appenders first leaves this appender as the only one on the "joblog"
		// logger, even if the logger was configured before.
		joblog.removeAllAppenders();
		joblog.addAppender(appender);
	}

	@Override
	public void logJob(Job job)
	{
		if (job == null)
		{
			throw new IllegalArgumentException("Job must not be null");
		}

		if (!job.isStarted())
		{
			throw new IllegalArgumentException(job + " was not STARTED yet");
		}

		// Logging is on unless the setting is explicitly false, because the default passed here is
		// true.
		if (!settingsService.get("log_EnableJobLogging", true))
		{
			LOGGER.trace("Scheduler Log is disabled, not logging {}", job);

			return;
		}

		TargetIf target = job.getTarget();
		String jobType = job.getClass().getSimpleName();
		// Renders the target as "ip:port [backplaneId]", which is appended to both started and
		// finished lines.
		String gateway = target.getIpAddress() + ":" + target.getPort() + " [" + target.getBackplaneId() + "]";
		String message = "";

		if (!job.isFinished())
		{
			// A job with no planned start time is shown as "(immediate)". Otherwise the planned
			// time is shown next to the actual start.
			String planned = job.getStartTime() != null ? " (planned: " + job.getStartTime().getTime().toString() + ")" : " (immediate)";
			String startTime = job.getStarted().getTime().toString() + planned;
			message = STARTED + jobType + " at " + startTime + " on " + gateway;
		}
		else
		{
			String finishTime = job.getFinished().getTime().toString();
			// Any finished state other than DONE is labelled FAILED, but the fail message is only
			// added when the state is exactly FAILED.
			String success = (job.getJobState() == JobEntity.JobState.DONE) ? DONE : FAILED;
			message += success + jobType + " at " + finishTime + " on " + gateway;

			if (job.getJobState() == JobEntity.JobState.FAILED)
			{
				message += " fail message: " + job.getFailMessage();
			}
		}

		joblog.info(message);
		LOGGER.debug("Logged job: {}", message);
	}

	@Override
	public List<String> getSchedulerLogFileNames()
	{
		List<String> result = new LinkedList<>();
		File logDirectory = new File(FileSettings.getJobLogPath());

		// listFiles returns null when the path is not a directory or cannot be read, so a missing
		// log directory yields an empty list. Subdirectories are listed by name too.
		if (logDirectory.listFiles() != null)
		{
			for (File filename : logDirectory.listFiles())
			{
				result.add(filename.getName());
			}
		}

		return result;
	}

	@Override
	public List<String> getSchedulerLogfileContent(String filename) throws IOException
	{
		// only plain file names inside the job log directory are allowed
		if (filename != null && !new File(filename).getName().equals(filename))
		{
			throw new IllegalArgumentException("Invalid file name \"" + filename + "\"");
		}

		File file = new File(FileSettings.getJobLogPath() + File.separator + filename);

		LOGGER.debug("Reading from Joblog '{}'", file.getName());

		if (!file.exists())
		{
			throw new IllegalArgumentException("File \"" + filename + "\" does not exist");
		}

		if (!file.canRead())
		{
			throw new IllegalArgumentException("Can't read from \"" + filename + "\"");
		}

		// FileReader decodes with the platform default charset. The reader is closed in the
		// finally block whether reading succeeds or fails.
		BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
		String currentLine;
		List<String> result = new LinkedList<>();

		try
		{
			while ((currentLine = bufferedReader.readLine()) != null)
			{
				result.add(currentLine);
			}
		}
		catch (IOException ioException)
		{
			// The IOException is logged here and then rethrown unchanged, so the caller still sees
			// the original failure.
			LOGGER.error("Error while reading from \"" + filename + "\"", ioException);

			throw ioException;
		}
		finally
		{
			bufferedReader.close();
		}

		return result;
	}

	private static String indent(String string)
	{
		return String.format("%-9s", string);
	}

	/**
	 * Produces "<jobLogPath>/joblog_yyyy-MM-dd" without an extension; callers append ".log" or
	 * "_%i.log".
	 */
	private String getBaseFilename()
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		return FileSettings.getJobLogPath() + File.separator + "joblog_" + dateFormat.format(currentDate.getTime());
	}

	/**
	 * Triggers a rollover when the log file reaches maxSize or a new day has begun
	 */
	private class SizeAndDateBasedTriggeringPolicy implements TriggeringPolicy
	{

		private final long maxSize;

		public SizeAndDateBasedTriggeringPolicy(long maxSize)
		{
			this.maxSize = maxSize;
		}

		@Override
		public boolean isTriggeringEvent(Appender appenderReference, LoggingEvent event, String file, long fileLength)
		{
			LOGGER.trace("SizeAndDateBasedTriggeringPolicy.isTriggeringEvent()");

			Calendar now = Calendar.getInstance();
			now.set(Calendar.HOUR, 0);
			now.set(Calendar.HOUR_OF_DAY, 0);
			now.set(Calendar.MINUTE, 0);
			now.set(Calendar.SECOND, 0);
			now.set(Calendar.MILLISECOND, 0);

			boolean newDate = false;

			// The truncated timestamps are compared, so this is true only on the first check after
			// midnight. currentDate is updated before the file names are rebuilt so that they
			// carry the new day, and the rolling policy is re-activated to take the new pattern.
			if (now.after(currentDate))
			{
				newDate = true;
				currentDate = now;
				appender.setFile(getBaseFilename() + ".log");
				rollingPolicy.setFileNamePattern(getBaseFilename() + "_%i.log");
				rollingPolicy.activateOptions();
			}

			// Example: with maxSize 1,048,576, a file length of 1,048,576 already triggers a
			// rollover, while 1,048,575 does not.
			boolean sizeExceeded = fileLength >= maxSize;

			LOGGER.debug("newDate = {}, sizeExceeded = {}", newDate, sizeExceeded);

			if (newDate || sizeExceeded)
			{
				return true;
			}

			return false;
		}

		@Override
		public void activateOptions()
		{
		}

	}

}
