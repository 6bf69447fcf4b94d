package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.reflect.Method;

import javassist.util.proxy.MethodHandler;

import javax.xml.bind.JAXBElement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles JAXBElement objects.
 */
public class JAXBElementNode extends AbstractNode implements MethodHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(JAXBElementNode.class);

	/**
	 * Resolved once per class. If the lookup fails, both stay null, nothing equals null, and
	 * getValue and setValue are then delegated untracked.
	 */
	private static final Method GETTER;
	private static final Method SETTER;
	static {
		Method getter = null;
		Method setter = null;
		try {
			getter = JAXBElement.class.getMethod("getValue");
			setter = JAXBElement.class.getMethod("setValue", Object.class);
		} catch (NoSuchMethodException | SecurityException e) {
			LOGGER.debug("Error while using reflection to get methods", e);
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Available methods:");
				for (Method method : JAXBElement.class.getMethods()) {
					LOGGER.debug("\t{}", method);
				}
			}
		}
		GETTER = getter;
		SETTER = setter;
	}

	private final JAXBElement<Object> element;

	@SuppressWarnings("unchecked")
	public JAXBElementNode(JAXBElement<?> element, ListNode<?> listNode) {
		super(listNode);
		// Given the parameter type, only null fails this check.
		if (!(element instanceof JAXBElement<?>)) {
			throw new IllegalArgumentException("object must be a JAXBElement");
		}
		this.element = (JAXBElement<Object>) element;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object invoke(Object thisObject, Method thisMethod, Method proceed, Object[] args) throws Throwable {
		// Execute node methods on node itself directly
		if (thisMethod.getDeclaringClass().equals(Node.class)) {
			return thisMethod.invoke(this, args);
		}

		if (thisMethod.equals(SETTER)) {
			if (args.length != 1) {
				throw new IllegalArgumentException("Setter must have exactly one argument");
			}

			// First check if the set is necessary, i.e., if the new argument
			// equals the old value
			Object newValue = args[0];
			Object currentValue = element.getValue();
			// Only null and equals are checked here; there is no empty-string or byte-array case
			// as in ElementNode.
			if ((currentValue == null && newValue == null)
					|| (currentValue != null && currentValue.equals(newValue))) {
				return null;
			}

			// if new value is a proxy, we need the original value
			Object o = newValue;
			if (newValue instanceof Node) {
				Node node = (Node) newValue;
				o = node.getOriginalObject();
			}

			// Track the modification
			Modification modification = null;
			if (modificationTracker != null) {
				if (o == null) {
					// newValue is null, the member will be deleted
					modification = new DeleteModification(this, currentValue);
				} else {
					// Old and new node are both this node, because the element keeps its identity
					// and only its value changes.
					modification = new SetModification(this, this, currentValue);
				}
				modificationTracker.prepare(this, modification);
			}

			// If setting a new, untracked node, set parent
			if (newValue instanceof Node) {
				Node node = (Node) newValue;
				// Only a node without a tracker is reparented; an already tracked node keeps its
				// parent.
				if (node.getModificationTracker() == null) {
					node.setParent(this);
					// Replace the new node as the proxy for the given object
					setProxy(o, newValue);
				}
			}

			// Now, update the original object
			element.setValue(o);

			// Complete the change in the tracker
			if (modificationTracker != null) {
				modificationTracker.commit(this, modification);
			}
			return null;
		}
		// getter
		else if (thisMethod.equals(GETTER)) {
			// The value is wrapped through the proxy cache, so repeated calls return the same
			// proxy.
			return getProxy(element.getValue());
		}
		return thisMethod.invoke(element, args);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getOriginalObject() {
		return element;
	}

	/**
	 * Delegates to the parent using {@link Node#getXPath(Node)}
	 */
	@Override
	public String getXPath() {
		// Needs a parent; the constructor rejects a null list node.
		return parent.getXPath(this);
	}

	/**
	 * Returns the xpath of this node, which any child shares.
	 */
	@Override
	public String getXPath(Node child) {
		// Children of the value share the element's own xpath, adding no step of their own.
		return getXPath();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Node getCanonicalReference() {
		// This object represents a JAXBElement directly embedded into a list.
		// It is only recognized on its own.
		return this;
	}

}
