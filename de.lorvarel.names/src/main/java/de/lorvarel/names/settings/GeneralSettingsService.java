package de.lorvarel.names.settings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class provides a convenient configuration API for values specific
 * to names itself.
 * 
 * 
 */
@Component
public class GeneralSettingsService {
	
	/**
	 * All keys share this prefix, e.g. MAXJOBS is "config_maximumjobs".
	 */
	private static final String PREFIX = "config_";
	public static final String CDRLIFETIME = PREFIX + "cdrlifetime";
	public static final String LOGLIFETIME = PREFIX + "loglifetime";
	public static final String MAXJOBS = PREFIX + "maximumjobs";
	public static final String MAXUSER = PREFIX + "maximumusers";
	public static final String MAXPENDINGRECONFREQUESTS = PREFIX + "maxpendingreconfrequests";
	
	/**
	 * Serves both as the upper bound accepted by setMaxJob and as the fallback passed by
	 * getMaxJobs.
	 */
	public static final int MAXJOBSNUMBER = 10;
	/**
	 * Likewise the upper bound for setMaxUsers and the fallback passed by getMaxUsers.
	 */
	public static final int MAXUSERSNUMBER = 30;
	
	public static final int CDRLIFETIME_DEFAULT = 0;
	public static final int LOGLIFETIME_DEFAULT = 0;
	public static final int MAXPENDINGRECONFREQUESTS_DEFAULT = 20;
	
	@Autowired
	private SettingsServiceIf settingsService;
	
	/**
	 * Sets a new lifetime for CDRs.
	 * @param lifetime The new lifetime.
	 */
	public void setCdrLifetime(int lifetime) {
		// Zero is accepted and matches CDRLIFETIME_DEFAULT; only negative lifetimes are rejected.
		if (lifetime < 0) {
			throw new IllegalArgumentException(lifetime + " is not a valid number for the CDR lifetime");
		}
		
		settingsService.set(CDRLIFETIME, lifetime);
	}
	
	/**
	 * Sets a new lifetime for log files.
	 * @param lifetime The new lifetime.
	 */
	public void setLogLifetime(int lifetime) {
		// Zero is accepted and matches LOGLIFETIME_DEFAULT; only negative lifetimes are rejected.
		if (lifetime < 0) {
			throw new IllegalArgumentException(lifetime + " is not a valid number for the log lifetime");
		}
		
		settingsService.set(LOGLIFETIME, lifetime);
	}
	
	/**
	 * Sets a new maximum of concurrently running jobs.
	 * @param number The new maximum, between 1 and MAXJOBSNUMBER.
	 */
	public void setMaxJob(int number) {
		// Both bounds are inclusive, so valid values run from 1 through 10.
		if (number < 1 || number > MAXJOBSNUMBER) {
			throw new IllegalArgumentException(number + " is not a valid number for maximum concurrent jobs");
		}
		
		settingsService.set(MAXJOBS, number);
	}

	/**
	 * Sets a new maximum of concurrently logged in users.
	 * @param number The new maximum, between 1 and MAXUSERSNUMBER.
	 */
	public void setMaxUsers(int number) {
		// Both bounds are inclusive, so valid values run from 1 through 30.
		if (number < 1 || number > MAXUSERSNUMBER) {
			throw new IllegalArgumentException(number + " is not a valid number for maximum concurrent users");
		}
		
		settingsService.set(MAXUSER, number);
	}

	/**
	 * Sets a new maximum of pending reconfiguration requests.
	 * @param number The new maximum, at least 1.
	 */
	public void setMaxPendingReconfRequests(int number) {
		// There is no upper limit here, only a minimum of one.
		if (number < 1) {
			throw new IllegalArgumentException(number + " is not a valid number for maximum pending reconfiguration requests");
		}
		
		settingsService.set(MAXPENDINGRECONFREQUESTS, number);
	}
	
	/**
	 * Returns the currently configured lifetime for CDRs.
	 * @return The configured lifetime for CDRs.
	 */
	public int getCdrLifetime() {
		return settingsService.get(CDRLIFETIME, CDRLIFETIME_DEFAULT);
	}
	
	/**
	 * Returns the currently configured lifetime for log files.
	 * @return The configured lifetime for log files.
	 */
	public int getLogLifetime() {
		return settingsService.get(LOGLIFETIME, LOGLIFETIME_DEFAULT);
	}
	
	/**
	 * Returns the currently configured maximum of concurrently running jobs.
	 * @return the maximum of concurrently running jobs.
	 */
	public int getMaxJobs() {
		// The fallback is the largest allowed value rather than a separate default.
		return settingsService.get(MAXJOBS, MAXJOBSNUMBER);
	}
	
	/**
	 * Returns the currently configured maximum of concurrently logged in users.
	 * @return the maximum of concurrently logged in users.
	 */
	public int getMaxUsers() {
		return settingsService.get(MAXUSER, MAXUSERSNUMBER);
	}
	
	/**
	 * Returns the currently configured maximum of pending reconfiguration requests.
	 * @return the maximum of pending reconfiguration requests.
	 */
	public int getMaxPendingReconfRequests() {
		return settingsService.get(MAXPENDINGRECONFREQUESTS, MAXPENDINGRECONFREQUESTS_DEFAULT);
	}

}
