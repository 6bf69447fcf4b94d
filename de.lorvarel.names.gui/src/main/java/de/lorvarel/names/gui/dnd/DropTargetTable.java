package de.lorvarel.names.gui.dnd;

import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

/**
 * Used in drag'n'drop context: Tables which allow dropping of targets must implement this interface
 * 
 */
public interface DropTargetTable {

	/**
	 * Add one or more targets to the table
	 * 
	 * @param targets targets to be added
	 */
	void addTarget(List<Target> targets);
}
