/*
 * Shows the rules of one policy in a four-column table that can be sorted by clicking a header.
 * While the session's holder is editable, a context menu lets the user add or remove rules. The
 * constructor builds the edit/commit/cancel head bar, the table and the sort listeners, fills the
 * rows and opens the shell. The head bar calls refreshEditorForEditState after each successful
 * state change, which adds or disposes the context menu. Sorting and removal change the rule list
 * and then rebuild every row from it in list order.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.PolicyRule;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.AbstractPolicyDialog;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Column2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.ColumnEnum2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiHelper2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiUtils2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class EditPolicyDialog extends AbstractPolicyDialog {

    Table tablePolicyRules;
    /**
     * Self reference for the anonymous listeners, which pass it to AddRuleDialog as the owning
     * dialog.
     */
    EditPolicyDialog dialog;
    PolicyTreeModelElement selectedTreeElement;
    Policy policy;

    /**
     * Each cell is written at its constant's ordinal, so the declaration order must match the
     * column positions createTable gives the constants.
     */
    enum PolicyRulesColumn implements ColumnEnum2 {
        Rule(200, Messages.get().EditDialog_Rule),
        Type(160, Messages.get().EditDialog_Type),
        XPath(950, Messages.get().EditDialog_XPath),
        AllowedValue(200, Messages.get().EditDialog_Allowed_values);

        private final Column2 column;

        private PolicyRulesColumn(int width, String columnHeaderName) {
            column = new Column2(width, columnHeaderName);
        }

        @Override
        public Column2 getColumn() {
            return column;
        }
    }

    public EditPolicyDialog(PolicyTreeModelElement selectedTreeModelElement) {
        super(Messages.get().EditDialog_Edit_policy);

        // Skips all widget building when the base dialog reports it is already open; the fields
        // then stay null.
        if (isDialogAlreadyOpen)
            return;

        this.selectedTreeElement = selectedTreeModelElement;
        this.policy = selectedTreeModelElement.getPolicy();
        this.dialog = this;

        // The head bar is added first, above the rule table, and receives this dialog so its
        // buttons can call refreshEditorForEditState.
        new EditPolicyHeadComposite(this, mainComposite, mainComposite.getStyle(),
                null, PolicySessionSingleton.getInstance().getHolder());

        // create content composite
        Composite compositeMain = GuiUtils2.createComposite(mainComposite, 1);
        compositeMain.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // group for policy rules
        Group group = GuiUtils2.createGroup(compositeMain, Messages.get().EditDialog_Policy_rules, 1, 1);
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        tablePolicyRules = this.createTable(group, 500, 1600, 1, PolicyRulesColumn.values());
        tablePolicyRules.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        for (TableColumn column : tablePolicyRules.getColumns()) {
            column.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    final TableColumn column = (TableColumn) e.widget;
                    // UP becomes DOWN, and anything else, including a table never sorted before,
                    // becomes UP.
                    int direction = (tablePolicyRules.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
                    tablePolicyRules.setSortDirection(direction);
                    tablePolicyRules.setSortColumn(column);
                    // The comparator identifies the clicked column by comparing the object stored
                    // under "COL_ENUM" by identity with the enum constants. A column matching none
                    // returns 0 for every pair, and the stable sort leaves the order unchanged.
                    final Object c = column.getData("COL_ENUM");

                    List<PolicyRule> policyRules = policy.getPolicyRules();
                    Collections.sort(policyRules, new Comparator<PolicyRule>() {

                        public int compare(PolicyRule o1, PolicyRule o2) {
                            if (c == PolicyRulesColumn.Rule) {
                                return compare(o1.getName(), o2.getName());
                            } else if (c == PolicyRulesColumn.XPath) {
                                return compare(o1.getxPathExpression(), o2.getxPathExpression());
                            } else if (c == PolicyRulesColumn.AllowedValue) {
                                // The sort key is the last non-null of boolean, text and enum
                                // value, so an enum value wins over text and text over a boolean.
                                // A rule with none of them has a null key and sorts after all
                                // others.
                                String v1 = null;
                                if (o1.getBooleanValue() != null) 
                                    v1 = o1.getBooleanValue().toString();
                                if (o1.getTextValue() != null)
                                    v1 = o1.getTextValue();
                                if (o1.getEnumValue() != null)
                                    v1 = o1.getEnumValue();
                                String v2 = null;
                                if (o2.getBooleanValue() != null) 
                                    v2 = o2.getBooleanValue().toString();
                                if (o2.getTextValue() != null)
                                    v2 = o2.getTextValue();
                                if (o2.getEnumValue() != null)
                                    v2 = o2.getEnumValue();
                                return compare(v1, v2);
                            } else if (c == PolicyRulesColumn.Type) {
                                return compare(o1.getRuleType().name(), o2.getRuleType().name());
                            }
                            return 0;
                        }

                        // Nulls are equal to each other and sort after all values. The direction is
                        // read at compare time and has already been set above.
                        private int compare(String v1, String v2) {
                            if (v1 == null || v2 == null) {
                                return v1 == null ? (v2 == null ? 0 : 1) : -1;
                            }
                            if (tablePolicyRules.getSortDirection() == SWT.UP) {
                                return v1.compareTo(v2);
                            } else {
                                return v1.compareTo(v2) * -1;
                            }
                        }
                    });
                    // Rows are rebuilt from the list that was just sorted.
                    refreshTablePolicyRules();
                }
            });
        }
        // 1510 is the sum of the column widths: 200 + 160 + 950 + 200.
        GuiUtils2.setWidth(mainComposite, 1510, 500);

        refreshTablePolicyRules();

        openShell();
        shell.pack();
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * removeAll drops the old items, then one item is created per rule in list order. With no
     * rules the table is left empty.
     */
    public void refreshTablePolicyRules() {
        tablePolicyRules.removeAll();

        List<PolicyRule> policyRules = policy.getPolicyRules();
        for (PolicyRule modelObj : policyRules) {

            TableItem item = new TableItem(tablePolicyRules, SWT.NONE);

            item.setText(PolicyRulesColumn.Rule.ordinal(), GuiHelper2.verticalAlign(GuiUtils2.getString(modelObj.getName()), 4));
            item.setText(PolicyRulesColumn.Type.ordinal(), GuiHelper2.verticalAlign(GuiUtils2.getString(modelObj.getRuleType()), 4));
            item.setText(PolicyRulesColumn.XPath.ordinal(), GuiHelper2.verticalAlign(GuiUtils2.getString(modelObj.getxPathExpression()), 4));
            // Uses the same precedence as the sort key, but a non-null months value overrides all.
            // For example months 1, days 2 and minutes 30 show as "Months: 1, Days: 2, Min: 30".
            String value = null;
            if (modelObj.getBooleanValue() != null) {
                value = modelObj.getBooleanValue().toString();
            }
            if (modelObj.getTextValue() != null) {
                value = modelObj.getTextValue();
            }
            if (modelObj.getEnumValue() != null) {
                value = modelObj.getEnumValue();
            }
            if (modelObj.getMonths() != null) {
                value = new StringBuilder("Months: ").append(modelObj.getMonths()).append(", Days: ")
                        .append(modelObj.getDays()).append(", Min: ").append(modelObj.getMinutes()).toString();
            }
            item.setText(PolicyRulesColumn.AllowedValue.ordinal(), GuiHelper2.verticalAlign(GuiUtils2.getString(value), 4));

            // Each row carries its PolicyRule, so the remove menu item can take the model object
            // back from the selected row.
            item.setData(modelObj);
        }
    }

    /**
     * Installs a context menu on the table with one entry that opens AddRuleDialog for this dialog
     * and one that removes the selected rule. setMenuEnablement is given the table and the remove
     * item.
     */
    private Menu createPolicyRulesContextMenu(final Table table) {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        MenuItem miNew = new MenuItem(menu, SWT.NONE);
        miNew.setText(Messages.get().EditDialog_Add_new_rule);
        miNew.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                new AddRuleDialog(dialog, table, true);
            }
        });

        final MenuItem miEdit = new MenuItem(menu, SWT.NONE);
        miEdit.setText(Messages.get().EditDialog_Remove);
        miEdit.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Takes only the first selected row, removes its rule from the list by equality
                // with the row's data, then rebuilds the table.
                TableItem item = table.getSelection()[0];
                Object oldObj = item.getData();
                List<PolicyRule> policyRules = policy.getPolicyRules();
                policyRules.remove(oldObj);
                refreshTablePolicyRules();
            }
        });

        setMenuEnablement(table, miEdit, null);

        return menu;
    }

    /**
     * Installs the context menu while the session holder is editable and otherwise disposes any
     * menu still attached, so rules can be added or removed only in edit mode.
     */
    public void addListeners() {
        if (PolicySessionSingleton.getInstance().getHolder().isEditable()) {
            createPolicyRulesContextMenu(tablePolicyRules);
        } else {
            if (tablePolicyRules.getMenu() != null && !tablePolicyRules.getMenu().isDisposed()) {
                tablePolicyRules.getMenu().dispose();
            }
        }
    }

    /**
     * Called by the head bar after edit, commit or rollback succeeds; only the menu follows the
     * new edit state.
     */
    public void refreshEditorForEditState(boolean rollback) {
        addListeners();
    }
}
