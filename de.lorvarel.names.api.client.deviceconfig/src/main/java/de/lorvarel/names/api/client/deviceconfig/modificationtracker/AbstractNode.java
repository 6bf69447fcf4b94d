package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the tracking proxies. Each node caches the proxies of its child objects, so repeated
 * getter calls yield the same proxy, and it passes its tracker down to them.
 */
public abstract class AbstractNode implements Node {

	/**
	 * The separator used in xpaths
	 */
	protected static final String XPATH_SEPERATOR = "/";

	protected static final Logger LOGGER = LoggerFactory.getLogger(AbstractNode.class);

	/**
	 * Keys are the original child objects, values their proxies.
	 */
	protected final Map<Object, Node> proxies = new ProxyCache();

	/**
	 * The parent node.
	 */
	protected Node parent;

	/**
	 * A reference to the tracker that tracks this node.
	 */
	protected ModificationTracker modificationTracker;

	/**
	 * Creates a node with no parent and no modification tracker.
	 * <p>
	 * No parent or modification tracker must be set afterwards.
	 */
	AbstractNode() {
	}

	/**
	 * Creates a new node with no parent but a given modification tracker.
	 * 
	 * @param tracker
	 *                  the modification tracker - must be non-null
	 */
	AbstractNode(ModificationTracker tracker) {
		this.modificationTracker = tracker;
	}

	/**
	 * Creates a new node with a given parent.
	 * 
	 * @param parent
	 *                 the parent node - must be non-null
	 */
	AbstractNode(Node parent) {
		if (parent == null) {
			throw new IllegalArgumentException("parent must not be null");
		}
		this.parent = parent;
		// A child takes the parent's tracker at construction; later tracker changes on the parent
		// reach it only if it sits in the parent's proxy cache.
		this.modificationTracker = parent.getModificationTracker();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getParent
	 * ()
	 */
	@Override
	public Node getParent() {
		return parent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getModificationTracker
	 * ()
	 */
	@Override
	public ModificationTracker getModificationTracker() {
		return modificationTracker;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getHandler()
	 */
	@Override
	public Node getHandler() {
		return this;
	}

	/**
	 * Sets the parent node.
	 * <p>
	 * A side effect of the method is to set the modification tracker to the
	 * parent's modification tracker.
	 * <p>
	 * This method should be used only to create a node hierarchy; never
	 * afterwards the parent should be changed/replaced as this would possibly
	 * break the correct references inside the hierarchy.
	 * 
	 * @param parent
	 *                 the parent node
	 */
	@Override
	public void setParent(Node parent) {
		this.parent = parent;
		// Parent must be non-null here, as its tracker is read at once.
		setModificationTracker(parent.getModificationTracker());
	}

	/**
	 * Sets the modification tracker.
	 * <p>
	 * Any child nodes will have their modification trackers set to the same
	 * object.
	 * 
	 * @param modificationTracker
	 */
	@Override
	public void setModificationTracker(ModificationTracker modificationTracker) {
		this.modificationTracker = modificationTracker;
		// Recurses only through cached proxies; nodes not in the cache keep their old tracker.
		for (Node node : proxies.values()) {
			node.setModificationTracker(modificationTracker);
		}
	}

	/**
	 * Returns a proxy for the given object.
	 * <p>
	 * If <code>object</code> is already a proxy, then it is returned directly;
	 * otherwise a possibly cached proxy is returned. A proxy is created if the original
	 * object is a JAXB bean or JAXBElement or a list; otherwise, the original object is
	 * returned directly, i.e., it represents a final basic type and is not tracked
	 * further.
	 * <p>
	 * If a proxy is returned, it will have the modification tracker of &lt;this&gt;.
	 * 
	 * @param object
	 *                 the object whose proxy to return
	 * @return the proxy for <code>object</code> or <code>object</code> itself, if no
	 *           tracking is required
	 */
	@SuppressWarnings("unchecked")
	protected <T> T getProxy(T object) {
		T proxy;
		// An object that is already a proxy is returned as is, so a proxy is never wrapped twice.
		if (object instanceof Node) {
			proxy = object;
		} else if (isBean(object) || object instanceof List || object instanceof JAXBElement) {
			// Lookup and insert happen under one lock, so two threads asking for the same object
			// share one proxy.
			synchronized (proxies) {
				proxy = (T) proxies.get(object);
				if (proxy == null) {
					proxy = (T) createProxy(object);
					proxies.put(object, (Node) proxy);
				}
			}
		} else {
			proxy = object;
		}

		return proxy;
	}

	/**
	 * Creates a new proxy for an object.
	 * <p>
	 * The proxy will have &lt;this&gt; as parent and the same modification tracker
	 * (if any) that &lt;this&gt; has.
	 * 
	 * @param object
	 *                 the object to wrap
	 * @return the new proxy
	 */
	@SuppressWarnings("unchecked")
	protected Node createProxy(Object object) {
		Node proxy;

		try {
			// Lists get a ListNode; beans and JAXBElements are wrapped by ProxyMaker with an
			// ElementNode handler whose parent is this node.
			if (object instanceof List) {
				proxy = new ListNode<Object>(this, (List<Object>) object);
			} else {
				proxy = (Node) ProxyMaker.wrap(object, new ElementNode(object, this));
			}
		}

		catch (NoSuchMethodException | IllegalArgumentException | InstantiationException | IllegalAccessException
				| InvocationTargetException e) {
			// Reflective failures are rethrown unchecked, since getProxy declares no checked
			// exceptions.
			throw new IllegalStateException(e);
		}
		return proxy;
	}

	/**
	 * Registers <code>proxy</code> as the proxy for <code>object</code>.
	 */
	protected <T> void setProxy(T object, T proxy) {
		if (object == null) {
			throw new IllegalArgumentException("object must not be null");
		}
		if (!(proxy instanceof Node)) {
			throw new IllegalArgumentException("proxy must be an instance of Node");
		}
		synchronized (proxies) {
			proxies.put(object, (Node) proxy);
		}
	}

	/**
	 * Returns whether a given object is a Java Bean and therefore needs a Proxy.
	 * <p>
	 * Explicitly finalized classes (final keyword) are always excluded, regardless of
	 * their deeper structure, as are classes that have no default constructor.
	 * 
	 * @param object
	 *                 a java object
	 * @return true if <code>object</code> is a java bean
	 */
	private static boolean isBean(Object object) {
		boolean isBean = false;
		if (object == null) {
			return false;
		}
		Class<?> c = object.getClass();
		// The proxy is a generated subclass, which a final class cannot have. String, Integer and
		// the other wrapper types are final, so they stay unwrapped.
		if (Modifier.isFinal(c.getModifiers())) {
			// We do not change final classes.
			return false;
		}

		try {
			// Finds a no-argument constructor of any visibility; a class with only constructors
			// taking arguments is not treated as a bean.
			c.getDeclaredConstructor();
			isBean = true;
		} catch (NoSuchMethodException | SecurityException e) {
			// If no default constructor is available, then this is not a simple bean.
			isBean = false;
		}

		return isBean;
	}
}
