/*
 * Maps original objects by identity to their proxy nodes, holding each node weakly. When a node is
 * collected, its reference lands in the queue. flush, run at the start of most operations, then
 * removes the matching entry. Equal but distinct objects therefore get separate entries. Keys stay
 * strongly held until their node is collected and flushed.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ProxyCache implements Map<Object, Node> {
	private final Map<Object, WeakReference<Node>> map =
			new IdentityHashMap<Object, WeakReference<Node>>();
	
	/**
	 * Receives the weak references of collected nodes, which flush uses to find stale entries.
	 */
	private final ReferenceQueue<Node> referenceQueue =
			new ReferenceQueue<Node>();
	
	@Override
	public int size() {
		flush();
		return map.size();
	}

	@Override
	public boolean isEmpty() {
		flush();
		return map.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		flush();
		return map.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return false;
	}

	@Override
	public Node get(Object key) {
		flush();
		
		// Returns null both for a missing key and for a node collected since the last flush.
		WeakReference<Node> ref = map.get(key);
		if (ref == null)
			return null;
		else
			return ref.get();
	}

	@Override
	public Node put(Object key, Node value) {
		flush();
		
		WeakReference<Node> ref = map.put(key, new WeakReference<Node>(value, referenceQueue));
		if (ref == null)
			return null;
		else
			return ref.get();
	}

	@Override
	public Node remove(Object key) {
		flush();
		
		WeakReference<Node> ref = map.remove(key);
		if (ref == null)
			return null;
		else
			return ref.get();
	}

	@Override
	public void putAll(Map<? extends Object, ? extends Node> m) {
		flush();
		
		for (Entry<? extends Object, ? extends Node> entry : m.entrySet()) {
			map.put(entry.getKey(), new WeakReference<Node>(entry.getValue(), referenceQueue));
		}
	}

	@Override
	public void clear() {
		// Drains the queue first so references from cleared entries do not trigger later scans.
		while (referenceQueue.poll() != null) {
			// drain the queue of already cleared references
		}
		map.clear();
	}

	@Override
	public Set<Object> keySet() {
		flush();
		return map.keySet();
	}

	@Override
	public Collection<Node> values() {
		flush();
		// Returns a fresh snapshot set, so later changes to the cache do not show in it.
		Set<Node> nodes = new HashSet<Node>(map.size());
		for (WeakReference<Node> ref : map.values()) {
			if (ref != null)
				nodes.add(ref.get());
		}
		return nodes;
	}

	@Override
	public Set<java.util.Map.Entry<Object, Node>> entrySet() {
		flush();
		return null;
	}

	private void flush() {
		// For each collected reference, scans the entries for the one holding it, so each purge
		// costs a pass over the map.
		for (Reference<? extends Node> ref = referenceQueue.poll(); ref != null; ref = referenceQueue.poll()) {
			for (Iterator<Entry<Object, WeakReference<Node>>> i = map.entrySet().iterator(); i.hasNext(); ) {
				Entry<Object, WeakReference<Node>> entry = i.next();
				if (entry.getValue() == ref) {
					i.remove();
					break;
				}
			}
		}
	}
	
}
