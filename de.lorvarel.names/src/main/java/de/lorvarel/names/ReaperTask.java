/*
 * Runs as a periodic cleanup task that deletes old call records and logs. Each execute run stores
 * one timestamp, and the two lifetimes in days from the general settings, into fields.
 * removeOldCdrs and removeOldLogs then read those fields, so they must run after that snapshot.
 * Afterwards the task schedules itself again twelve hours later.
 */
package de.lorvarel.names;

import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReaperTask implements Task {
	
	private static final long SECOND = 1000L;
	private static final long MINUTE = 60L * SECOND;
	private static final long HOUR = 60L * MINUTE;
	private static final long DAY = 24L * HOUR;
	/**
	 * 12 × 3,600,000 = 43,200,000 ms between runs.
	 */
	private static final long PERIOD = 12L * HOUR;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ReaperTask.class);
	
	@Autowired
	private GeneralSettingsService generalSettings;
	@Autowired
	private TargetServiceIf targetService;
	
	private int cdrStoreDays;
	private int logStoreDays;
	private long now;
	
	@SuppressWarnings("unused")
	private ReaperTask() {
		super();
	}
	
	@Override
	public Object execute() {
		now = System.currentTimeMillis();
		cdrStoreDays = generalSettings.getCdrLifetime();
		logStoreDays = generalSettings.getLogLifetime();
		
		// execute
		LOGGER.debug("Executing {}", this);
		removeOldCdrs();
		removeOldLogs();
		
		// reschedule
		TaskExecutor.schedule(this, PERIOD);
		
		return null;
	}
	
	private void removeOldCdrs() {
		// check for no deletion
		if (cdrStoreDays == 0) {
			// A lifetime of 0 keeps these records indefinitely.
			LOGGER.debug("CDR deletion is disabled");
			return;
		}
		
		// delete
		final long before = now - (cdrStoreDays * DAY);
		// The cutoff is now minus the lifetime in milliseconds; for 30 days that is now −
		// 2,592,000,000, computed as long because DAY is long.
		targetService.deleteCdrsByDate(before);
	}
	
	private void removeOldLogs() {
		// check for no deletion
		if (logStoreDays == 0) {
			LOGGER.debug("Log deletion is disabled");
			return;
		}
		
		// delete
		final long before = now - (logStoreDays * DAY);
		targetService.deleteLogsByDate(before);
	}
	
	@Override
	public long getEstimatedExecutionTime() {
		return 5 * SECOND;
	}
	
	@Override
	public TaskObserver getTaskObserver() {
		return null;
	}
	
	@Override
	public TaskPriority getPriority() {
		return null;
	}
	
	@Override
	public String toString() {
		// Only the two lifetimes appear, as logged at the start of each run.
		StringBuilder builder = new StringBuilder();
		builder.append("ReaperTask [cdrStoreDays=");
		builder.append(cdrStoreDays);
		builder.append(", logStoreDays=");
		builder.append(logStoreDays);
		builder.append("]");
		return builder.toString();
	}
	
}
