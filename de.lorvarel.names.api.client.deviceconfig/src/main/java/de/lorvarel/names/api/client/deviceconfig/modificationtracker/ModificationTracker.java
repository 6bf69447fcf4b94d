/*
 * Builds the root proxy node for a bean and keeps listeners per node. Each prepare, commit or
 * cancel starts at the changed node and climbs through getParent to the root. At every level it
 * notifies the listeners registered on that level's canonical reference. A ModificationException
 * thrown during prepare triggers cancel along the same path and is then rethrown. All these
 * methods synchronize on the tracker.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModificationTracker {
	private static final Logger LOGGER =
			LoggerFactory.getLogger(ModificationTracker.class);
	
	private final Node rootNode;
	/**
	 * Keyed by canonical node identity; listeners are held weakly, so a listener stays registered
	 * only while something else keeps it reachable.
	 */
	private final Map<Node, Set<WeakReference<ModificationListener>>> listenerMap =
			new IdentityHashMap<Node, Set<WeakReference<ModificationListener>>>();
	
	public ModificationTracker(Object javaBean)
	throws
	NoSuchMethodException,
	IllegalArgumentException,
	InstantiationException,
	IllegalAccessException,
	InvocationTargetException
	{
		this.rootNode = (Node) ElementNode.getRootNode(javaBean, this);
	}
	
	public Node getRootNode() {
		return rootNode;
	}
	
	/**
	 * Adds the ModificationListener to the listener list which is
	 * notified in case of a modification in the data structure
	 * handled by the ModificationTracker.
	 */
	public synchronized void registerListener(ModificationListener listener) {
		registerListener(getRootNode(), listener);
	}
	
	/**
	 * Adds the ModificationListener to the listener list which is
	 * notified in case of a modification in the data structure
	 * under the specified subtree node.
	 * 
	 * @param object
	 * the root node of a subtree under which all modifications
	 * are reported to the listener
	 */
	public synchronized void registerListener(Object object, ModificationListener listener) {
		
		if (!(object instanceof Node))
			throw new IllegalArgumentException(
					"object must be a proxy node from a ModificationTracker tree");
		
		// Using the canonical reference lets different handles to the same element share one
		// listener set.
		Node node = ((Node) object).getCanonicalReference();
		if (node == null)
			throw new IllegalStateException(
					"object is not a member of a ModificationTracker tree");

		Set<WeakReference<ModificationListener>> listeners = listenerMap.get(node);
		if (listeners == null) {
			listeners =
					new HashSet<WeakReference<ModificationListener>>();
			listenerMap.put(node, listeners);
		}
		// WeakReference uses identity equality, so the same listener registered twice gets two
		// entries and is notified twice.
		listeners.add(new WeakReference<ModificationListener>(listener));
	}
	
	private static enum ListenerAction { PREPARE, COMMIT, CANCEL };
	
	synchronized void prepare(Node node, Modification modification) {
		try {
			doListeners(ListenerAction.PREPARE, node, modification);
		}
		catch (ModificationException me) {
			// cancel reaches every listener on the path, including those the interrupted walk had
			// not yet prepared.
			cancel(node, modification);
			throw me;
		}
	}
	
	synchronized void commit(Node node, Modification modification) {
		doListeners(ListenerAction.COMMIT, node, modification);
	}
	
	synchronized void cancel(Node node, Modification modification) {
		doListeners(ListenerAction.CANCEL, node, modification);
	}
	
	
	private synchronized void doListeners(
			ListenerAction action,
			Node node, Modification modification) {
		LOGGER.debug(
				"{} modification in node {} [{}]",
				action,
				node,
				node.getOriginalObject().getClass());
		do {
			// Normalized at each level because parents may be handles rather than the keys used at
			// registration.
			node = node.getCanonicalReference();
			LOGGER.trace(
					"Checking node {} [{}]",
					node, node.getOriginalObject().getClass());
			if (listenerMap.containsKey(node)) {
				LOGGER.debug("Notifying listeners for node {} [{}]", node, node.getOriginalObject().getClass());
				for (Iterator<WeakReference<ModificationListener>> i =
						listenerMap.get(node).iterator(); i.hasNext(); ) {
					ModificationListener listener = i.next().get();
					// A cleared reference means the listener was collected, so its entry is
					// dropped during the walk.
					if (listener == null)
						i.remove();
					else {
						LOGGER.trace("Notifying {}...", listener);
						switch (action) {
						case PREPARE:
							listener.prepare(modification);
							break;
						case COMMIT:
							listener.commit(modification);
							break;
						case CANCEL:
							listener.cancel(modification);
							break;
						}
					}
				}
			}
			node = node.getParent();
		} while (node != null);
	}
}
