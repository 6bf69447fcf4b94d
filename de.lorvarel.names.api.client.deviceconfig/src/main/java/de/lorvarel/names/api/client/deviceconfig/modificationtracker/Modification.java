/*
 * Records one change: the affected node and an XPath fixed when the record is built, which the
 * one-argument form reads from the node at that moment.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

public abstract class Modification {
	private final Node node;
	private final String xPath;
	
	Modification(Node node) {
		this(node, node.getXPath());
	}
	
	Modification(Node node, String xPath) {
		this.node = node;
		this.xPath = xPath;
	}
	
	public Node getNode() {
		return node;
	}
	
	public String getXPath() {
		return xPath;
	}
	
	@Override
	public String toString()
	{
		try {
			// Asks the node for its path again rather than using the stored one, and falls back to
			// a marker if that throws.
			return getClass().getSimpleName() + " of " + node.getXPath();
		} catch (Exception e) {
			return getClass().getSimpleName() + " of " + "[XPath unknown]";
		}
		
	}
}
