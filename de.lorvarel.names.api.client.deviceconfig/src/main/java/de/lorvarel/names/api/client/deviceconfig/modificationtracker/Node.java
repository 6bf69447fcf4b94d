/*
 * Common view of a tracked element: its original object, parent link, XPath, owning tracker,
 * handler, and the canonical reference that listeners are keyed by.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

public interface Node {
	public Object getOriginalObject();
	
	public Node getParent();
	
	public String getXPath();
	
	public String getXPath(Node child);
	
	public ModificationTracker getModificationTracker();
	
	public Node getCanonicalReference();
	
	public Node getHandler();
	
	public void setParent(Node parent);
	
	public void setModificationTracker(ModificationTracker modificationTracker);
}
