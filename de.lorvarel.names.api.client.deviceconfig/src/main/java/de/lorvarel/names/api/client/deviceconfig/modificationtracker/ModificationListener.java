/*
 * Receives each change: prepare beforehand, and may veto by throwing; then commit, or cancel after
 * a veto.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

public interface ModificationListener {
	void prepare(Modification modification)
	throws ModificationException;
	
	void commit(Modification modification);
	
	void cancel(Modification modification);
}
