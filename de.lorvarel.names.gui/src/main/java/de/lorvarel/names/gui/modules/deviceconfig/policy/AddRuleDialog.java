/*
 * Lets the user build one rule for the policy of an EditPolicyDialog. The user picks a
 * configuration element from a tree, chooses a rule type and, for the enter-value type, a value.
 * Tree clicks, tree selection changes and rule type changes all go through selectionChanged. That
 * method calls updateValueGui, which calls createControl to replace the value widget with one
 * suited to the element's field type. On OK, setData reads whichever value widgets are still
 * alive, builds a PolicyRule with an XPath to the element and appends it to the policy. The
 * editor's rule table is then refreshed and the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.ParameterlessAlarmType;
import de.lorvarel.names.dom.deviceconfig.ParameterlessAlarmsType;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.PolicyRule;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.RuleType;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.AbstractPolicyDialog;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiUtils2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class AddRuleDialog extends AbstractPolicyDialog {
	/**
	 * Shows the configuration elements; its first selected element decides the value widget, the
	 * list index option and the XPath of the rule.
	 */
	private TreeViewer treeViewer;

	private Composite borderComposite;
	/**
	 * Hosts the tree inside borderComposite so that a large tree scrolls instead of growing the
	 * dialog.
	 */
	private ScrolledComposite scrolledComposite;

	/**
	 * The combo items come from values() in declaration order, so a constant's ordinal equals its
	 * combo index; updateValueGui, setData and selectionChanged compare getSelectionIndex() with
	 * EnterValue.ordinal(), so reordering the constants changes which index means entering a
	 * value.
	 */
	public static enum RuleTypeOption implements EnumModel {

		MustExist(Messages.get().AddRuleDialog_Must_exist, RuleType.MustExist), MustNotExist(Messages.get().AddRuleDialog_Must_not_exist, RuleType.MustNotExist), EnterValue(
				Messages.get().AddRuleDialog_Enter_value, RuleType.EnterValue);

		private final String text;
		/**
		 * Holds the RuleType that setData casts and stores in the new rule.
		 */
		private final Object model;

		private RuleTypeOption(final String text, final Object model) {
			this.text = text;
			this.model = model;
		}

		/**
		 * @return the model
		 */
		@Override
		public Object getModel() {
			return model;
		}

		/**
		 * @return String
		 */
		@Override
		public String getText() {
			return text;
		}
	}

	/**
	 * Exposed through getMapIdTreeModelElement; nothing in this class fills or reads it.
	 */
	HashMap<String, PolicyTreeModelElement> mapIdTreeModelElement = new HashMap<String, PolicyTreeModelElement>();
	PolicyTreeContentProvider callRoutingTreeContentProvider;

	Text ruleName;
	Combo ruleTypeCombo;
	Policy policy;
	Text textField;

	// Drop-Down
	Combo selectionCombo;
	/**
	 * Position in a list (items "1" to "30"); shown only for list elements, and when visible its
	 * selection is appended to the XPath in brackets.
	 */
	Combo selectionComboListIndex;
	Button checkBox;
	Label valueLabel;
	/**
	 * Holds compositeWithChangingContent2, which is disposed and recreated whenever the value
	 * widget changes, so only the newest value widget stays alive.
	 */
	Composite compositeWithChangingContent;
	Composite compositeWithChangingContent2;
	Composite compositeMain;
	Composite compositeHead;

	/**
	 * Trimmed, non-empty entries of the comma-separated filter message, handed out through
	 * getFilterSet.
	 */
	HashSet<String> filterSet;

	/**
	 * For Interval type
	 */
	Spinner Months;
	/**
	 * Created together only for elements named "Interval", so setData checks Months alone before
	 * reading all three.
	 */
	Spinner Days;
	Spinner Minutes;

	/**
	 * Constructor for Add-Rule-Dialog
	 * @param editor the editor 
	 * @param table the table 
	 * @param isAdd this dialog can open in edit or add Mode
	 */
	public AddRuleDialog(final EditPolicyDialog editor, final Table table, final boolean isAdd) {

		super(Messages.get().AddRuleDialog_Add_rule);

		// When the dialog is already open the constructor stops here, leaving every widget field
		// null, so this instance must not be used further.
		if (isDialogAlreadyOpen) {
			return;
		}

		String filter = FilterMessages.get().PolicyRule_filter;

		// Example: "a,b ,,c" splits into "a", "b ", "" and "c"; the empty entry is skipped and "b
		// " is trimmed, giving {a, b, c}.
		final String[] split = filter.trim().split(",");

		filterSet = new HashSet<String>();

		for (String string : split) {
			if (string == null || string.length() == 0) {
				continue;
			}

			filterSet.add(string.trim());
		}

		this.policy = editor.getPolicy();

		this.compositeMain = GuiUtils2.createComposite(this.mainComposite, 1);
		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		this.compositeMain.setLayoutData(gridData);

		this.compositeHead = GuiUtils2.createComposite(this.compositeMain, 4);

		this.ruleName = GuiUtils2.createText(this.compositeHead, Messages.get().AddRuleDialog_Rule_name, null);

		// Created with a label but hidden until a list element is selected; the label is hidden
		// separately because it is a separate widget.
		this.selectionComboListIndex = GuiUtils2.createCombo(this.compositeHead, "Index", true);
		GuiUtils2.getLabel(this.selectionComboListIndex).setVisible(false);
		this.selectionComboListIndex.setVisible(false);
		this.selectionComboListIndex.select(0);

		this.ruleTypeCombo = GuiUtils2.createCombo(this.compositeHead, Messages.get().AddRuleDialog_Rule_type, true);
		this.valueLabel = GuiUtils2.createDescriptionLabel(this.compositeHead, Messages.get().AddRuleDialog_Value);
		this.compositeWithChangingContent = GuiUtils2.createComposite(this.compositeHead, 1);

		this.compositeWithChangingContent2 = GuiUtils2.createComposite(this.compositeWithChangingContent, 1);

		this.valueLabel.setVisible(false);

		GuiUtils2.setMargin(this.compositeWithChangingContent, 0);
		GuiUtils2.setMargin(this.compositeWithChangingContent2, 0);

		this.ruleTypeCombo.setItems(GuiUtils2.getItems(RuleTypeOption.values()));
		this.ruleTypeCombo.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent e) {
				selectionChanged();
			}
		});

		// A programmatic select sends no selection event in SWT, so the value input stays hidden
		// until a tree element is selected.
		this.ruleTypeCombo.select(RuleTypeOption.EnterValue.ordinal());

		this.borderComposite = new Composite(this.compositeMain, SWT.NONE);
		final GridLayout layout = new GridLayout(4, false);
		this.borderComposite.setLayout(layout);
		final GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		this.borderComposite.setLayoutData(layoutData);

		this.scrolledComposite = createScrolledComposite();

		final Composite compositeSwitchable = GuiUtils2.createComposite(this.scrolledComposite, 4, 4);
		// Gives the scrolled content a fixed size, which sets the scroll range of the
		// ScrolledComposite.
		compositeSwitchable.setSize(1000, 1000);

		this.treeViewer = createTree(compositeSwitchable);

		this.scrolledComposite.setContent(compositeSwitchable);
		this.borderComposite.layout();
		this.borderComposite.update();

		createOKCancelButtons();

		// setData must run before the table refresh so the new rule appears, and before the shell
		// is disposed because it reads the value widgets.
		this.okButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(final SelectionEvent e) {
				setData();
				editor.refreshTablePolicyRules();
				shell.dispose();
			}
		});

		// Value widgets of different widths are swapped in the head row, so it is repacked on
		// every resize.
		shell.addControlListener(new ControlListener() {

			@Override
			public void controlResized(final ControlEvent e) {
				compositeHead.pack(true);
			}

			@Override
			public void controlMoved(final ControlEvent e) {
			}
		});

		GuiUtils2.setWidth(this.mainComposite, 900, 500);
		openShell();
		shell.pack();
	}

	/**
	 * 
	 * @return HashSet
	 */
	public HashSet<String> getFilterSet() {
		return filterSet;
	}

	/**
	 * Shows or hides the value input depending on the rule type and the tree selection.
	 */
	protected void updateValueGui() {
		// Visible only when the rule type is EnterValue and a tree element is selected; any other
		// case removes the value widget.
		boolean isVisible = false;

		if (ruleTypeCombo.getSelectionIndex() == RuleTypeOption.EnterValue.ordinal()) {
			if (getSelectedTreeElement() != null) {
				isVisible = true;
			} else {
				isVisible = false;
			}
		} else {
			isVisible = false;
		}

		Control control = null;

		if (isVisible) {
			control = createControl();
		} else {
			// Without a value widget the index combo can still be shown, so a must-exist or
			// must-not-exist rule on a list element can target one position.
			disposeControl(compositeWithChangingContent2);
			final boolean isListElement = getSelectedTreeElement() != null && isListElement(getSelectedTreeElement());
			GuiUtils2.getLabel(this.selectionComboListIndex).setVisible(isListElement);
			this.selectionComboListIndex.setVisible(isListElement);
		}

		// createControl returns null when nothing is selected.
		if (control != null && !control.isDisposed()) {
			control.setVisible(isVisible);
		}

		valueLabel.setVisible(isVisible);
		compositeHead.pack(true);
	}

	/**
	 * Creates the value input control for the selected tree element.
	 * @return Control
	 */
	protected Control createControl() {

		final AddRuleTreeModelElement selectedTreeElement = getSelectedTreeElement();
		if (selectedTreeElement == null) {
			return null;
		}

		// Disposing the holder also disposes textField, selectionCombo, checkBox or the spinners
		// made earlier; the fields keep pointing at them, which is why readers check isDisposed().
		disposeControl(compositeWithChangingContent2);

		compositeWithChangingContent2 = GuiUtils2.createComposite(compositeWithChangingContent, 1);
		GuiUtils2.setMargin(compositeWithChangingContent2, 0);

		final boolean isListElement = isListElement(selectedTreeElement);

		GuiUtils2.getLabel(this.selectionComboListIndex).setVisible(isListElement);
		this.selectionComboListIndex.setVisible(isListElement);
		this.selectionComboListIndex.select(0);

		Control c;
		// Enum fields and the alarm list type get a drop-down whose items selectionChanged fills
		// later; an element named "Interval" gets three spinners from 0 to 99999; Flag or
		// primitive boolean fields get a checkbox; everything else gets a text field.
		if (selectedTreeElement.getField().getType().isEnum()
				|| selectedTreeElement.getField().getType().getName().equals(ParameterlessAlarmsType.class.getName())) {
			this.selectionCombo = GuiUtils2.createComboWithoutLabel(compositeWithChangingContent2, true);
			c = this.selectionCombo;
		} else if (selectedTreeElement.getName().equals("Interval")) {

			final Composite intervalGroup = GuiUtils2.createComposite(compositeWithChangingContent2, 6, 1);
			GuiUtils2.setMargin(intervalGroup, 0);

			Months = GuiUtils2.createSpinner(intervalGroup, "Months", 0, 99999, 0);
			Days = GuiUtils2.createSpinner(intervalGroup, "Days", 0, 99999, 0);
			Minutes = GuiUtils2.createSpinner(intervalGroup, "Minutes", 0, 99999, 0);
			c = intervalGroup;

		} else if (selectedTreeElement.getField().getType().getName().equals(Flag.class.getName())
				|| (selectedTreeElement.getField().getType().isPrimitive() && selectedTreeElement.getField().getType().getSimpleName()
						.equals(Boolean.class.getSimpleName().toLowerCase()))) {
			this.checkBox = GuiUtils2.createCheckBox(compositeWithChangingContent2, "", false);
			c = this.checkBox;

		} else {
			this.textField = GuiUtils2.createTextWithoutLabel(compositeWithChangingContent2, null);
			c = this.textField;
		}

		// layout(true) drops cached sizes so the newly created widget is measured before the head
		// is laid out again.
		compositeWithChangingContent.layout(true);
		compositeWithChangingContent.update();

		compositeHead.layout(true);
		compositeHead.update();

		return c;
	}

	/**
	 * Besides elements flagged as list elements, the DialingCodes element and alarm-list fields
	 * also get the index combo.
	 */
	private boolean isListElement(final AddRuleTreeModelElement selectedTreeElement) {
		return selectedTreeElement.isListElement() || "DialingCodes".equals(selectedTreeElement.getName())
				|| selectedTreeElement.getField().getType().getName().equals(ParameterlessAlarmsType.class.getName());
	}

	/**
	 * Disposes the control if it is not already disposed
	 * @param control the control as parameter
	 */
	private void disposeControl(final Control control) {
		if (control != null && !control.isDisposed()) {
			control.dispose();
		}
	}

	/**
	 * Sets the data
	 */
	public void setData() {
		// The rule is appended whatever the selection; with no tree element selected its XPath is
		// null.
		final List<PolicyRule> policyRules = policy.getPolicyRules();

		final PolicyRule policyRule = new PolicyRule(ruleName.getText());

		RuleTypeOption selectedEnum = GuiUtils2.getSelectedEnum(this.ruleTypeCombo, RuleTypeOption.values());
		if (selectedEnum != null) {
			policyRule.setRuleType((RuleType) selectedEnum.getModel());
		}

		policyRule.setxPathExpression(getXPathExpression());

		// Values are read only for EnterValue; since createControl disposes older widgets, at most
		// one kind of value widget is still alive here.
		if (ruleTypeCombo.getSelectionIndex() == RuleTypeOption.EnterValue.ordinal()) {
			if (textField != null && !textField.isDisposed()) {
				policyRule.setTextValue(textField.getText());
			}

			if (selectionCombo != null && !selectionCombo.isDisposed() && selectionCombo.getSelectionIndex() != -1) {
				policyRule.setEnumValue(selectionCombo.getItem(selectionCombo.getSelectionIndex()));
			}

			if (checkBox != null && !checkBox.isDisposed()) {
				policyRule.setBooleanValue(checkBox.getSelection());
			}

			if (Months != null && !Months.isDisposed()) {
				policyRule.setDurationValue(Months.getSelection(), Days.getSelection(), Minutes.getSelection());
			}
		}

		policyRules.add(policyRule);
	}

	/**
	 * Creates the xpath expression
	 * @return String 
	 */
	private String getXPathExpression() {
		final AddRuleTreeModelElement selectedTreeElement = getSelectedTreeElement();
		if (selectedTreeElement == null) {
			return null;
		}

		// Walks from the selected element up to the root, then reverses the list so the path reads
		// from root to leaf.
		AddRuleTreeModelElement parent = selectedTreeElement;
		final ArrayList<AddRuleTreeModelElement> parentPath = new ArrayList<AddRuleTreeModelElement>();
		parentPath.add(parent);
		while (parent.getParent() != null) {
			parent = parent.getParent();
			parentPath.add(parent);
		}

		Collections.reverse(parentPath);

		// Example: with root element name "root", path A then selected B and visible index 3, the
		// result is "/root/A/B[3]".
		String xpath = "/" + Configuration.class.getAnnotation(XmlRootElement.class).name() + "/";
		for (final AddRuleTreeModelElement e : parentPath) {
			if (selectedTreeElement != e) {
				xpath += e.getName() + "/";
			} else {
				xpath += e.getName();
			}
		}

		if (selectionComboListIndex.isVisible() && selectionComboListIndex.getSelectionIndex() != -1) {
			xpath += "[" + selectionComboListIndex.getItem(selectionComboListIndex.getSelectionIndex()) + "]";
		}

		return xpath;
	}

	/**
	 * Returns the map from id to tree model element.
	 * @return HashMap 
	 */
	public HashMap<String, PolicyTreeModelElement> getMapIdTreeModelElement() {
		return mapIdTreeModelElement;
	}

	/**
	 * Creates scrolledComposite.
	 * @return ScrolledComposite
	 */
	private ScrolledComposite createScrolledComposite() {

		final ScrolledComposite scrolledComposite = new ScrolledComposite(this.borderComposite, SWT.H_SCROLL | SWT.V_SCROLL);
		// Keeps both scrollbars visible.
		scrolledComposite.setAlwaysShowScrollBars(true);
		scrolledComposite.setBackground(this.borderComposite.getBackground());

		final GridLayout layout = new GridLayout(4, false);
		scrolledComposite.setLayout(layout);
		final GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1);
		scrolledComposite.setLayoutData(layoutData);

		return scrolledComposite;
	}

	/**
	 * Creates the tree.
	 * @param parent the parent composite
	 * @return TreeViewer
	 */
	private TreeViewer createTree(final Composite parent) {

		final GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

		final TreeViewer treeViewer = new TreeViewer(parent);
		treeViewer.getTree().setLayout(new GridLayout());
		treeViewer.getTree().setLayoutData(gridData);

		treeViewer.setContentProvider(new AddRuleTreeContentProvider(this));
		treeViewer.setLabelProvider(new AddRuleTreeLabelProvider(this));

		treeViewer.setInput(new AddRuleTreeDataModel(this));

		// A left-button release reruns selectionChanged even when the clicked element is already
		// selected, so the value widget is rebuilt; together with the selection listener it can
		// run twice for one click.
		treeViewer.getTree().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseUp(final MouseEvent e) {
				if (e.button == 1) {
					selectionChanged();
				}
			}
		});

		treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				AddRuleDialog.this.selectionChanged();
			}
		});

		// Expanding a node changes the tree's size, so the surrounding composite is laid out
		// again.
		treeViewer.getTree().addTreeListener(new TreeAdapter() {

			@Override
			public void treeExpanded(final TreeEvent e) {
				borderComposite.layout();
				borderComposite.update();
			}
		});

		return treeViewer;
	}

	/**
	 * Updates the value controls for the current rule type and tree selection.
	 */
	public void selectionChanged() {
		// Exceptions, for example from reflection on field types, are printed instead of escaping
		// into the SWT listener that called this.
		try {
			final AddRuleTreeModelElement selectedTreeElement = getSelectedTreeElement();

			if (selectedTreeElement == null) {
				return;
			}

			updateValueGui();
			// Elements with children are containers, so the rule type and the value widgets are
			// disabled; DialingCodes is treated as a leaf although it has children.
			boolean hasChildren = selectedTreeElement.hasChildren();

			if ("DialingCodes".equals(selectedTreeElement.getName())) {
				hasChildren = false;
			}

			this.ruleTypeCombo.setEnabled(!hasChildren);
			if (textField != null && !textField.isDisposed()) {
				textField.setEnabled(!hasChildren);
			}

			if (checkBox != null && !checkBox.isDisposed()) {
				checkBox.setEnabled(!hasChildren);
			}

			if (this.selectionComboListIndex.isVisible()) {
				this.selectionComboListIndex.setEnabled(!hasChildren);
			}

			if (this.selectionCombo != null && !this.selectionCombo.isDisposed()) {
				this.selectionCombo.setEnabled(!hasChildren);
			}

			// getFields() returns the public fields, which for an enum include its constants; each
			// item is the XmlEnumValue value if present, otherwise the constant's name; the alarm
			// list type takes its items from ParameterlessAlarmType.
			Field[] enumfields = null;
			if (selectedTreeElement.getField().getType().getName().equals(ParameterlessAlarmsType.class.getName())) {
				enumfields = ParameterlessAlarmType.class.getFields();
			} else if (selectedTreeElement.getField().getType().isEnum()) {

				final Class<?> type = selectedTreeElement.getField().getType();
				enumfields = type.getFields();
			}

			if (enumfields != null) {

				final List<String> values = new ArrayList<String>();
				for (final Field f : enumfields) {
					XmlEnumValue annoAttr = f.getAnnotation(XmlEnumValue.class);

					if (annoAttr != null) {
						String value2 = annoAttr.value();
						values.add(value2);
					} else {
						values.add(f.getName());
					}
				}

				// Items are set only when createControl has just built a live drop-down.
				if (this.selectionCombo != null && !this.selectionCombo.isDisposed()) {
					this.selectionCombo.setItems(values.toArray(new String[values.size()]));
				}
			}

			if (this.selectionComboListIndex != null && !this.selectionComboListIndex.isDisposed()) {
				// Builds the items "1" to "30" (i = 1 goes into slot 0) and selects "1" again, so
				// any chosen index is reset on every selection change.
				final String[] listIndexValues = new String[30];

				for (int i = 1; i <= 30; i++) {
					listIndexValues[i - 1] = "" + i;
				}

				this.selectionComboListIndex.setItems(listIndexValues);
				this.selectionComboListIndex.select(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the selected treeElement.
	 * @return the selected tree element as model
	 */
	protected AddRuleTreeModelElement getSelectedTreeElement() {
		// Returns null for an empty selection; the tree can hold several selected elements, but
		// only the first one counts.
		if (this.treeViewer.getSelection().isEmpty()) {
			return null;
		}

		final TreeSelection selection = (TreeSelection) treeViewer.getSelection();
		final AddRuleTreeModelElement firstElement = (AddRuleTreeModelElement) selection.getFirstElement();
		return firstElement;
	}

	/**
	 * Returns the (tree) viewer.
	 * @return the TreeViewer
	 */
	public TreeViewer getTreeViewer() {
		return this.treeViewer;
	}
}
