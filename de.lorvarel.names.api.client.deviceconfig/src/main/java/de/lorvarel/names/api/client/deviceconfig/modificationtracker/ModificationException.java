package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * Can be thrown by {@link ModificationListener}s to cancel a modification.
 */
public class ModificationException
extends RuntimeException {
	private static final long serialVersionUID = 8822219949225164490L;

	/**
	 * Thrown from prepare, it makes the tracker send cancel and then propagates.
	 */
	public ModificationException(String message) {
		super(message);
	}
}
