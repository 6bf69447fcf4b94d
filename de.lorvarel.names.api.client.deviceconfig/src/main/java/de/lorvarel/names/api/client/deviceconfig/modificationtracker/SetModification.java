package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * Describes a modification of the simple value. Actually a simple value can never be changed - you can only create a
 * completely new value and re-set the old one. SetModification should be used in this case to describe the modification
 * in a natural way.
 *
 */
public class SetModification extends Modification {

	private final Node newNode;

	private final Object oldValue;

	/**
	 * The old value defaults to the node's original object as read at construction, so it must be
	 * built before the node is changed.
	 */
	SetModification(final Node node, final Node newNode) {
		this(node, node.getXPath(), newNode, node.getOriginalObject());
	}

	SetModification(final Node node, final Node newNode, final Object oldValue) {
		this(node, node.getXPath(), newNode, oldValue);
	}

	/**
	 * The xPath may differ from the node's own path; the other constructors use node.getXPath().
	 */
	SetModification(final Node node, final String xPath, final Node newNode) {
		this(node, xPath, newNode, node.getOriginalObject());
	}

	SetModification(final Node node, final String xPath, final Node newNode, final Object oldValue) {
		super(node, xPath);
		this.newNode = newNode;
		this.oldValue = oldValue;
	}

	public Node getNewNode() {
		return newNode;
	}

	public Object getOldValue() {
		return oldValue;
	}

	@Override
	public String toString() {
		// The new value is read from newNode each time, while the old value stays as captured.
		return super.toString() + " from [" + oldValue + "] to [" + newNode.getOriginalObject() + "]";
	}

}
