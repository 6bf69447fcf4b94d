/*
 * Persisted log record in table LOGS that turns its stored millisecond time into compact byte
 * arrays for the entry data. getStandardTimeArray gives a length-prefixed date and minute;
 * getFirstEntryDataArray builds a first-entry payload holding a time zone offset in seconds.
 * isFirstEntry and isCorrupted check the inherited moduleID, length and entryLength() values.
 */
package de.lorvarel.names.target.entity;

import java.sql.Timestamp;
import java.util.Calendar;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "LOGS")
@Cacheable(false)
public class LogEntry extends Entry {
	private static final Logger logger = LoggerFactory.getLogger(LogEntry.class);

	/**
	 * A moduleID equal to this value marks the first entry of a log.
	 */
	private static final int MODULE_ID_FIRST_ENTRY = 0xfffe;

	@Column(name = "SEQ")
	public long seq;

	@Column(name = "STDTIME")
	private long stdtime;

	public LogEntry(TargetEntity target, long seq) {
		super(target);
		this.seq = seq;
	}

	@SuppressWarnings("unused")
	private LogEntry() {
		// for the persistence manager
	}

	public void setStandardTime(long standardtime) {
		this.stdtime = standardtime;
	}

	public byte[] getStandardTimeArray() {
		// Calendar.getInstance uses the JVM default time zone, so the bytes show local wall-clock
		// time, not UTC.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(stdtime);

		byte[] byteArray = new byte[0x06];

		// Byte 0 holds the number of bytes that follow, here 5.
		byteArray[0] = (byte) (byteArray.length - 1);
		// Year is stored as an offset from 2000, so 2023 becomes 23; years outside 2000 to 2255 do
		// not fit in the byte.
		byteArray[1] = (byte) (cal.get(Calendar.YEAR) - 2000);
		// Calendar months start at 0, so one is added to store January as 1.
		byteArray[2] = (byte) (cal.get(Calendar.MONTH) + 1);
		byteArray[3] = (byte) cal.get(Calendar.DATE);
		byteArray[4] = (byte) cal.get(Calendar.HOUR_OF_DAY);
		byteArray[5] = (byte) cal.get(Calendar.MINUTE);

		return byteArray;
	}

	public Timestamp getTimeStamp() {
		return new Timestamp(stdtime);
	}

	public byte[] getFirstEntryDataArray(boolean oldFormat, long timezone) {
		byte[] data = null;

		// convert milliseconds to seconds
		long tz = timezone / 1000;

		if (oldFormat) {
			data = new byte[0x06];

			// Byte 0 high nibble: 0, low nibble: size of UTC time
			data[0] = 0x00;
			// Byte 1 always 1
			data[1] = 0x01;
			// Bytes 2-3
			data[2] = 0x00;
			data[3] = 0x00;
			// Bytes 4-5: Time zone correction factor for old devices
			data[4] = (byte) (tz & 0xff);
			data[5] = (byte) ((tz >> 8) & 0xff);
		} else {
			// The newer format is 14 bytes: the same first six bytes plus eight zeroed bytes for
			// the UTC time.
			data = new byte[0x0e];

			// Byte 0 high nibble: 0, low nibble: size of UTC time
			data[0] = 0x01;
			// Byte 1 always 1
			data[1] = 0x01;
			// Bytes 2-3
			data[2] = 0x00;
			data[3] = 0x00;
			// Bytes 4-5: Time zone correction factor for old devices
			data[4] = (byte) (tz & 0xff);
			data[5] = (byte) ((tz >> 8) & 0xff);
			// Bytes 6-13 UTC time in BCD
			data[6] = 0x00;
			data[7] = 0x00;
			data[8] = 0x00;
			data[9] = 0x00;
			data[10] = 0x00;
			data[11] = 0x00;
			data[12] = 0x00;
			data[13] = 0x00;
		}

		// Both formats put the time zone at bytes 4 and 5, so one log line covers either array.
		logger.debug("Setting time zone in first entry to: {} [{}]", tz, String.format("%2x/%2x", data[4], data[5]));

		return data;
	}

	public boolean isFirstEntry() {
		if (moduleID == MODULE_ID_FIRST_ENTRY) {
			logger.debug("Length of data array: {}", datalength);
		}

		if (moduleID == MODULE_ID_FIRST_ENTRY) {
			return true;
		}

		return false;
	}

	@Override
	public boolean isCorrupted() {
		// add header size (6 Bytes)
		int entryLengthByData = entryLength() + 6;

		// An entry is corrupted when the stored length differs from the data length plus the
		// 6-byte header.
		if (entryLengthByData != length) {
			return true;
		}

		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder("LogEntry ticks: ").append(ticks).append(", moduleId: ").append(moduleID)
				.append(", eventClass: ").append(eventclass).toString();
	}
}
