/*
 * Shows the VoIP trunks of the session configuration in a five-column table and lets the user add,
 * edit, remove and reorder them. refreshTableVoipTrunks rebuilds every row from getModelList,
 * which returns the live trunk list or an empty list when a parent element is missing. The context
 * menu and a double-click open SipTrunkDialog with this editor and the table. Remove deletes from
 * the model list at the selected row index, which works because rows are always rebuilt in list
 * order. Reordering is handed to TableReorderingBehaviour through callbacks that supply the
 * current list, refresh the table and report whether the session is editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.dom.deviceconfig.VoIPTrunkType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunksType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SipTrunkDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SipTrunksComposite extends AbstractEditorComposite {

    private Table tableSipTrunks;
    /**
     * Inside the anonymous listeners, this refers to the listener, so this field provides the
     * composite that is passed to SipTrunkDialog.
     */
    SipTrunksComposite editor = this;

    public SipTrunksComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        tableSipTrunks = createTable(this, 800, 1000, 4, SipTrunksColumn.values());
        // The behaviour receives suppliers instead of a list, so it always uses the current trunk
        // list and checks editability at the moment of each action.
        new TableReorderingBehaviour<>(tableSipTrunks, this::getModelList, () -> refreshTableVoipTrunks(tableSipTrunks),
                () -> ConfigSessionSingleton.getInstance().getHolder().isEditable());
        createSipTrunksContextMenu(tableSipTrunks);
        refreshTableVoipTrunks(tableSipTrunks);
        pack();
    }

    /**
     * Returns the configuration's own trunk list, so any change to it changes the configuration.
     * When telephony, VoIP or trunks is missing, it returns an immutable empty list, and the table
     * stays empty.
     */
    private List<VoIPTrunkType> getModelList() {
        if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
            return Collections.emptyList();
        }
        final VoIPType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
        if (type == null) {
            return Collections.emptyList();
        }
        final VoIPTrunksType trunks = type.getTrunks();
        if (trunks == null) {
            return Collections.emptyList();
        }
        return trunks.getTrunk();
    }

    public void refreshTableVoipTrunks(final Table table) {
        // Clearing and rebuilding keeps row i paired with list element i, which the remove handler
        // relies on.
        table.removeAll();
        for (final VoIPTrunkType modelObj : getModelList()) {
            final TableItem tableItem = new TableItem(table, SWT.NONE);
            // Column positions come from SipTrunksColumn ordinals, so the enum order must match
            // the column order used by createTable.
            tableItem.setText(SipTrunksColumn.Name.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getName()), 4));
            // Without address settings, the IP/domain/SIP cell is left blank.
            if (modelObj.getAddressSettings() != null) {
                tableItem.setText(SipTrunksColumn.IPDomainSip.ordinal(),
                        GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getAddressSettings().getURI()), 4));
            }
            tableItem.setText(SipTrunksColumn.Number.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getNumber()), 4));
            tableItem.setText(SipTrunksColumn.VoiceCodec.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getVoIPPortProfileVoice()), 4));
            tableItem.setText(SipTrunksColumn.DataCodec.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getVoIPPortProfileData()), 4));
            // Each row keeps a reference to its trunk object as item data.
            tableItem.setData(modelObj);
        }
    }

    private void createSipTrunksContextMenu(final Table table) {
        final Menu menu = new Menu(table);
        table.setMenu(menu);
        final MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText(Msg.get().Add);
        add.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent selectionEvent) {
                // Add passes true, while Edit and double-click pass false, so this flag separates
                // creating a trunk from editing the selected one.
                new SipTrunkDialog(editor, table, true);
            }

        });
        // Double-clicking a row has the same effect as the Edit menu entry.
        table.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                new SipTrunkDialog(editor, table, false);
            }
        });
        final MenuItem edit = new MenuItem(menu, SWT.NONE);
        edit.setText(Msg.get().Edit);
        edit.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent selectionEvent) {
                new SipTrunkDialog(editor, table, false);
            }

        });
        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText(Msg.get().Remove);
        delete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent selectionEvent) {
                // The selected row index is used directly as a position in the model list, because
                // rows mirror the list order.
                final int selectionIndex = table.getSelectionIndex();
                VoIPType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
                if (type == null) {
                    return;
                }
                VoIPTrunksType trunks = type.getTrunks();
                if (trunks == null) {
                    return;
                }
                List<VoIPTrunkType> modelList = trunks.getTrunk();
                modelList.remove(selectionIndex);
                // Rebuilds the table so the remaining rows line up with the shortened list again.
                refreshTableVoipTrunks(table);
            }
        });

        setMenuEnablement(table, delete, edit);
    }

    /**
     * Defines the table columns, each 200 wide; the declaration order determines each column's
     * index in the table.
     */
    enum SipTrunksColumn implements ColumnEnum {
        Name(200, "Name"),
        IPDomainSip(200, "IP | Domain | SIP"),
        Number(200, "Number"),
        VoiceCodec(200, "Voice profile"),
        DataCodec(200, "Data profile");

        private final Column column;

        private SipTrunksColumn(final int width, final String text) {
            this.column = new Column(width, text);
        }

        @Override
        public Column getColumn() {
            return column;
        }
    }
}
