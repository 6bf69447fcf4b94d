package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import java.lang.reflect.Field;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The GUI's {@link de.lorvarel.names.tools.Helper} plus what the policy editor needs to walk the
 * JAXB classes of a configuration.
 */
public class Helper extends de.lorvarel.names.tools.Helper {

	/**
	 * JAXB's marker for a name that is not given in the annotation.
	 */
	private static final String JAXB_DEFAULT = "##default";

	private Helper() {
	}

	/**
	 * The XML name of a field: the name of its XmlElement, XmlAttribute or XmlEnumValue
	 * annotation, else the field name.
	 */
	public static String getName(Field field) {
		String name = null;
		XmlElement element = field.getAnnotation(XmlElement.class);
		XmlAttribute attribute = field.getAnnotation(XmlAttribute.class);
		XmlEnumValue enumValue = field.getAnnotation(XmlEnumValue.class);
		if (element != null) {
			name = element.name();
		} else if (attribute != null) {
			name = attribute.name();
		} else if (enumValue != null) {
			name = enumValue.value();
		}
		return ((name == null) || JAXB_DEFAULT.equals(name)) ? field.getName() : name;
	}

	/**
	 * True for types that hold a single value (primitives and their wrappers, String, enums,
	 * big numbers, XML dates), which are leaves of the configuration tree.
	 */
	public static boolean isPrimitiveOrWrapperType(Class<?> type) {
		return type.isPrimitive() || type.isEnum() || (type == String.class) || (type == Boolean.class)
				|| (type == Character.class) || (Number.class.isAssignableFrom(type) && type.getName().startsWith("java."))
				|| XMLGregorianCalendar.class.isAssignableFrom(type);
	}
}
