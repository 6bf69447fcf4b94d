package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * A modification that reflects an insertion of a node into another node.
 */
public class InsertModification extends Modification {

	/**
	 * The index in the parent list.
	 */
	private final int index;

	/**
	 * The node that was newly inserted.
	 */
	private final Node newNode;

	/**
	 * Create a new InsertModification
	 * 
	 * @param parent
	 *                  the parent node, may not be null
	 * @param index
	 *                  the index where the node is inserted
	 * @param newNode
	 *                  the node that was newly inserted, may not be null
	 */
	public InsertModification(Node parent, int index, Node newNode) {
		// The node given to the superclass is the parent receiving the insert, so getParent and
		// getNode return the same node.
		super(parent);
		// The index is stored unchecked; ElementNode takes it from the type descriptor.
		this.index = index;
		if (newNode == null) {
			throw new IllegalArgumentException("newNode must not be null");
		}
		this.newNode = newNode;
	}

	/**
	 * Get the parent node.
	 * 
	 * @return the parent node
	 */
	public Node getParent() {
		return getNode();
	}

	/**
	 * Get the index of the inserted node.
	 * 
	 * @return the index of the inserted node
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Get the newly inserted node
	 * 
	 * @return the newly inserted node
	 */
	public Node getNewNode() {
		return newNode;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * String representation has pattern <code>$type of $newNode into
	 * $parentXPath</code>.
	 */
	@Override
	public String toString() {
		// E.g. "InsertModification of <node> into /config".
		return getClass().getSimpleName() + " of " + newNode + " into " + getNode().getXPath();
	}

}
