package de.lorvarel.names.xml.service;

import java.util.IllegalFormatException;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects the messages of an XML export or import so they can be handed to the client.
 * <p>
 * Messages are formatted printf style ({@code %s}) and kept in one list shared by all instances
 * until {@link #clear()} is called; each message is also written to the server log.
 */
public class XMLLogger {

	private static final Logger logger = LoggerFactory.getLogger(XMLLogger.class);

	private static final List<LogMessage> messages = new LinkedList<>();

	private final String origin;

	private XMLLogger(String origin) {
		this.origin = origin;
	}

	/**
	 * Returns a logger whose messages name the given origin: a string is taken as it is, any other
	 * object by its simple class name.
	 */
	public static XMLLogger getInstance(Object origin) {
		if (origin instanceof String) {
			return new XMLLogger((String) origin);
		}
		return new XMLLogger(origin != null ? origin.getClass().getSimpleName() : null);
	}

	public void info(String format, Object... args) {
		String message = format(format, args);
		logger.info("{}: {}", origin, message);
		add(LogLevel.INFO, message);
	}

	public void warn(String format, Object... args) {
		String message = format(format, args);
		logger.warn("{}: {}", origin, message);
		add(LogLevel.WARN, message);
	}

	/**
	 * Removes all collected messages.
	 */
	public static void clear() {
		synchronized (messages) {
			messages.clear();
		}
	}

	/**
	 * Returns a copy of the collected messages in the order they were logged.
	 */
	public static List<LogMessage> getLogMessages() {
		synchronized (messages) {
			return new LinkedList<>(messages);
		}
	}

	private void add(LogLevel level, String message) {
		synchronized (messages) {
			messages.add(new LogMessage(origin, message, level, System.currentTimeMillis()));
		}
	}

	private static String format(String format, Object... args) {
		try {
			return String.format(format, args);
		} catch (IllegalFormatException e) {
			// the message is kept unformatted rather than lost
			return format;
		}
	}

	/**
	 * Level of a {@link LogMessage}.
	 */
	@XmlType(name = "logLevel")
	@XmlEnum
	public static enum LogLevel {
		INFO, WARN, ERROR
	}

	/**
	 * One message of an export or import, as sent to the client.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "logMessage", propOrder = { "origin", "message", "level", "timestamp" })
	public static class LogMessage {

		private String origin;
		private String message;
		private LogLevel level;
		private long timestamp;

		@SuppressWarnings("unused") // used by JAXB
		private LogMessage() {
		}

		public LogMessage(String origin, String message, LogLevel level, long timestamp) {
			this.origin = origin;
			this.message = message;
			this.level = level;
			this.timestamp = timestamp;
		}

		public String getOrigin() {
			return origin;
		}

		public String getMessage() {
			return message;
		}

		public LogLevel getLevel() {
			return level;
		}

		public long getTimestamp() {
			return timestamp;
		}

		@Override
		public String toString() {
			return String.format("%s [%s] %s", level, origin, message);
		}
	}
}
