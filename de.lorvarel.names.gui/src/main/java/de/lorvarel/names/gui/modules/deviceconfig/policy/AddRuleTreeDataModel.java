/*
 * Builds the top level of the add-rule tree once, when the model is constructed, from the fields
 * declared on Configuration. Each field carrying XmlElement or XmlAttribute whose name is not in
 * the dialog's filter set becomes a root element with no parent.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Tree data model of the add rule dialog.
 */
public class AddRuleTreeDataModel {

	private final List<AddRuleTreeModelElement> elements = new ArrayList<AddRuleTreeModelElement>();
	AddRuleDialog addRuleDialog;

	public AddRuleTreeDataModel(AddRuleDialog addRuleDialog) {
		this.addRuleDialog = addRuleDialog;
		// Roots are built here, so the dialog's filter set must already be filled before this
		// model is created.
		createTreeRootElements();
	}

	/**
	 * Create root elements of the tree.
	 */
	private void createTreeRootElements() {
		AddRuleTreeModelElement e;
		Field[] cfgClassFields = Configuration.class.getDeclaredFields();
		for (int i = 0; i < cfgClassFields.length; i++) {
			Field field = cfgClassFields[i];
			if (addRuleDialog.getFilterSet().contains(Helper.getName(field))) {
				continue;
			}
			if (field.getAnnotation(XmlElement.class) != null) {
				e = new AddRuleTreeModelElement(field, null);
				elements.add(e);
			} else if (field.getAnnotation(XmlAttribute.class) != null) {
				e = new AddRuleTreeModelElement(field, null);
				elements.add(e);
			}
		}
	}

	/**
	 * Return root elements of the tree.
	 * 
	 * @return root elements of the tree.
	 */
	public List<AddRuleTreeModelElement> getElements() {
		// Callers get a read-only view; the list is filled only during construction.
		return Collections.unmodifiableList(elements);
	}
}
