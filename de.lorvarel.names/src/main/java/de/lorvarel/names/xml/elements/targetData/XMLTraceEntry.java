/*
 * Mirrors XMLLogEntry for trace entries. The constructor copies a TraceEntry's fields for export,
 * and getEntry rebuilds one for import. The target is kept as an id string and the filename as an
 * XML attribute. Unlike the log entry, it carries no sequence number or standard time.
 */
package de.lorvarel.names.xml.elements.targetData;

import de.lorvarel.names.target.entity.TraceEntry;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLTraceEntry {

	@XmlAttribute
	private String target;
	@XmlAttribute
	private String filename;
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


	public XMLTraceEntry(TraceEntry traceEntry) throws XMLExportException {
		if (traceEntry == null) {
			throw new IllegalArgumentException("TraceEntry must not be null");
		}
		// The target id string comes from XMLExportService here and must be resolvable by
		// XMLImportService.getTarget when getEntry runs.
		target = XMLExportService.getTargetIdString(traceEntry.getTarget());
		filename = traceEntry.getFilename();
		length = traceEntry.length;
		ticks = traceEntry.ticks;
		moduleID = traceEntry.moduleID;
		systime = traceEntry.systime;
		eventclass = traceEntry.eventclass;
		datalength = traceEntry.datalength;
		// Byte arrays are assigned by reference in both directions.
		data = traceEntry.data;
		stacklen = traceEntry.stacklen;
		ebp = traceEntry.ebp;
		cpustack = traceEntry.cpustack;
	}

	/**
	 * Lets JAXB instantiate the class during unmarshalling.
	 */
	@SuppressWarnings("unused")
	private XMLTraceEntry() {}

	public TraceEntry getEntry(XMLImportService xmlImportService) throws XMLImportException {
		if (xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		// Only the target is passed to the constructor; every other value is set afterwards.
		TraceEntry traceEntry = new TraceEntry(xmlImportService.getTarget(target));
		traceEntry.setFilename(filename);
		traceEntry.length = length;
		traceEntry.ticks = ticks;
		traceEntry.moduleID = moduleID;
		traceEntry.systime = systime;
		traceEntry.eventclass = eventclass;
		traceEntry.datalength = datalength;
		traceEntry.data = data;
		traceEntry.stacklen = stacklen;
		traceEntry.ebp = ebp;
		traceEntry.cpustack = cpustack;
		return traceEntry;
	}
}
