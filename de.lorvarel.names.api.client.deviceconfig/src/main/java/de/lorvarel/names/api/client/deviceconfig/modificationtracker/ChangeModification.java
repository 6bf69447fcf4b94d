package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * A modification that changes a simple value (an attribute or the text of an element) in place
 */
public class ChangeModification extends Modification {

	/**
	 * The old value of the node
	 */
	private final Object oldValue;

	/**
	 * The new value of the node
	 */
	private final Object newValue;

	/**
	 * Constructor
	 * 
	 * @param node
	 *                 the node whose value is changed
	 * @param oldValue
	 *                 the value before the change
	 * @param newValue
	 *                 the value after the change
	 */
	ChangeModification(Node node, Object oldValue, Object newValue) {
		super(node);
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	/**
	 * Returns the old value of the node
	 * 
	 * @return the value before the change
	 */
	public Object getOldValue() {
		return oldValue;
	}

	/**
	 * Returns the new value of the node
	 * 
	 * @return the value after the change
	 */
	public Object getNewValue() {
		return newValue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return super.toString() + " from [" + oldValue + "] to [" + newValue + "]";
	}

}
