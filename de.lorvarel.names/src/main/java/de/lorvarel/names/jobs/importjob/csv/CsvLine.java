package de.lorvarel.names.jobs.importjob.csv;

import de.lorvarel.names.jobs.importjob.ImportException;
import de.lorvarel.names.jobs.importjob.Importer;
import de.lorvarel.names.jobs.importjob.JobImportObject;
import de.lorvarel.names.scheduler.Interval;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * One line of a CSV import file: a target and a job to run on it. The 17 fields are separated by
 * ';' (empty fields take the default given in brackets):
 * 
 * <pre>
 *  0 location            6 time zone ID [NAMES' zone]   12 comment (ignored)
 *  1 target name         7 job type (Importer.JobType name) 13 use TLS
 *  2 password            8 start date yyyy-MM-dd [now]  14 delete old data
 *  3 IP address          9 start time HH:mm [00:00]     15 call home job
 *  4 port [800]         10 interval (Interval name) [ONCE] 16 reset after configuration upload
 *  5 backplane ID       11 file name
 * </pre>
 * 
 * Flags are true for "1", "true" or "yes" (any case). An empty job type gives INVALID_JOB (the line
 * only imports its target), an empty start date an immediate job.
 */
public class CsvLine extends JobImportObject {
	static final int	FIELDS		= 17;
	private static final int	DEFAULT_PORT	= 800;

	private final String		location;
	private final String		targetName;
	private final String		password;
	private final String		ip;
	private final int			port;
	private final String		backplaneId;
	private final TimeZone		timeZone;
	private final Importer.JobType	jobType;
	private final Calendar		startTime;
	private final Interval		interval;
	private final String		filename;
	private final boolean		useTls;
	private final boolean		deleteOldData;
	private final boolean		callHome;
	private final boolean		resetAfterConfigUpload;

	/**
	 * @param line
	 *            number of the line in the file, for error messages
	 * @param text
	 *            the line
	 * @throws ImportException
	 *             if a field cannot be read
	 */
	public CsvLine(int line, String text) throws ImportException {
		String[] fields= text.split(";", -1);
		if(fields.length < FIELDS) {
			throw new ImportException("Expected " + FIELDS + " fields but found " + fields.length, line);
		}
		for(int i= 0; i < fields.length; i++) {
			fields[i]= fields[i].trim();
		}

		location= emptyToNull(fields[0]);
		targetName= fields[1];
		password= fields[2];
		ip= emptyToNull(fields[3]);
		backplaneId= emptyToNull(fields[5]);
		filename= emptyToNull(fields[11]);
		useTls= isTrue(fields[13]);
		deleteOldData= isTrue(fields[14]);
		callHome= isTrue(fields[15]);
		resetAfterConfigUpload= isTrue(fields[16]);

		try {
			port= fields[4].isEmpty() ? DEFAULT_PORT : Integer.parseInt(fields[4]);
		} catch(NumberFormatException e) {
			throw new ImportException("Invalid port '" + fields[4] + "'", line);
		}

		if(fields[6].isEmpty()) {
			timeZone= null;
		} else {
			timeZone= TimeZone.getTimeZone(fields[6]);
			if(!timeZone.getID().equals(fields[6])) {
				throw new ImportException("Unknown time zone '" + fields[6] + "'", line);
			}
		}

		try {
			jobType= fields[7].isEmpty() ? Importer.JobType.INVALID_JOB : Importer.JobType.valueOf(fields[7].toUpperCase());
		} catch(IllegalArgumentException e) {
			throw new ImportException("Unknown job type '" + fields[7] + "'", line);
		}

		try {
			interval= fields[10].isEmpty() ? Interval.ONCE : Interval.valueOf(fields[10].toUpperCase());
		} catch(IllegalArgumentException e) {
			throw new ImportException("Unknown interval '" + fields[10] + "'", line);
		}

		if(fields[8].isEmpty()) {
			startTime= null;
		} else {
			SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd HH:mm");
			format.setLenient(false);
			format.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
			String time= fields[9].isEmpty() ? "00:00" : fields[9];
			try {
				startTime= Calendar.getInstance(TimeZone.getTimeZone("UTC"));
				startTime.setTime(format.parse(fields[8] + " " + time));
			} catch(ParseException e) {
				throw new ImportException("Invalid start '" + fields[8] + " " + time + "'", line);
			}
		}
	}

	private static String emptyToNull(String field) {
		return field.isEmpty() ? null : field;
	}

	private static boolean isTrue(String field) {
		return field.equals("1") || field.equalsIgnoreCase("true") || field.equalsIgnoreCase("yes");
	}

	@Override
	public String getLocation() {
		return location;
	}

	@Override
	public String getTargetName() {
		return targetName;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getIp() {
		return ip;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public String getBackplaneId() {
		return backplaneId;
	}

	@Override
	public TimeZone getTimeZone() {
		return timeZone;
	}

	@Override
	public Importer.JobType getJobType() {
		return jobType;
	}

	/**
	 * @return the start time in UTC, or null for a job to run immediately
	 */
	@Override
	public Calendar getStartTime() {
		return startTime;
	}

	@Override
	public Interval getInterval() {
		return interval;
	}

	@Override
	public boolean useTls() {
		return useTls;
	}

	@Override
	public String getFilename() {
		return filename;
	}

	@Override
	public boolean deleteOldData() {
		return deleteOldData;
	}

	@Override
	public boolean isCallHome() {
		return callHome;
	}

	@Override
	public boolean isResetAfterConfigUpload() {
		return resetAfterConfigUpload;
	}

	@Override
	public String toString() {
		return "CsvLine [target=" + targetName + ", jobType=" + jobType + ", interval=" + interval + "]";
	}
}
