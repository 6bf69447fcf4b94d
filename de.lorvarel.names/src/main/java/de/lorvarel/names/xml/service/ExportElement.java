package de.lorvarel.names.xml.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The parts of the NAMES data that can be exported to and imported from XML.
 */
public enum ExportElement {
	USER,
	USERGROUPS,
	ROLES,
	TARGETS,
	TARGETGROUPS,
	JOBS,
	CALLHOME_TRIGGER,
	FIRMWARES,
	MOHS,
	NAMES_CA,
	SSLCONTEXTS,
	GENERAL_SETTINGS,
	SNMP_SETTINGS,
	CDRS,
	LOGS,
	TRACES,
	SIGNED_CERTIFICATES;

	/**
	 * Import order: every element comes after the elements it refers to (users need roles, groups
	 * need users, targets need SSL contexts, jobs need targets, files and the CA, triggers need
	 * jobs, target data needs targets).
	 */
	private static final List<ExportElement> SORTED = Collections.unmodifiableList(Arrays.asList(
			ROLES, USER, USERGROUPS, SSLCONTEXTS, NAMES_CA, SIGNED_CERTIFICATES, FIRMWARES, MOHS,
			TARGETS, TARGETGROUPS, JOBS, CALLHOME_TRIGGER, CDRS, LOGS, TRACES, GENERAL_SETTINGS,
			SNMP_SETTINGS));

	/**
	 * Returns all elements in the order they have to be imported.
	 */
	public static List<ExportElement> getSortedList() {
		return SORTED;
	}
}
