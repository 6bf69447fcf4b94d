package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.TypeDescriptor.Attribute;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.TypeDescriptor.Child;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.TypeDescriptor.Element;
import de.lorvarel.names.api.client.deviceconfig.modificationtracker.TypeDescriptor.Text;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javassist.util.proxy.MethodHandler;

/**
 * A node that represents a JAXB Element, i.e., a node instance for every Java Bean that
 * is modeled from an XML Schema element.
 * <p>
 * The object is set as parent on any child node. Only elements, attributes or text
 * elements are currently supported as child nodes.
 */
public class ElementNode extends AbstractNode implements MethodHandler {

	/**
	 * A reference to the object that is tracked by this node.
	 */
	private final Object object;

	/**
	 * The type descriptor for this node.
	 */
	private final TypeDescriptor typeDescriptor;

	/**
	 * Contains the Xpaths for the object's children as hash map with the children
	 * (Nodes) as key. This Map serves as a cache to speed up the lookup.
	 */
	private final Map<Node, String> xPaths = new HashMap<>();

	/**
	 * Contains the text nodes for the object. Key is the child descriptor,
	 * value is the text node.
	 */
	private final Map<Object, Node> textNodes = new ProxyCache();

	/**
	 * Maps every Node's canonical representation to the child that the node represents.
	 * Note that the objects handled here are always proxy objects that have their own
	 * canonical representation.
	 */
	private final Map<Node, TypeDescriptor.Child> childMap = new HashMap<Node, TypeDescriptor.Child>();

	/**
	 * Creates a new ElementNode for a root element. Node has no parent.
	 * <p>
	 * This method is not called from outside; use {@link #getRootNode(Object, ModificationTracker)} to create a root node.
	 * 
	 * @param object
	 *                 the root element - must be non-null
	 */
	ElementNode(Object object) {
		this.object = object;
		// The descriptor is looked up by the runtime class of the tracked object.
		typeDescriptor = TypeDescriptor.getTypeDescriptor(object.getClass());
	}

	/**
	 * Creates a new ElementNode for a root element. The node is added as root to a given modification tracker.
	 * <p>
	 * This method is not called from outside; use {@link #getRootNode(Object, ModificationTracker)} to create a root node.
	 * 
	 * @param object
	 *                 the root element - must be non-null
	 */
	ElementNode(Object object, ModificationTracker tracker) {
		super(tracker);
		this.object = object;
		typeDescriptor = TypeDescriptor.getTypeDescriptor(object.getClass());
	}

	/**
	 * Creates a node with a given parent.
	 * <p>
	 * The created node uses the modification tracker (if any) of the parent node.
	 * 
	 * @param object
	 *                 the containing Java object - must be non-null
	 * @param parent
	 *                 the parent node - must be non-null
	 */
	ElementNode(Object object, AbstractNode parent) {
		super(parent);
		this.object = object;
		typeDescriptor = TypeDescriptor.getTypeDescriptor(object.getClass());
	}

	/**
	 * Creates and returns a root node for the given java bean and attaches it to the given modification tracker.
	 * 
	 * @param javaBean
	 *                        the java bean - must be non-null
	 * @param modificationTracker
	 *                        the modification tracker to use - must be non-null
	 * @return a node that wraps <code>javaBean</code>
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getRootNode(T javaBean, ModificationTracker modificationTracker) throws NoSuchMethodException,
			IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		return (T) ProxyMaker.wrap(javaBean, new ElementNode(javaBean, modificationTracker));
	}

	/**
	 * Returns the type descriptor for the node.
	 * 
	 * @return the type descriptor for the node
	 */
	public TypeDescriptor getTypeDescriptor() {
		return typeDescriptor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object invoke(Object thisObject, Method thisMethod, Method proceed, Object[] args) throws Throwable {

		// Execute node methods on node itself directly
		if (thisMethod.getDeclaringClass().equals(Node.class)) {
			// The proxy also implements Node; those calls go to this handler rather than to the
			// bean.
			return thisMethod.invoke(this, args);
		}

		Object returnValue = null;
		String methodName = thisMethod.getName();
		LOGGER.trace("invoke(): invoking {}() on {}", methodName, object);

		// If getter, then return a proxy for the object
		if (methodName.startsWith("get")) {
			// The getter runs on the original bean; the result is wrapped, and its child
			// descriptor is recorded under the canonical reference so getXPath can resolve it
			// later.
			Object fetchedObject = thisMethod.invoke(object, args);
			Object proxy = getProxy(fetchedObject);
			if (proxy instanceof Node) {
				final Child child = typeDescriptor.getChildByGetter(thisMethod);
				childMap.put(((Node) proxy).getCanonicalReference(), child);
			}
			returnValue = proxy;
		}

		// if setter, track modifications
		else if (methodName.startsWith("set")) {
			if (args.length != 1) {
				throw new IllegalArgumentException("Setter must have exactly one argument");
			}
			returnValue = set(thisMethod, args);
		}

		// if any other method, delegate
		else {
			returnValue = thisMethod.invoke(object, args);
		}

		return returnValue;
	}

	/**
	 * Sets a new value to a property.
	 * 
	 * @param setter
	 * @param args
	 * @return
	 * @throws Throwable
	 */
	private Object set(Method setter, Object[] args) throws Throwable {
		// First check if the set is necessary, i.e., if the new argument equals the old
		// value
		Object newValue = args[0];
		// Order matters: compare, unwrap, prepare, reparent, invoke the setter, commit. Because
		// prepare runs first, an exception thrown from it leaves the bean unchanged.
		Object currentValue = get(setter);

		// If the current value is null and the new value is an empty string then do
		// nothing
		if ((newValue instanceof String && ((String) newValue).isEmpty()) && currentValue == null) {
			// Setting "" on an unset property counts as no change.
			return null;
		}

		// if both are null, then do nothing
		if ((currentValue == null && newValue == null)
		// if both are non-null but equal, then do nothing
				|| (currentValue != null && currentValue.equals(newValue))
				// if both are byte arrays with equal content, then do nothing
				|| ((currentValue instanceof byte[]) && Arrays.equals((byte[]) currentValue, (byte[]) newValue))) {
			// The equals of an array compares identity, so byte arrays need the separate content
			// comparison.
			return null;
		}

		// Two different Flag objects count as equal
		if ((currentValue != null && newValue != null)
				&& (currentValue != newValue && currentValue.getClass().getSimpleName().equals("Flag")
						&& newValue.getClass().getSimpleName().equals("Flag"))) {
			// Any two distinct objects whose classes are both named Flag count as equal, so
			// replacing one Flag with another is never recorded.
			return null;
		}

		// if new value is a proxy, we need the original value
		Object o = newValue;
		// The bean always receives the original object, never a proxy.
		if (newValue instanceof Node) {
			o = ((Node) newValue).getOriginalObject();
		}

		// if the setter maps to no child, just delegate without tracking
		final Child child = typeDescriptor.getChildBySetter(setter);
		if (child == null) {
			// Setters with no child descriptor change the bean untracked, and the new value is not
			// reparented.
			return setter.invoke(object, new Object[] { o });
		}

		// Else track the modification
		Modification modification = null;
		if (modificationTracker != null) {
			if (child instanceof Element) {
				// For elements, null means delete, a previously unset value means insert at the
				// descriptor's index, and anything else means set; attributes and text always
				// produce a ChangeModification.
				if (o == null) {
					// newValue is null, the member will be deleted
					modification = new DeleteModification(getNode(currentValue, child), currentValue);
				} else if (currentValue == null) {
					// oldValue is null, the member will be inserted
					int index = typeDescriptor.getIndex(child.field, object);
					modification = new InsertModification(this, index, getNode(newValue, child));
				} else {
					modification = new SetModification(getNode(currentValue, child),
							getNode(o, child), currentValue);
				}
			} else {
				modification = new ChangeModification(getNode(currentValue, child), currentValue, o);
			}
			getModificationTracker().prepare(this, modification);
		}

		// If setting a new node, set parent
		if (newValue instanceof Node) {
			Node node = (Node) newValue;
			// Reparenting gives the node this node's tracker and makes its xpath resolve below
			// this node.
			node.setParent(this);
			// Replace the new node as the proxy for the given object
			setProxy(o, newValue);
			childMap.put(node.getCanonicalReference(), child);
		}

		// Now, update the original object
		setter.invoke(object, new Object[] { o });

		// Complete the change in the tracker
		if (modificationTracker != null) {
			getModificationTracker().commit(this, modification);
		}

		return null;
	}

	/**
	 * Returns the current value of the property that the setter given in
	 * <code>setter</code> sets.
	 * <p>
	 * If the underlying object currently has no value set, null may be returned.
	 * 
	 * @param setter
	 *                 the method
	 * @return the current value of <code>setter</code>
	 */
	private Object get(Method setter) {
		Method getter = getTypeDescriptor().getterForSetter(setter);
		if (getter == null) {
			// Every tracked setter needs a matching getter to read the current value.
			throw new NullPointerException("Could not find matching getter for setter [" + setter.getName() + "]");
		}

		try {
			return getter.invoke(object);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
			throw new RuntimeException("Exception in invocation handler", e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getOriginalObject
	 * ()
	 */
	@Override
	public Object getOriginalObject() {
		return object;
	}

	/**
	 * Returns the Xpath of a child node.
	 * 
	 * First the hash map is searched whether the Xpath is already available. If yes,
	 * then it will be returned. Otherwise it will be looked for the Xpath and then be
	 * stored in the hash map.
	 * 
	 * @param child
	 *                the child node - must be non-null
	 * @return the Xpath of <code>child</code>
	 */
	@Override
	public String getXPath(Node child) {

		if (child == null) {
			throw new IllegalArgumentException("child must not be null");
		}

		// The first lookup for a child needs its childMap entry, which a getter call or getNode
		// creates.
		String childXPath = xPaths.get(child);
		if (childXPath == null) {
			final Child childDescriptor = childMap.get(child.getCanonicalReference());
			if (childDescriptor == null) {
				throw new IllegalStateException("no map entry for child node " + child);
			}

			childXPath = getChildXPath(childDescriptor);
			if (childXPath == null) {
				throw new IllegalStateException("no xpath for node " + child + " found");
			}

			xPaths.put(child, childXPath);
		}

		// E.g. root element "config" with child element "cpu" gives "/config/cpu"; an attribute
		// "id" of cpu gives "/config/cpu/@id".
		return getXPath() + XPATH_SEPERATOR + childXPath;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getXPath()
	 */
	@Override
	public String getXPath() {
		// Built recursively, with each parent adding its own part; only the root uses the root
		// element name.
		if (parent != null) {
			return parent.getXPath(this);
		}
		return XPATH_SEPERATOR + typeDescriptor.getRootElementName();
	}

	/**
	 * Returns the xpath of a child.
	 * 
	 * If the child is an element then the name of the child will be returned. If the
	 * child is an attribute then the name will be prefixed with "@" to point out that
	 * this is an attribute. If the child is a text entry (i.e. a content of the node)
	 * then text() will be returned.
	 * <p>
	 * If the child is none of the three types mentioned above, the <code>null</code> is
	 * returned.
	 * 
	 * @param child
	 *                the child of the node; must be non-null
	 * @return the xpath of the child or <code>null</code> if the child type cannot be
	 *           handled
	 */
	private String getChildXPath(Child child) {
		if (child instanceof Element) {
			return child.name;
		} else if (child instanceof Attribute) {
			return "@" + child.name;
		} else if (child instanceof Text) {
			return "text()";
		}
		LOGGER.debug("Unknown or illegal child {}, returning null.", child);
		return null;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.api.client.deviceconfig.modificationtracker.Node#getCanonicalReference
	 * ()
	 */
	@Override
	public Node getCanonicalReference() {
		// Resolves to the parent's cached proxy for the same bean, so different proxies of one
		// bean map to the same childMap key. A root with a tracker resolves to the tracker's root
		// node.
		if (getParent() != null) {
			if (getParent() instanceof AbstractNode) {
				return (Node) ((AbstractNode) getParent()).getProxy(getOriginalObject());
			}
			return this;
		} else if (modificationTracker != null) {
			return modificationTracker.getRootNode();
		} else {
			return this;
		}
	}

	/**
	 * Returns the name of the XML Element.
	 * Will determine the Xpath beforehand and then extracts the name.
	 * @return the element name
	 */
	public String getElementName(){
	   String xPath = getXPath();
	   String lastStep = xPath.substring(xPath.lastIndexOf("/") + 1);
	   // E.g. "/config/cpu[0]" gives "cpu"; a "[" at position 0 is not stripped.
	   if (lastStep.lastIndexOf("[") > 0) { // to resolve the case /cpu[0]
	      return lastStep.substring(0, lastStep.lastIndexOf("["));
	   } else { 
	      return lastStep;  
	   }
	}
	
	/**
	 * Returns the node for an object that is the value of an element.
	 * <p>
	 * If <code>object</code> is a proxy, then it is returned. If it needs a proxy, a
	 * possibly cached proxy is returned; otherwise a text node is returned. The node's
	 * canonical reference is recorded in the child map together with the child.
	 * 
	 * @param object
	 *                       the java object
	 * @param child
	 *                       the child for <code>object</code>
	 * @return a node that represents <code>object</code>
	 */
	private Node getNode(Object object, Child child) {
		Node node;

		Object proxy = getProxy(object);
		if (proxy instanceof Node) {
			node = (Node) proxy;
		} else {
			// Values that get no proxy, such as strings, numbers or null, are represented by text
			// nodes.
			node = getTextNode(object, child);
		}

		childMap.put(node.getCanonicalReference(), child);
		return node;
	}

	/**
	 * Returns the node for a native type object that is the content of an element.
	 * <p>
	 * If a text node is cached for <code>child</code>, it is returned if it wraps
	 * <code>object</code>. Otherwise a new text node is created; it is cached only if
	 * no text node was cached for <code>child</code> before.
	 * 
	 * @param object
	 *                       the java object
	 * @param child
	 *                       the child for <code>object</code>
	 * @return the proxy for <code>object</code>
	 */
	private TextNode getTextNode(Object object, Child child) {
		TextNode proxy = (TextNode) textNodes.get(child);
		// A cached text node is reused only for the identical instance, not for an equal value.
		if (proxy != null && proxy.getOriginalObject() == object) {
			return proxy;
		}

		TextNode newProxy = new TextNode(this, object, getChildXPath(child));
		// Only the first text node per child is cached; later ones are created fresh on each call.
		if (proxy == null) {
			textNodes.put(child, newProxy);
		}
		return newProxy;
	}
}
