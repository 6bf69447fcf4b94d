package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * A modification that reflects a deletion in the node
 */
public class DeleteModification extends Modification {

	/**
	 * The old value of the node
	 */
	private final Object oldValue;

	/**
	 * Constructor
	 * 
	 * @param node
	 *                 the node where the modification was applied
	 * @param oldValue
	 *                 the old value of the deleted node
	 */
	DeleteModification(Node node, Object oldValue) {
		// The node is the one losing its value; oldValue holds what it had before the delete.
		super(node);
		this.oldValue = oldValue;
	}

	/**
	 * Returns the old value of the deleted node
	 * 
	 * @return the old value of the deleted node
	 */
	public Object getOldValue() {
		return oldValue;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return super.toString() + " (value was [" + oldValue + "])";
	}

}
