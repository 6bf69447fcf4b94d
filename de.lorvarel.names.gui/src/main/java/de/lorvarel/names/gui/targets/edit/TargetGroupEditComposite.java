/*
 * Builds the form for renaming a target group and changing its members, or for assembling a new
 * group when none is given. A GatewayTableService shows the members and receives drops through
 * addTarget. For an existing group, each add or remove goes to the target service right away; for
 * a new group, members are kept in a local list that a refresh callback updates through the
 * service. A context menu removes selected rows, asking for confirmation only when the group
 * exists. commit saves the name and, for a new group, creates it and then adds the collected
 * members.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.dnd.DropTargetTable;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.TargetGroupNameRule;
import de.lorvarel.names.gui.targets.GatewayTableService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetGroupEditComposite extends Composite implements DropTargetTable, GuiHelper.CommitDialog {
    private static final Logger logger = LoggerFactory.getLogger(TargetGroupEditComposite.class);
    private static final Color BACKGROUND_COLOR = DialogFactory.BACKGROUND_INPUT;

    /**
     * Membership of a group not yet created; addTarget, removeSelectedTargets and the refresh
     * callback read and write it only when targetGroup is null.
     */
    private final List<Target> members = new LinkedList<Target>();
    private final GatewayTableService gatewayTableService;

    private final TargetGroup targetGroup;
    private final Text name;

    private final Button ok;



    public TargetGroupEditComposite(Composite parent, final int style, TargetGroup targetGroup) {
        super(parent, style);

        // Null means a new group, which routes membership changes to members instead of the
        // service.
        this.targetGroup = targetGroup;

        final GridLayout layout = new GridLayout(3, false);
        layout.horizontalSpacing = 30;

        setLayout(layout);
        ElementFactory.setGridLayoutMargin(this, 50, 20);
        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        final String targetGroupName = targetGroup != null ? targetGroup.getName() : "";
        name = createInput("Name", targetGroupName);
        createRefreshButton();

        if (targetGroup != null) {
            gatewayTableService = new GatewayTableService(this, targetGroup, 3);
        } else {
            // no group yet: members are kept locally until commit
            GatewayTableService.RefreshCallBack refreshCallBack = new GatewayTableService.RefreshCallBack() {
                // Replaces the local entries in place with the service's refreshed ones, keeping
                // the same list object; on failure, the old entries are returned after the error
                // is shown.
                @Override
                public List<Target> getMembers() {
                    try {
                        List<Target> updates = SoapHelper.getTargetService().updateTargetInformation(members);
                        members.clear();
                        members.addAll(updates);
                    } catch (SoapRequestException e) {
                        DialogFactory.createErrorMessageBox("Error while updating target information", e, logger);
                    }

                    return members;
                }
            };
            gatewayTableService = new GatewayTableService(this, refreshCallBack, 3);
        }
        // Registers this composite as the drop receiver, so dropped targets arrive in addTarget.
        gatewayTableService.addDndDropSupport(this);
        gatewayTableService.addDoubleClickSupport();

        ok = ElementFactory.createOkCancelButtons(this);

        // Needs the table from gatewayTableService, so it must follow that service's creation.
        createContextMenu();

        ValidationService validationService = new ValidationService(ok);
        validationService.addValidationListener(name, new TargetGroupNameRule(targetGroupName));

        GuiHelper.addEnterListener(this);
    }

    /**
     * Label and field each span two rows, beside the two-row refresh button created next. The text
     * is limited to 255 characters, and null is shown as empty.
     */
    private Text createInput(String description, String text) {
        final Label lblDescription = new Label(this, SWT.NONE);
        lblDescription.setText(description);
        lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));
        GridData descGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
        lblDescription.setLayoutData(descGridData);

        final Text edit = new Text(this, SWT.BORDER | SWT.SINGLE);
        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
        gridData.widthHint = 200;
        edit.setLayoutData(gridData);
        edit.setText(text == null ? "" : text);
        edit.setTextLimit(255);
        edit.setBackground(BACKGROUND_COLOR);

        return edit;
    }

    private Menu createContextMenu() {
        Table table = gatewayTableService.getTable();
        final Menu menu = new Menu(table);
        table.setMenu(menu);

        final MenuItem remove = new MenuItem(menu, SWT.NONE);
        remove.setText("Remove from Group");
        remove.addSelectionListener(new DeleteMenuListener(table));

        menu.addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent menuEvent) {
                // Rechecked each time the menu opens, so removal is offered only while rows are
                // selected.
                remove.setEnabled(table.getSelectionCount() > 0);
            }
        });

        return menu;
    }

    @Override
    public void addTarget(List<Target> targets) {
        if ((targets == null) || targets.isEmpty()) return;

        if (targetGroup != null) {
            try {
                SoapHelper.getTargetService().addTargetsToGroup(targetGroup, targets);
            } catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox("Error while adding targets to group", e, logger);
            }
        } else {
            members.addAll(targets);
        }

        gatewayTableService.refresh();
    }

    /**
     * Collects the Target stored on each selected row and removes those targets by the same
     * group-or-local rule that addTarget uses.
     */
    private void removeSelectedTargets() {
        Table table = gatewayTableService.getTable();
        List<Target> targets = new LinkedList<Target>();

        for (TableItem tableItem : table.getSelection()) {
            targets.add(getTarget(tableItem));
        }

        if ((targets == null) || targets.isEmpty()) return;

        if (targetGroup != null) {
            try {
                SoapHelper.getTargetService().removeTargetsFromGroup(targetGroup, targets);
            } catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox("Error while removing targets from group", e, logger);
            }
        } else {
            members.removeAll(targets);
        }

        gatewayTableService.refresh();
    }

    /**
     * Rows carry their Target under the key names_target; a row without it throws, which aborts
     * the removal or the confirmation listing.
     */
    private Target getTarget(TableItem tableItem) {
        Object object = tableItem.getData("names_target");
        if (object != null) {
            final Target target = (Target) object;
            return target;
        }

        throw new RuntimeException("TableItem has no target data");
    }

    private void createRefreshButton() {
        final Button button = new Button(this, SWT.PUSH);
        button.setImage(GuiImage.REFRESH.getImage());
        GridData gridData = new GridData(SWT.END, SWT.CENTER, true, true, 1, 2);
        button.setLayoutData(gridData);
        button.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent event) {
                gatewayTableService.refresh();
            }
        });
    }

    /**
     * For an existing group, only the name is sent, under the group's ID. For a new group,
     * createTargetGroup returns the created group, and the collected members are added to it in a
     * second call, which is skipped if creation throws. The parent is disposed afterwards either
     * way.
     */
    @Override
    public void commit() {
        // do not commit if ok button is not enabled
        if (!ok.isEnabled()) {
            return;
        }

        TargetGroup update = new TargetGroup();
        update.setId(targetGroup == null ? 0L : targetGroup.getId());
        update.setName(name.getText());

        try {
            if (targetGroup != null) {
                SoapHelper.getTargetService().updateTargetGroup(update);
            } else {
                TargetGroup newGroup = SoapHelper.getTargetService().createTargetGroup(update.getName(), null);
                SoapHelper.getTargetService().addTargetsToGroup(newGroup, members);
            }
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox(e, logger);
        }

        getParent().dispose();
    }

    /**
     * Handles the Remove entry. For an existing group, it lists the selected names one per line
     * after a blank line in a confirmation dialog, and removes only on YES; for a new group, it
     * removes at once. Example: two selected rows give the title Remove Targets from Group.
     */
    private class DeleteMenuListener extends SelectionAdapter {
        private final Table table;

        private DeleteMenuListener(Table table) {
            this.table = table;
        }

        public void widgetSelected(final SelectionEvent selectionEvent) {
            if (table.getSelectionCount() > 0) {
                // list is attached to TargetGroup?
                if (targetGroup != null) {
                    final DialogCallback dialogCallback = new DialogCallback() {
                        @Override
                        public void dialogClosed(final int returnCode) {
                            if (returnCode == SWT.YES) {
                                removeSelectedTargets();
                            }
                        }
                    };

                    String s = "";
                    if (table.getSelectionCount() > 1) {
                        s = "s";
                    }

                    String targetList = System.lineSeparator() + System.lineSeparator();
                    for (TableItem tableItem : table.getSelection()) {
                        Target target = getTarget(tableItem);
                        targetList += target.getName();
                        targetList += System.lineSeparator();
                    }

                    DialogFactory.createConfirmationDialog("Remove Target" + s + " from Group",
                        "Remove the following target" + s + " from this group?" + targetList, dialogCallback);
                } else {
                    removeSelectedTargets();
                }
            }
        }
    }
}
