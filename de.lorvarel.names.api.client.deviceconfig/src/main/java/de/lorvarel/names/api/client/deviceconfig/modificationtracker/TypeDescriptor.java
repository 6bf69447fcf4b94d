package de.lorvarel.names.api.client.deviceconfig.modificationtracker;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class describes a XmlType class. It also provides functionality to find getters for setters and vice versa.
 * 
 */
public class TypeDescriptor {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(TypeDescriptor.class);

	/**
	 * Static cache for type descriptors - maps {@link Class} objects to {@link TypeDescriptor} objects.
	 */
	private static final Map<Class<?>, SoftReference<TypeDescriptor>> TYPE_DESCRIPTORS = new IdentityHashMap<>();

	/**
	 * Type for which this {@link TypeDescriptor} describes.
	 */
	private final Class<?> clazz;

	/**
	 * The element name specified by {@link XmlRootElement} annotation in the annotated class. If the class is not
	 * annotated by the aforementioned annotation then it is <code>null</code>.
	 */
	private final String rootElementName;

	/**
	 * List of all fields of the class that describe children.
	 */
	private final List<Field> fields = new ArrayList<>();

	/**
	 * Map of all fields of type {@link List}.
	 */
	private final Map<String, ChildList> lists = new HashMap<>();

	/**
	 * Map of all properties of the class.
	 */
	private final Map<String, Child> children = new HashMap<>();

	/**
	 * Map of all children by their setter methods.
	 */
	private final Map<Method, Child> childrenBySetter = new HashMap<>();

	/**
	 * Map of all children by their getter methods.
	 */
	private final Map<Method, Child> childrenByGetter = new HashMap<>();

	/**
	 * Map of all children by their class.
	 */
	private final Map<Class<?>, List<Child>> childrenByClass = new HashMap<>();

	/**
	 * Maps setters to their getters.
	 */
	private final Map<Method, Method> gettersBySetter = new ConcurrentHashMap<>();

	/**
	 * This class describes a single child of an object - used by {@link TypeDescriptor} to store information about
	 * class' properties.
	 * 
	 */
	public class Child {
		Field field;
		String name;
		Class<?> clazz;
		Method getter;
		Method setter;
	}

	/**
	 * Subclass of {@link Child} used to describe children represented by {@link XmlElement} annotated field.
	 * 
	 */
	public class Element extends Child {

		boolean xmlType;

	}

	/**
	 * Subclass of {@link Child} used to describe children represented by {@link XmlAttribute} annotated field.
	 * 
	 */
	public class Attribute extends Child {
		public Attribute() {

		}
	}

	/**
	 * Subclass of {@link Child} used to describe children represented by {@link XmlValue} annotated field.
	 * 
	 */
	public class Text extends Child {
		public Text() {

		}
	}

	/**
	 * Subclass of {@link Child} used to describe children represented by a field of type {@link List}.
	 * 
	 */
	public class ChildList extends Child {

		Map<Class<?>, String> elementNames = new HashMap<>();

	}

	public TypeDescriptor(final Class<?> clazz) {
		this.clazz = clazz;
		final XmlRootElement xmlRootElement = clazz.getAnnotation(XmlRootElement.class);
		if (xmlRootElement == null) {
			this.rootElementName = null;
		} else {
			// "##default" is the JAXB marker for an unset name; the simple class name is used
			// instead.
			this.rootElementName = "##default".equals(xmlRootElement.name()) ? clazz.getSimpleName()
					: xmlRootElement.name();
		}
		// Superclass fields come first (see getAllFields), and that order fixes the indices
		// computed by getIndex.
		for (final Field field : getAllFields(clazz)) {
			if (List.class.isAssignableFrom(field.getType())) {
				final ChildList childList = new ChildList();
				childList.field = field;
				// Attention! There is a list name in name
				childList.name = field.getName().toLowerCase();
				childList.clazz = field.getType();
				final XmlElements xmlElements = field.getAnnotation(XmlElements.class);
				if (xmlElements != null) {
					for (final XmlElement xmlElement : xmlElements.value()) {
						childList.elementNames.put(xmlElement.type(), xmlElement.name());
					}
				} else {
					final XmlElement xmlElement = field.getAnnotation(XmlElement.class);
					if (xmlElement != null) {
						// XmlElement.DEFAULT means no explicit type, so the list's single generic
						// type argument is used. For a raw List, no element name is recorded.
						if (xmlElement.type() == null || xmlElement.type().equals(XmlElement.DEFAULT.class)) {
							final Type genericType = field.getGenericType();
							if (genericType instanceof ParameterizedType) {
								final Type[] parameterTypes = ((ParameterizedType) genericType)
										.getActualTypeArguments();
								if (parameterTypes.length == 1) {
									childList.elementNames.put((Class<?>) parameterTypes[0], xmlElement.name());
								}
							}
						} else {
							childList.elementNames.put(xmlElement.type(), xmlElement.name());
						}
					}
				}
				this.fields.add(field);
				this.children.put(childList.name, childList);
				this.lists.put(childList.name, childList);
			} else {
				final XmlElement xmlElement = field.getAnnotation(XmlElement.class);
				final XmlAttribute xmlAttribute = field.getAnnotation(XmlAttribute.class);
				final XmlValue xmlValue = field.getAnnotation(XmlValue.class);
				Child child = null;
				if (xmlElement != null) {
					child = new Element();
					child.name = "##default".equals(xmlElement.name()) ? field.getName() : xmlElement.name();
					((Element) child).xmlType = (field.getType().getAnnotation(XmlType.class) != null);
				} else if (xmlAttribute != null) {
					child = new Attribute();
					child.name = "##default".equals(xmlAttribute.name()) ? field.getName() : xmlAttribute.name();
				} else if (xmlValue != null) {
					child = new Text();
					child.name = field.getName();
				}
				if (child != null) {
					child.field = field;
					child.clazz = field.getType();
					this.fields.add(field);
					// Keys are lower-cased for case-insensitive matching against getX/setX/isX
					// names. The field name is always a key.
					this.children.put(field.getName().toLowerCase(), child);
					if (!child.name.toLowerCase().equals(field.getName().toLowerCase())) {
						// When the XML name differs, the same Child is also stored under it, so
						// getChildren() can show one child under two keys.
						this.children.put(child.name.toLowerCase(), child);
					}
					List<Child> childrenByClassList = this.childrenByClass.get(child.clazz);
					if (childrenByClassList == null) {
						childrenByClassList = new ArrayList<>();
						this.childrenByClass.put(child.clazz, childrenByClassList);
					}
					childrenByClassList.add(child);
				}
			}
		}
		for (final Method method : getAllMethods(clazz)) {
			final String methodName = method.getName();
			if (methodName.startsWith("get") || methodName.startsWith("is")) {
				String propertyName;
				if (methodName.startsWith("is")) {
					propertyName = methodName.substring(2).toLowerCase();
				} else {
					propertyName = methodName.substring(3).toLowerCase();
				}
				Child child = this.children.get(propertyName);
				if (child == null) {
					// Lets a getter match a field named with a leading underscore. Example:
					// getValue finds field "_value".
					child = this.children.get("_" + propertyName);
				}
				ChildList childList = this.lists.get(propertyName);
				if (childList == null) {
					childList = this.lists.get("_" + propertyName);
				}
				if (child != null) {
					child.getter = method;
					this.childrenByGetter.put(method, child);
				} else if (childList != null) {
					childList.getter = method;
				} else {
					LOGGER.debug("No child found for getter {}, property {}", method, propertyName);
				}
			} else if (methodName.startsWith("set")) {
				// Unlike getters, setters are not tried with the "_" prefix.
				final Child child = this.children.get(methodName.substring(3).toLowerCase());
				if (child != null) {
					child.setter = method;
					this.childrenBySetter.put(method, child);
				} else {
					LOGGER.debug("No child found for setter {}, property {}", method, methodName.substring(3));
				}
			}
		}
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("TypeDescriptor for type {}:", clazz);
			for (final Map.Entry<String, Child> entry : this.children.entrySet()) {
				final Child c = entry.getValue();
				LOGGER.trace("\t[{}] => field [{}], getter [{}], setter [{}]", entry.getKey(), c.field, c.getter,
						c.setter);
			}
		}
	}

	public static TypeDescriptor getTypeDescriptor(final Class<?> clazz) {
		TypeDescriptor typeDescriptor = null;
		// Lookup and construction run under one lock, so concurrent callers share one descriptor
		// per class. Soft references let the GC drop descriptors under memory pressure; they are
		// rebuilt on the next call.
		synchronized (TYPE_DESCRIPTORS) {
			final SoftReference<TypeDescriptor> ref = TYPE_DESCRIPTORS.get(clazz);
			if (ref != null) {
				typeDescriptor = ref.get();
			}
			if (typeDescriptor == null) {
				if (clazz.getAnnotation(XmlType.class) != null) {
					typeDescriptor = new TypeDescriptor(clazz);
					TYPE_DESCRIPTORS.put(clazz, new SoftReference<>(typeDescriptor));
				} else {
					// Classes without @XmlType get no descriptor and are never cached.
					return null;
				}
			}
		}
		return typeDescriptor;
	}

	public Class<?> getDescribedType() {
		return this.clazz;
	}

	public Map<String, Child> getChildren() {
		return Collections.unmodifiableMap(this.children);
	}

	public List<Child> getChildrenByClass(final Class<?> clazz) {
		final List<Child> list = new LinkedList<>();
		for (final Map.Entry<Class<?>, List<Child>> entry : this.childrenByClass.entrySet()) {
			// Also matches entries whose declared type is a supertype or interface of the given
			// class.
			if (entry.getKey().isAssignableFrom(clazz)) {
				list.addAll(entry.getValue());
			}
		}
		return list;
	}

	/**
	 * Tries, in order, the cache, the setter map, a lookup by property name and finally public
	 * get/is methods. Only found getters are cached.
	 */
	public Method getterForSetter(final Method setter) {
		Method getter = this.gettersBySetter.get(setter);
		if (getter != null) {
			return getter;
		}
		Child child = this.childrenBySetter.get(setter);
		if (child != null) {
			if (child.getter != null) {
				this.gettersBySetter.put(setter, child.getter);
				return child.getter;
			}
			LOGGER.debug("Child {} has null getter.", child.name);
		}
		// Assumes the method name starts with "set"; the case is kept, so setFoo leads to getFoo
		// and then isFoo.
		final String propertyName = setter.getName().substring(3);
		if (child == null) {
			LOGGER.debug("No child found for setter {}, trying search for property name {}", setter, propertyName);
			child = this.children.get(propertyName.toLowerCase());
			if (child != null) {
				LOGGER.debug("Found child by property name, setter in child is set to {}", child.setter);
				if (child.getter != null) {
					this.gettersBySetter.put(setter, child.getter);
					return child.getter;
				}
				LOGGER.debug("Child {} has null getter.", child.name);
			}
		}
		try {
			// getMethod finds only public methods, including inherited ones.
			getter = this.clazz.getMethod("get" + propertyName);
		} catch (NoSuchMethodException | SecurityException e) {
			try {
				getter = this.clazz.getMethod("is" + propertyName);
			} catch (NoSuchMethodException | SecurityException e1) {
				return null;
			}
		}
		if (getter != null) {
			this.gettersBySetter.put(setter, getter);
		}
		return getter;

	}

	/**
	 * Returns the xml root element name specified by the {@link XmlRootElement} annotation if present, <code>null
	 * </code> otherwise.
	 * 
	 * @return
	 */
	public String getRootElementName() {
		return this.rootElementName;
	}

	/**
	 * Returns the {@link Child} matching the specified method or <code>null</code> if the method is not a setter of any
	 * known child.
	 * 
	 * @param setter
	 * @return
	 */
	public Child getChildBySetter(final Method setter) {
		return this.childrenBySetter.get(setter);

	}

	/**
	 * Returns the {@link Child} matching the specified method or <code>null</code> if the method is not a getter of any
	 * known child.
	 * 
	 * @param getter
	 * @return
	 */
	public Child getChildByGetter(final Method getter) {
		return this.childrenByGetter.get(getter);
	}

	/**
	 * Returns the lists.
	 * 
	 * @return
	 */
	public Collection<ChildList> getLists() {
		return Collections.unmodifiableCollection(this.lists.values());
	}

	public ChildList getList(final String name) {
		if (name == null) {
			return null;
		}
		return this.lists.get(name.toLowerCase());
	}

	/**
	 * Returns the index of the specified field within an object tree (parents being first, children last) of the given
	 * object.
	 * 
	 * @param searchField
	 * @param object
	 * @return
	 */
	public int getIndex(final Field searchField, final Object object) throws IllegalAccessException {
		// The class must match exactly; an instance of a subclass is rejected.
		if (object == null || !object.getClass().equals(this.clazz)) {
			throw new IllegalArgumentException("object must be an instance of " + this.clazz.getName() + " (object == "
					+ object + ")");
		}
		// Counting starts at 1. Each non-null field before the searched one adds 1, and each list
		// adds its size. Example: a non-null field, then a list with 3 entries, then the searched
		// field gives 1 + 1 + 3 = 5.
		int index = 1;
		for (final Field field : this.fields) {
			if (field.equals(searchField)) {
				return index;
			} else {
				if (List.class.isAssignableFrom(field.getType())) {
					// The accessibility flag is restored after the read, so other reflective users
					// see it unchanged.
					List<?> list;
					synchronized (field) {
						final boolean accessible = field.isAccessible();
						field.setAccessible(true);
						list = (List<?>) field.get(object);
						field.setAccessible(accessible);
					}
					if (list != null) {
						index = index + list.size();
					}
				} else {
					synchronized (field) {
						final boolean accessible = field.isAccessible();
						field.setAccessible(true);
						try {
							if (field.get(object) != null) {
								index++;
							}
						} finally {
							field.setAccessible(accessible);
						}
					}
				}
			}
		}
		// Reached only when searchField is not among the described fields.
		return -1;
	}

	private static List<Field> getAllFields(final Class<?> clazz) {
		final List<Field> fields = new ArrayList<>();
		// Recursion stops before Object, so Object's fields are never included.
		if (!clazz.getSuperclass().equals(Object.class)) {
			fields.addAll(getAllFields(clazz.getSuperclass()));
		}
		for (final Field field : clazz.getDeclaredFields()) {
			fields.add(field);
		}
		return fields;
	}

	private static List<Method> getAllMethods(final Class<?> clazz) {
		final List<Method> methods = new ArrayList<>();
		if (!clazz.getSuperclass().equals(Object.class)) {
			methods.addAll(getAllMethods(clazz.getSuperclass()));
		}
		for (final Method method : clazz.getDeclaredMethods()) {
			methods.add(method);
		}
		return methods;
	}

}
