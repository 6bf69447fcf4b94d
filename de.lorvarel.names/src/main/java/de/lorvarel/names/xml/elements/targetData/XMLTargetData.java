/*
 * Collects the data exported for targets into three optional lists of XMLCdr, XMLLogEntry and
 * XMLTraceEntry elements, each written inside its own wrapper element. Callers add entities one at
 * a time, and each one is converted to its XML form at once. JAXB fills the same fields directly
 * on import, and the getters hand out read-only views.
 */
package de.lorvarel.names.xml.elements.targetData;

import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TraceEntry;
import de.lorvarel.names.xml.exceptions.XMLExportException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLTargetData {

	@XmlElements(@XmlElement(name = "cdr", type = XMLCdr.class))
	@XmlElementWrapper
	private List<XMLCdr> cdrs;

	@XmlElements(@XmlElement(name = "logEntry", type = XMLLogEntry.class))
	@XmlElementWrapper
	private List<XMLLogEntry> logEntries;

	@XmlElements(@XmlElement(name = "traceEntry", type = XMLTraceEntry.class))
	@XmlElementWrapper
	private List<XMLTraceEntry> traceEntries;



	public void addCdrs(CdrEntity cdrEntity) throws XMLExportException {
		if (cdrEntity == null) {
			throw new IllegalArgumentException("CdrEntity must not be null");
		}
		// Lists stay null until the first add, so a category with nothing added has no list at
		// all.
		if (cdrs == null) {
			cdrs = new LinkedList<>();
		}
		cdrs.add(new XMLCdr(cdrEntity));
	}

	public void addLogEntry(LogEntry logEntry) throws XMLExportException {
		if (logEntry == null) {
			throw new IllegalArgumentException("LogEntry must not be null");
		}
		if (logEntries == null) {
			logEntries = new LinkedList<>();
		}
		logEntries.add(new XMLLogEntry(logEntry));
	}

	public void addTraceEntry(TraceEntry traceEntry) throws XMLExportException {
		if (traceEntry == null) {
			throw new IllegalArgumentException("TraceEntry must not be null");
		}
		if (traceEntries == null) {
			traceEntries = new LinkedList<>();
		}
		traceEntries.add(new XMLTraceEntry(traceEntry));
	}

	/**
	 * True as soon as any one list holds at least one element; null and empty lists count the
	 * same.
	 */
	public boolean hasData() {
		if (cdrs != null && !cdrs.isEmpty()) {
			return true;
		}
		if (logEntries != null && !logEntries.isEmpty()) {
			return true;
		}
		if (traceEntries != null && !traceEntries.isEmpty()) {
			return true;
		}
		return false;
	}

	public List<XMLCdr> getCdrs() {
		// Returns null, not an empty list, when nothing was added or imported. The view reflects
		// later adds but rejects changes.
		return cdrs != null ? Collections.unmodifiableList(cdrs) : null;
	}

	public List<XMLLogEntry> getLogEntries() {
		return logEntries != null ? Collections.unmodifiableList(logEntries) : null;
	}

	public List<XMLTraceEntry> getTraceEntries() {
		return traceEntries != null ? Collections.unmodifiableList(traceEntries) : null;
	}
}
