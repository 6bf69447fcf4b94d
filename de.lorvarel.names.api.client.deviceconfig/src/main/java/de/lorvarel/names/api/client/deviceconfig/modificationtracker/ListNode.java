/*
 * Presents a list held in one of a parent element's fields as a tracked List. Reads go straight to
 * the backing list. Every add, set and remove builds a Modification, asks the tracker to prepare
 * it, changes the backing list, then commits it. If a listener vetoes, the list is left as it was.
 * Incoming proxy nodes are checked for duplicates and unwrapped to raw objects by clean. Outgoing
 * items are handed out as proxies. Insert positions are shifted by the list's start index among
 * the parent's children, and item paths count earlier siblings that share an element name.
 */
package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javassist.util.proxy.Proxy;
import javassist.util.proxy.ProxyFactory;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

public class ListNode <E> 
extends AbstractNode
implements List <E>
{
	/**
	 * Backing list: the very instance held in a field of the parent bean, so every change here is
	 * a change to that bean.
	 */
	private final List <E> list;
	/**
	 * Descriptor of the parent field holding list, found by identity in the constructor; supplies
	 * element names and the start index, and stays null if no field matched.
	 */
	private final TypeDescriptor.ChildList listDescriptor;
	
	/**
	 * Wraps a backing iterator so items come out as proxies and remove is reported as a
	 * DeleteModification around the real removal.
	 */
	private class IteratorHelper implements Iterator <E>
	{
		private final Iterator <E> iterator;
		
		/**
		 * Last raw item returned and its position counted from where iteration began; the index is
		 * -1 before the first step.
		 */
		protected E current;
		protected int currentIndex = -1;
		
		IteratorHelper(Iterator <E> iterator)
		{
			this.iterator = iterator;
		}
		
		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public E next() {
			current = iterator.next();
			currentIndex ++;
			return getProxy(current);
		}

		@Override
		public void remove() {
			// current stays null until next or previous has run, so calling remove before any step
			// fails here.
			if (current == null)
				throw new IllegalStateException("No current item to remove.");
			
			// Built while the item is still in the list; prepare runs before the backing removal,
			// so a vetoing listener stops the removal.
			Modification modification =
					new DeleteModification(getNode(current), current);
			prepare(modification);
			iterator.remove();
			commit(modification);
		}
	}
	
	/**
	 * Adds backward steps, set and add; indexOffset is the start passed to listIterator(int), so
	 * currentIndex counts from there and set adds the offset back to get list positions.
	 */
	private class ListIteratorHelper extends IteratorHelper implements ListIterator <E>
	{
		private final ListIterator <E> iterator;
		private final int indexOffset;
		
		ListIteratorHelper(ListIterator <E> iterator)
		{
			this(iterator, 0);
		}
		
		ListIteratorHelper(ListIterator <E> iterator, int indexOffset)
		{
			super(iterator);
			this.iterator = iterator;
			this.indexOffset = indexOffset;
		}

		@Override
		public E next() {
			E next = super.next();
			// Makes the index relative to the offset, e.g. with offset 2 the first next returns
			// item 2, previousIndex is 2 and currentIndex becomes 0.
			currentIndex = iterator.previousIndex() - indexOffset;
			return next;
		}

		@Override
		public boolean hasPrevious() {
			return iterator.hasPrevious();
		}

		@Override
		public E previous() {
			current = iterator.previous();
			// After previous, nextIndex equals the returned item's index, e.g. stepping back from
			// cursor 3 returns item 2 and nextIndex is 2.
			currentIndex = iterator.nextIndex() - indexOffset;
			return getProxy(current);
		}

		@Override
		public int nextIndex() {
			return iterator.nextIndex();
		}

		@Override
		public int previousIndex() {
			return iterator.previousIndex();
		}

		@Override
		public void set(E e) {
			if (current == null)
				throw new IllegalStateException("No current item to set.");
			
			// Check and unwrap before building the modification, because the backing list stores
			// raw objects, not proxy nodes.
			duplicateCheck(e);
			e = clean(e);
			
			// The path is taken before iterator.set, so it addresses the slot as it stands before
			// the replacement.
			Modification modification =
					new SetModification(
							getNode(current), getXPath(indexOffset + currentIndex), getNode(e));
			prepare(modification);
			iterator.set(e);
			commit(modification);
		}

		@Override
		public void add(E e) {
			duplicateCheck(e);
			e = clean(e);
			
			// Child position is the start index plus the slot the backing iterator inserts into,
			// e.g. start 3 and nextIndex 1 give 4.
			int index = getStartIndex() + iterator.nextIndex();
			Modification modification =
					new InsertModification(parent, index, getNode(e));
			prepare(modification);
			iterator.add(e);
			// Keeps current and currentIndex on the inserted item, which the backing iterator
			// places before its cursor.
			currentIndex ++;
			current = e;
			commit(modification);
		}
	}
	
	/**
	 * Finds which of the parent's list fields holds this list; the parent must be an ElementNode,
	 * and field access errors propagate to the caller.
	 */
	ListNode(AbstractNode parent, List <E> list)
	throws IllegalArgumentException, IllegalAccessException
	{
		super(parent);
		TypeDescriptor.ChildList listDescriptor = null;
		Collection<TypeDescriptor.ChildList> lists = ((ElementNode) parent).getTypeDescriptor().getLists();
		for (TypeDescriptor.ChildList candidate : lists) {
			// Locking on the Field keeps one thread's toggling of the accessible flag from
			// interleaving with another's.
			synchronized (candidate.field) {
				boolean accessible = candidate.field.isAccessible();
				candidate.field.setAccessible(true);
				// Matches by identity: the field whose current value is this exact list instance.
				if (candidate.field.get(parent.getOriginalObject()) == list) {
					listDescriptor = candidate;
					break;
				}
				candidate.field.setAccessible(accessible); 
			}
		}
		this.listDescriptor = listDescriptor;
		this.list = list;
	}
	
	@Override
	public Object getOriginalObject() {
		return list;
	}
	
	@Override
	public int size() {
		return list.size();
	}
	
	@Override
	public boolean isEmpty() {
		return list.isEmpty();
	}
	
	@Override
	public boolean contains(Object o) {
		return list.contains(o);
	}
	
	@Override
	public Iterator<E> iterator() {
		return new IteratorHelper(list.iterator());
	}
	
	@Override
	public Object[] toArray() {
		return list.toArray();
	}
	
	@Override
	public <T> T[] toArray(T[] a) {
		return list.toArray(a);
	}
	
	@Override
	public boolean add(E e) {
		duplicateCheck(e);
		e = clean(e);
		
		// Appending puts the item after all current items, e.g. start index 2 with 3 items gives
		// child position 5.
		int index = getStartIndex() + size();
		Modification modification = new InsertModification(parent, index, getNode(e));
		prepare(modification);
		list.add(e);
		commit(modification);
		return true;
	}

	@Override
	public boolean remove(Object o) {
		// Unwrap first so a proxy argument is looked up through its underlying object; if it is
		// absent, false is returned and no modification is reported.
		o = clean(o);
		
		int index = list.indexOf(o);
		if (index < 0)
			return false;
		
		Modification modification =
				new DeleteModification(getNode(o), o);
		prepare(modification);
		boolean result = list.remove(o);
		commit(modification);
		return result;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		return list.containsAll(c);
	}

	@Override
	public boolean addAll(Collection<? extends E> c) {
		// Delegates to the indexed form, which throws UnsupportedOperationException, so bulk adds
		// are not available.
		return addAll(size(), c);
	}

	@Override
	public void add(int index, E e) {
		duplicateCheck(e);
		e = clean(e);
		
		int absoluteIndex = getStartIndex() + index;
		Modification modification = new InsertModification(parent, absoluteIndex, getNode(e));
		prepare(modification);
		list.add(index, e);
		commit(modification);
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		// Calls remove once per element of c, so each removes at most one occurrence and reports
		// its own modification.
		boolean result = false;
		for (Object e : c) {
			result |= remove(e);
		}
		return result;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		boolean result = false;
		// Removing through the wrapping iterator makes each dropped item report its own
		// DeleteModification.
		for (Iterator <E> i = iterator(); i.hasNext(); ) {
			if (!c.contains(i.next())) {
				result = true;
				i.remove();
			}
		}
		return result;
	}

	@Override
	public void clear() {
		// Empties item by item through the iterator, so every item is reported as deleted.
		for (Iterator <E> i = iterator(); i.hasNext(); ) {
			i.next();
			i.remove();
		}
	}

	@Override
	public E get(int index) {
		// Items are passed through getProxy, as they are by the iterators.
		return getProxy(list.get(index));
	}

	@Override
	public E set(int index, E element) {
		duplicateCheck(element);
		element = clean(element);
		// The old node and path are captured before list.set, while the old item still sits at
		// index.
		Modification modification =
				new SetModification(
						getNode(list.get(index)), getXPath(index), getNode(element));
		prepare(modification);
		E e = list.set(index, element);
		commit(modification);
		return e;
	}

	@Override
	public E remove(int index) {
		// The item is read first so its node can be built before the list changes.
		E e = list.get(index);
		Modification modification =
				new DeleteModification(getNode(e), list.get(index));
		prepare(modification);
		e = list.remove(index);
		commit(modification);
		return e;
	}

	@Override
	public int indexOf(Object o) {
		return list.indexOf(o);
	}

	@Override
	public int lastIndexOf(Object o) {
		return list.lastIndexOf(o);
	}

	@Override
	public ListIterator<E> listIterator() {
		return new ListIteratorHelper(list.listIterator());
	}

	@Override
	public ListIterator<E> listIterator(int index) {
		// Passing index as the offset makes the helper's currentIndex 0 for the first item
		// returned.
		return new ListIteratorHelper(list.listIterator(index), index);
	}

	@Override
	public List<E> subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getXPath() {
		// The list adds no path step of its own; each item appends its element name to the
		// parent's path.
		return parent.getXPath();
	}

	@Override
	public String getXPath(Node child) {
		Object object = child.getOriginalObject();
		return getXPath(object);
	}
	
	/**
	 * Builds parentPath/name[n], where n is one plus the count of earlier items with the same
	 * element name; e.g. items named x, y, x give x[2] for index 2.
	 */
	private String getXPath(int index) {
		Object object   = list.get(index);
		String elementName = getElementName(object);
		int i = 0;
		int elementIndex = 1;
		while (i < index) {
			if (elementName.equals(getElementName(list.get(i ++))))
				elementIndex ++;
		}
		
		return String.format(
				"%s[%d]", getListXPath(object), elementIndex);
	}
	
	private String getXPath(Object object) {
		// Looks the object up with indexOf, i.e. by equals, and throws if it is not in the list.
		int index = list.indexOf(object);
		if (index < 0)
			throw new IllegalArgumentException(
					"object must be in this list");

		return getXPath(index);
	}
	
	private String getListXPath(Object object) {
		String elementName = getElementName(object);
		return String.format(
				"%s%s%s", parent.getXPath(), "/", elementName);
	}
	
	/**
	 * Stands in for an item that has no proxy; it asks the list for its path and element name and
	 * is its own canonical reference.
	 */
	public class ItemNode extends AbstractNode {
		private final ListNode <?> listNode;
		private final Object object;
		
		ItemNode(ListNode <?> listNode, Object object)
		{
			this.listNode = listNode;
			this.object = object;
		}
		
		@Override
		public Object getOriginalObject() {
			return object;
		}

		@Override
		public Node getParent() {
			return listNode;
		}

		@Override
		public String getXPath(Node child) {
			return null;
		}

		@Override
		public Node getCanonicalReference() {
			return this;
		}
		
		@Override
		public String getXPath() {
			return listNode.getXPath(this);
		}
		
		public String getElementName() {
			return listNode.getElementName(object);
		}
	}
	
	/**
	 * A JAXBElement takes its QName local part; any other item takes the name mapped to the first
	 * descriptor class its class is assignable to, or null if none matches.
	 */
	private String getElementName(Object object) {
		if (object instanceof JAXBElement<?>) {
			return ((JAXBElement<?>) object).getName().getLocalPart();
		}
		
		for (Map.Entry<Class <?>, String> entry : listDescriptor.elementNames.entrySet()) {
			if (entry.getKey().isAssignableFrom(object.getClass()))
				return entry.getValue();
		}
		
		return null;
	}
	
	/**
	 * Position of this list's first item among the parent's children, taken from the parent's type
	 * descriptor; an access failure becomes an Error.
	 */
	private int getStartIndex() {
		try {
			return ((ElementNode) parent).getTypeDescriptor().getIndex(
					listDescriptor.field, parent.getOriginalObject());
		} catch (IllegalAccessException e) {
			throw new Error("IllegalAccessException in getStartIndex(): " + e.getMessage(), e);
		}
	}
	
	/**
	 * Turns a proxy node into its underlying object for storage. A proxy not yet tied to a tracker
	 * first gets an ElementNode handler with this list as parent and is cached as that object's
	 * proxy, so later lookups return it. Other values pass through unchanged.
	 */
	private <T> T clean(T t) {
		if (t instanceof Node) {
			Object o = ((Node) t).getOriginalObject();
			if (t instanceof Proxy && ((Node) t).getModificationTracker() == null) {
				((Proxy) t).setHandler(new ElementNode(o, this));
				setProxy(o, t);
			}
			return (T) o;
		}
		else {
			return t;
		}
		
	}
	
	@Override
	public Node getCanonicalReference() {
		return this;
	}
	
	/**
	 * Rejects a proxy node that is already present by identity; raw objects are not checked.
	 */
	private void duplicateCheck(E e) {
		if (!(e instanceof Node))
			return;
		
		for (Object listItem : list) {
			if (e == getNode(listItem)) {
				throw new IllegalArgumentException(
						"This list may not contain duplicate nodes at any time. " +
						"To add this node, either remove it first, or use the original object."
				);
			}
		}
	}
	
	/**
	 * With no tracker attached, prepare and commit do nothing, and changes go through unreported.
	 */
	private void prepare(Modification modification) {
		if (modificationTracker != null) {
			modificationTracker.prepare(this, modification);
		}
	}
	
	private void commit(Modification modification) {
		if (modificationTracker != null) {
			modificationTracker.commit(this, modification);
		}
	}
	
	/**
	 * Uses the cached or newly made proxy; when getProxy returns the object itself, wraps it in a
	 * new ItemNode instead.
	 */
	private Node getNode(Object object) {
		Object proxy = getProxy(object);
		if (proxy != object)
			return (Node) proxy;
		else
			return new ItemNode(this, object);	
	}
	
	@Override
	protected Node createProxy(Object object) {
		if (object instanceof JAXBElement<?>){
			try {
				@SuppressWarnings("unchecked")
				JAXBElement<?> element = (JAXBElement <?>) object;
				ProxyFactory proxyFactory = ProxyMaker.getProxyFactory(object.getClass());
				Class <?>[] paramTypes = new Class <?>[] {
						QName.class, Class.class, Object.class};
				Object[] params = new Object[] {
						element.getName(), element.getDeclaredType(), element.getValue()};
				return (Node) proxyFactory.create(
						paramTypes, params,
						new JAXBElementNode(
								(JAXBElement <?>) object, this));
			} catch (
					NoSuchMethodException
					| IllegalArgumentException
					| InstantiationException
					| IllegalAccessException
					| InvocationTargetException e) {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Available constructors:");
					for (Constructor <?> constructor : object.getClass().getConstructors()) {
						LOGGER.debug("\t{}", constructor);
					}
				}
				throw new IllegalStateException(e);
			}
		}
		else
			return super.createProxy(object);
	}
}
