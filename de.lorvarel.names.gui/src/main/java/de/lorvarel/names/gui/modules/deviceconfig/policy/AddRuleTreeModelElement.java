/*
 * Represents one node of the add-rule tree, tied to a single reflected model field. Its display
 * name comes from the field's XmlElement, XmlAttribute or XmlEnumValue annotation, checked in that
 * order. The node links into the tree by adding itself to its parent's children. Whether it can
 * expand is decided from the field's type alone, which lets the content provider build children
 * lazily.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.dom.deviceconfig.ParameterlessAlarmsType;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.datatype.Duration;

public class AddRuleTreeModelElement {
	private String name;
	private AddRuleTreeModelElement parent;
	private List<AddRuleTreeModelElement> children = new ArrayList<AddRuleTreeModelElement>();
	private boolean isExpanded;
	private Object data;
	Field field;
	
	
	/** is this element part of a list */
	private boolean isListElement;

	public AddRuleTreeModelElement(Field field, AddRuleTreeModelElement parent) {
		super();
		this.field = field;
		XmlElement annoElem = field.getAnnotation(XmlElement.class);
		if (annoElem != null) {
			name = annoElem.name();
		} else {
			XmlAttribute annoAttr = field.getAnnotation(XmlAttribute.class);
			if (annoAttr != null) {
				name = annoAttr.name();
			} else {
				// A field with none of the three annotations leaves name null.
				XmlEnumValue annoEnum = field.getAnnotation(XmlEnumValue.class);
				if (annoEnum != null) {
					name = annoEnum.value();
				}
			}
		}
		this.parent = parent;
		if (parent != null) {
			// Registration happens in the constructor, so every element created with a parent
			// appears in that parent's children list.
			parent.children.add(this);
		}
	}

	public Field getField() {
		return field;
	}
	
	public AddRuleTreeModelElement getParent() {
		return parent;
	}

	public void addChildren(AddRuleTreeModelElement[] childs) {
		for (AddRuleTreeModelElement child : childs) {
			children.add(child);
		}
	}

	
	
	public void setParent(AddRuleTreeModelElement parent) {
		this.parent = parent;
	}



	public Object getParent(Object element) {
		return ((AddRuleTreeModelElement)element).getParent();
	}
	
	public List<AddRuleTreeModelElement> getChildren() {
		return children;
	}

	/**
	 * The checks run in a fixed order. ParameterlessAlarmsType is a leaf, and java.util.List
	 * expands, because the content provider resolves its element type later. After that, types
	 * that Helper judges primitive or wrapper, types with no declared fields, and Duration are
	 * leaves. Every other class expands.
	 */
	public boolean hasChildren() {
		Class<?> type = field.getType();
		String name = type.getName();
		if (field.getType().getName().equals(ParameterlessAlarmsType.class.getName())) {
			return false;
		}
		if (name.equals("java.util.List")) {
			return true;
		}
		if (Helper.isPrimitiveOrWrapperType(type)) {
			return false;
		}
		Field[] fields = type.getDeclaredFields();
		if (fields == null || fields.length == 0) {
			return false;
		}
		if (name.equals(Duration.class.getName())) {
			return false;
		}
		return true;
	}

	public String getName() {
		return name;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	/**
	 * @param data
	 *            the data to store.
	 */
	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * @return the stored data.
	 */
	public Object getData() {
		return data;
	}

	public boolean isListElement() {
		return isListElement;
	}

	public void setListElement(boolean isListElement) {
		this.isListElement = isListElement;
	}

}
