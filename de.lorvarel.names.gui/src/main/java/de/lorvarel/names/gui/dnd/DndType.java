package de.lorvarel.names.gui.dnd;

/**
 * Type for DnD transfers
 * 
 */
public enum DndType {
	/**
	 * Each constant's name becomes its own registered native transfer type.
	 */
	TARGET, USER
}
