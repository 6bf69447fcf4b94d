/*
 * Holds one log entry as a flat JAXB element. The constructor copies a LogEntry's fields in for
 * export, and getEntry builds a fresh LogEntry from them on import. The owning target is stored as
 * an id string produced by XMLExportService and resolved back through XMLImportService, so export
 * and import must agree on that id form.
 */
package de.lorvarel.names.xml.elements.targetData;

import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;

import java.lang.reflect.Field;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLLogEntry {

	@XmlAttribute
	private String target;
	private long seq;
	private long stdtime;
	private int length;
	private long ticks;
	private int moduleID;
	private long systime;
	private int eventclass;
	private int datalength;
	private byte[] data;
	private int stacklen;
	private int ebp;
	private byte[] cpustack;



	public XMLLogEntry(LogEntry logEntry) throws XMLExportException {
		if (logEntry == null) {
			throw new IllegalArgumentException("LogEntry must not be null");
		}
		seq = logEntry.seq;
		// stdtime is read by reflection, by its field name. Renaming that field in LogEntry
		// therefore fails only at run time, as an XMLExportException.
		Class<LogEntry> cls = LogEntry.class;
		Field stdtimeField = null;
		try {
			stdtimeField = cls.getDeclaredField("stdtime");
			stdtimeField.setAccessible(true);
			stdtime = stdtimeField.getLong(logEntry);
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
			throw new XMLExportException("Error while reading LogEntry", e);
		}
		target = XMLExportService.getTargetIdString(logEntry.getTarget());
		length = logEntry.length;
		ticks = logEntry.ticks;
		moduleID = logEntry.moduleID;
		systime = logEntry.systime;
		eventclass = logEntry.eventclass;
		datalength = logEntry.datalength;
		// The data and cpustack arrays are shared with the source entry, not copied, so later
		// changes on either side show in both.
		data = logEntry.data;
		stacklen = logEntry.stacklen;
		ebp = logEntry.ebp;
		cpustack = logEntry.cpustack;
	}

	/**
	 * Needed by JAXB to create an empty instance before it fills the fields during unmarshalling.
	 */
	@SuppressWarnings("unused")
	private XMLLogEntry() {}

	public LogEntry getEntry(XMLImportService xmlImportService) throws XMLImportException {
		if (xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		TargetEntity tgt = xmlImportService.getTarget(target);
		// seq goes into the constructor together with the resolved target. stdtime is set through
		// setStandardTime rather than by direct field access.
		LogEntry logEntry = new LogEntry(tgt, seq);
		logEntry.setStandardTime(stdtime);
		logEntry.length = length;
		logEntry.ticks = ticks;
		logEntry.moduleID = moduleID;
		logEntry.systime = systime;
		logEntry.eventclass = eventclass;
		logEntry.datalength = datalength;
		logEntry.data = data;
		logEntry.stacklen = stacklen;
		logEntry.ebp = ebp;
		logEntry.cpustack = cpustack;
		return logEntry;
	}
}
