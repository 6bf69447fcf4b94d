/*
 * Kinds of object an event refers to, selecting its double-click action.
 */
package de.lorvarel.names.gui.eventbox;

public enum EventSource {
	NONE,
	TARGET,
	JOB,
	USER
}
