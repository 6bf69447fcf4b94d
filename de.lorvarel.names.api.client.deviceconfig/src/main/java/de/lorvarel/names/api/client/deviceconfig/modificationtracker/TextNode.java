/*
 * Wraps a simple value as a leaf node that reports its element name and the value it was built
 * with. Its path and modification tracker come from its parent, and the parent and tracker setters
 * do nothing.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

/**
 * A plain wrapper node for a simple value represented by an {@link XmlValue} annotated field or getter/setter pair.
 * 
 */
public class TextNode extends AbstractNode implements Node {

	private final Node parent;
	private final Object object;
	private final String elementName;

	public TextNode(final Node parent, final Object object, final String elementName) {
		this.parent = parent;
		this.object = object;
		this.elementName = elementName;
	}

	@Override
	public Object getOriginalObject() {
		return this.object;
	}

	@Override
	public Node getParent() {
		return this.parent;
	}

	public String getElementName() {
		return this.elementName;
	}

	@Override
	public String getXPath() {
		// Appends the element name to the parent's path, so parent path "/a" and name "b" give
		// "/a/b"; a null parent throws here.
		return this.parent.getXPath() + "/" + this.elementName;
	}

	@Override
	public String getXPath(final Node node) {
		// Returns null for any node passed in.
		return null;
	}

	@Override
	public ModificationTracker getModificationTracker() {
		// Delegates to the parent each call, so a tracker set on this node is never kept.
		return this.parent.getModificationTracker();
	}

	@Override
	public Node getCanonicalReference() {
		return this;
	}

	/**
	 * Ignores the argument; the parent stays the one given to the constructor.
	 */
	@Override
	public void setParent(final Node node) {
	}

	@Override
	public void setModificationTracker(final ModificationTracker modificationTracker) {
	}

	@Override
	public Node getHandler() {
		return this;
	}

}
