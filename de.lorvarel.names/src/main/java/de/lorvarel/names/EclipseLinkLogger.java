/*
 * Routes EclipseLink session log entries to SLF4J loggers named after the entry's namespace under
 * the org.eclipse.persistence prefix. It maps EclipseLink levels to SLF4J levels and keeps one
 * logger per namespace in a shared static cache.
 */
package de.lorvarel.names;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.eclipse.persistence.logging.AbstractSessionLog;
import org.eclipse.persistence.logging.SessionLog;
import org.eclipse.persistence.logging.SessionLogEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EclipseLinkLogger extends AbstractSessionLog implements
		org.eclipse.persistence.logging.SessionLog {
	private static final String LOGGERNAME_PREFIX = "org.eclipse.persistence";
	/**
	 * Shared by all instances. Two threads that miss the same key may both create and put a logger
	 * for the same name.
	 */
	private static final Map<String, Logger> LOGGERMAP = new ConcurrentHashMap<>();

	@Override
	public void log(SessionLogEntry sessionLogEntry) {
		String category = sessionLogEntry.getNameSpace();
		// A null namespace is cached under the empty key. Namespace sql gives
		// org.eclipse.persistence.sql, and no namespace gives org.eclipse.persistence.
		if (category == null)
			category = "";
		Logger logger = LOGGERMAP.get(category);
		if (logger == null) {
			if (category.isEmpty())
				logger = LoggerFactory.getLogger(LOGGERNAME_PREFIX);
			else
				logger = LoggerFactory.getLogger(LOGGERNAME_PREFIX + "."
						+ category);
			LOGGERMAP.put(category, logger);
		}
		// WARNING goes to warn, INFO to info, FINE to debug and SEVERE to error. Every other level
		// goes to trace. The enabled checks skip formatMessage when the level is off.
		switch (sessionLogEntry.getLevel()) {
		case SessionLog.WARNING:
			if (logger.isWarnEnabled())
				logger.warn(formatMessage(sessionLogEntry),
						sessionLogEntry.getException());
			break;
		case SessionLog.INFO:
			if (logger.isInfoEnabled())
				logger.info(formatMessage(sessionLogEntry),
						sessionLogEntry.getException());
			break;
		case SessionLog.FINE:
			if (logger.isDebugEnabled())
				logger.debug(formatMessage(sessionLogEntry),
						sessionLogEntry.getException());
			break;
		case SessionLog.SEVERE:
			if (logger.isErrorEnabled())
				logger.error(formatMessage(sessionLogEntry),
						sessionLogEntry.getException());
			break;
		default:
			if (logger.isTraceEnabled())
				logger.trace(formatMessage(sessionLogEntry),
						sessionLogEntry.getException());
			break;
		}
	}
}
