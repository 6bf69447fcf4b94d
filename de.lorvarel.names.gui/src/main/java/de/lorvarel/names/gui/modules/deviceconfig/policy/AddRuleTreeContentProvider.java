/*
 * Supplies the add-rule tree viewer with nodes by reflecting over JAXB-annotated model classes.
 * Root nodes come from the AddRuleTreeDataModel given as viewer input. Children of a node are
 * built on demand from the declared fields of that node's field type. A field typed java.util.List
 * is resolved through a matching generic getter, so the list's element class supplies the
 * children, and these are flagged as list elements. Names in the dialog's filter set are left out
 * at every level below the roots as well.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Helper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AddRuleTreeContentProvider implements ITreeContentProvider {

	AddRuleDialog addRuleDialog;
	public AddRuleTreeContentProvider(AddRuleDialog addRuleDialog) {
		this.addRuleDialog = addRuleDialog;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The viewer input must be an AddRuleTreeDataModel; any other input fails here with a
		// ClassCastException.
		return ((AddRuleTreeDataModel) inputElement).getElements().toArray();
	}

	@Override
	public Object[] getChildren(Object element) {
		ArrayList<Object> arrayList = new ArrayList<Object>();
		AddRuleTreeModelElement parent = (AddRuleTreeModelElement) element;
		AddRuleTreeModelElement elem = null;
		// Children depend on the node's field type, not on any value. Each call builds new
		// AddRuleTreeModelElement objects, and their constructor also appends them to the parent's
		// children list.
		Class<?> fieldType = parent.getField().getType();
		Field[] fields = fieldType.getDeclaredFields();
		// child could also be a List
		// -> String (extra child), others probably own classes
		for (Field field : fields) {
			String typeName = field.getType().getName();
			if (typeName.equals("java.util.List")) {
				String fieldName = field.getName();
				// find the getter of the list to determine its element type
				Method[] declaredMethods = fieldType.getDeclaredMethods();
				// Any declared method is taken as the list getter if its lowercased name starts
				// with "get" plus the lowercased field name and it returns a parameterized type.
				// For a field named rules, getRules() returning List<Rule> qualifies.
				for (Method method : declaredMethods) {
					if (!(method.getName().toLowerCase()
							.startsWith("get" + fieldName.toLowerCase()) && method
							.getGenericReturnType() instanceof ParameterizedType)) {
						continue;
					}
					ParameterizedType genericReturnType = (ParameterizedType) method
							.getGenericReturnType();
					Type[] actualTypeArguments = genericReturnType
							.getActualTypeArguments();
					if (actualTypeArguments == null
							|| actualTypeArguments.length == 0) {
						continue;
					}
					Type typeListParameter = actualTypeArguments[0];
					// Only a plain class argument is used; a wildcard or type variable such as
					// List<? extends X> yields no children from this getter.
					if (!(typeListParameter instanceof Class)) {
						continue;
					}
					Class clazz = (Class) typeListParameter;
					// A list of strings has no sub-fields, so the list field itself becomes the
					// single child, marked as a list element.
					if (clazz.getName().equals(String.class.getName())) {
						elem = new AddRuleTreeModelElement(field, parent);
						elem.setListElement(true);
						arrayList.add(elem);
						continue;
					}
					// Otherwise the annotated fields of the element class become direct children
					// of the list node, with no intermediate node for the list itself.
					for (Field fieldInListParameterClass : clazz.getDeclaredFields()) {
						if (fieldInListParameterClass
								.getAnnotation(XmlElement.class) == null
								&& fieldInListParameterClass
										.getAnnotation(XmlAttribute.class) == null) {
							continue;
						}
						String name = Helper.getName(fieldInListParameterClass);
						if (addRuleDialog.getFilterSet().contains(name)) {
							continue;
						}
						elem = new AddRuleTreeModelElement(fieldInListParameterClass, parent);
						elem.setListElement(true);
						arrayList.add(elem);
					}
				}

			} else {
				if (field.getAnnotation(XmlElement.class) == null
						&& field.getAnnotation(XmlAttribute.class) == null) {
					continue;
				}
				String name = Helper.getName(field);
				if (addRuleDialog.getFilterSet().contains(name)) {
					continue;
				}
				elem = new AddRuleTreeModelElement(field, parent);
				// if parent of new elem is list-elem, set list indicator
				if (elem.getParent() != null && elem.getParent().isListElement()) {
					elem.setListElement(true);
				}
				arrayList.add(elem);
			}
		}
		return arrayList.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return ((AddRuleTreeModelElement) element).getParent();
	}

	@Override
	public boolean hasChildren(Object element) {
		return ((AddRuleTreeModelElement) element).hasChildren();
	}

}
