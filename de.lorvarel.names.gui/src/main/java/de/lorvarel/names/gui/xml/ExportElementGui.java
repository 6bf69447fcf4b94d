/*
 * Lists the kinds of data the XML export can cover. Each constant has a display label, a mapping
 * to the web-service ExportElement of the same name, and a fixed set of direct dependencies. When
 * the class loads, a depth-first walk from each constant fails on any path that leads back to it,
 * and records the length of its longest dependency chain as its priority. getDependencies expands
 * a selection to everything it needs transitively and sorts the result by that priority. Every
 * element therefore comes after the elements it depends on.
 */
package de.lorvarel.names.gui.xml;

import de.lorvarel.names.webservice.clients.ExportElement;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public enum ExportElementGui
{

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
	SNMP_SETTINGS;

	/**
	 * Length of the longest dependency chain starting at this constant, set by the static
	 * initializer. ROLES stays 0, USER becomes 1, and USERGROUPS becomes 2 through USER and then
	 * ROLES.
	 */
	private int priority = 0;
	/**
	 * Direct dependencies only, built lazily by getDependencies() and cached. It is null until
	 * first asked for.
	 */
	private Set<ExportElementGui> dependencies;

	static{
		// check for dependency cycles and initialize priority values
		for(ExportElementGui element : values()){
			// Runs during class initialization, so a cycle through the element being checked makes
			// loading the enum fail with IllegalStateException.
			checkDependency(element, element, 0);
		}		
	}

	public ExportElement getServiceElement(){
		ExportElement result = null;

		switch(this){
		case CALLHOME_TRIGGER:
			result = ExportElement.CALLHOME_TRIGGER;
			break;
		case FIRMWARES:
			result = ExportElement.FIRMWARES;
			break;
		case GENERAL_SETTINGS:
			result = ExportElement.GENERAL_SETTINGS;
			break;
		case JOBS:
			result = ExportElement.JOBS;
			break;
		case MOHS:
			result = ExportElement.MOHS;
			break;
		case NAMES_CA:
			result = ExportElement.NAMES_CA;
			break;
		case ROLES:
			result = ExportElement.ROLES;
			break;
		case SNMP_SETTINGS:
			result = ExportElement.SNMP_SETTINGS;
			break;
		case SSLCONTEXTS:
			result = ExportElement.SSLCONTEXTS;
			break;
		case TARGETGROUPS:
			result = ExportElement.TARGETGROUPS;
			break;
		case TARGETS:
			result = ExportElement.TARGETS;
			break;
		case USER:
			result = ExportElement.USER;
			break;
		case USERGROUPS:
			result = ExportElement.USERGROUPS;
			break;
		}
		
		// Reached only by a constant that has no case above.
		if(result == null){
			throw new IllegalStateException("Unsupported ExportElement [" + name() + "]");
		}else{
			return result;
		}
	}

	public static List<ExportElementGui> getDependencies(ExportElementGui exportElement){
		Set<ExportElementGui> set = new HashSet<ExportElementGui>();
		set.add(exportElement);
		return getDependencies(set);
	}

	/**
	 * Example: {USERGROUPS} expands to USERGROUPS, USER and ROLES, returned as ROLES (0), USER
	 * (1), USERGROUPS (2). An element needed by several inputs appears once, because all results
	 * merge into one set. Elements with equal priority come out in no defined order.
	 */
	public static List<ExportElementGui> getDependencies(Set<ExportElementGui> exportElements){
		Set<ExportElementGui> elementSet = new HashSet<ExportElementGui>();
		for(ExportElementGui element : exportElements){
			Set<ExportElementGui> elements = new HashSet<ExportElementGui>();
			getDependenciesRec(elements, element);
			elementSet.addAll(elements);
		}
		List<ExportElementGui> result = new LinkedList<ExportElementGui>(elementSet);
		Collections.sort(result, new PriorityComparator());
		return result;
	}

	private static void checkDependency(ExportElementGui origin, ExportElementGui exportElement, int priority) {
		// Keeps the deepest level reached on any path, not the level of the last path visited.
		if(priority > origin.priority){
			origin.priority = priority;
		}
		for(ExportElementGui element : exportElement.getDependencies()){
			if(element == origin){
				throw new IllegalStateException("Circular dependency on " + origin + " (predecessor: " + exportElement + ")");
			}else{
				// priority is the depth of element below origin. It is raised for the recursive
				// call and restored afterwards, so each sibling starts from the same depth.
				priority++;
				checkDependency(origin, element, priority);
				priority--;
			}
		}
	}

	private static void getDependenciesRec(Set<ExportElementGui> exportElements, ExportElementGui element){
		// The visited check stops repeated walks through a shared dependency such as TARGETS.
		if(exportElements.contains(element)){
			return;
		}else{
			exportElements.add(element);
			for(ExportElementGui exportElement : element.getDependencies()){
				getDependenciesRec(exportElements, exportElement);
			}
		}
	}

	private Set<ExportElementGui> getDependencies() {
		if(dependencies != null){
			return dependencies;
		}else{
			dependencies = new HashSet<ExportElementGui>();
		}

		// Constants without a case keep an empty set, which also gives them priority 0.
		switch (this) {
		case CALLHOME_TRIGGER:
			dependencies.add(TARGETS);
			dependencies.add(NAMES_CA);
			break;
		case JOBS:
			dependencies.add(FIRMWARES);
			dependencies.add(TARGETS);
			break;
		case TARGETGROUPS:
			dependencies.add(TARGETS);
			break;
		case TARGETS:
			dependencies.add(SSLCONTEXTS);
			break;
		case USER:
			dependencies.add(ROLES);
			break;
		case USERGROUPS:
			dependencies.add(USER);
			dependencies.add(ROLES);
			break;
		}

		return dependencies;
	}

	private static class PriorityComparator implements Comparator<ExportElementGui>
	{

		@Override
		public int compare(ExportElementGui elementA, ExportElementGui elementB) {
			// Ascending order puts elements with no dependencies first.
			return elementA.priority - elementB.priority;
		}

	}

	@Override
	public String toString(){
		// Shown only for a constant with no case below.
		String result = "*** MISSING TEXT ***";
		
		switch(this){
		case CALLHOME_TRIGGER:
			result = "CallHome Trigger";
			break;
		case FIRMWARES:
			result = "Firmware Images";
			break;
		case GENERAL_SETTINGS:
			result = "General Settings";
			break;
		case JOBS:
			result = "Jobs";
			break;
		case MOHS:
			result = "Music on Hold Images";
			break;
		case NAMES_CA:
			result = "Certificate Authority";
			break;
		case ROLES:
			result = "Roles";
			break;
		case SNMP_SETTINGS:
			result = "SNMP Settings";
			break;
		case SSLCONTEXTS:
			result = "SSL Contexts";
			break;
		case TARGETGROUPS:
			result = "Target Groups";
			break;
		case TARGETS:
			result = "Targets";
			break;
		case USER:
			result = "Users";
			break;
		case USERGROUPS:
			result = "User Groups";
			break;
		}
		
		return result;
	}

}
