/*
 * Shows the SIP codec mappings of the session configuration's telephony VoIP section as a
 * three-column table, and lets the user add, edit, remove and reorder them. refreshTable rebuilds
 * every row from the list that getCodecMappings returns, and stores each model object as the row's
 * data. The context menu and a double-click open SIPCodecMappingDialog with this composite and the
 * table. Remove deletes the list element at the selected row index and then refreshes the table.
 * Edit and Remove are enabled only while a row is selected, and the whole menu is disposed when
 * the session holder is not editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.dom.deviceconfig.SIPCodecMappingType;
import de.lorvarel.names.dom.deviceconfig.SIPCodecMappingsType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SIPCodecMappingDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SIPCodecMappingsComposite extends AbstractEditorComposite {

  private Table table;
  /**
   * Kept so the anonymous listeners below can pass the composite itself to the dialog, since
   * inside them this refers to the listener.
   */
  private SIPCodecMappingsComposite editor = this;

  public SIPCodecMappingsComposite (Composite parent, int style){
    super(parent, SWT.NONE);

    // The columns come from SIPCodecMappingColumn.values(), so the ordinal of each constant is the
    // column index that refreshTable writes to.
    table = createTable(this, 800, 1000, 3, SIPCodecMappingColumn.values());
    new TableReorderingBehaviour<SIPCodecMappingType>(table, this::getCodecMappings, this::refreshTable, () -> ConfigSessionSingleton.getInstance().getHolder().isEditable());
    createContextMenu(table);
    refreshTable();
    pack();
  }

  /**
   * Walks telephony, then VoIP, then the codec mappings, and returns an empty list as soon as any
   * of them is null, so callers can iterate without null checks.
   */
  private List<SIPCodecMappingType> getCodecMappings() {
    if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
      return Collections.emptyList();
    }
    if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP() == null) {
      return Collections.emptyList();
    }
    SIPCodecMappingsType sipCodecMappings = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().getSIPCodecMappings();
    if (sipCodecMappings == null) {
      return Collections.emptyList();
    }
    return sipCodecMappings.getSIPCodecMapping();
  }

  /**
   * Clears every row and appends one row per mapping in list order, so row index i always
   * corresponds to list element i; the Remove action depends on this.
   */
  public void refreshTable() {
    table.removeAll();

    for (SIPCodecMappingType modelObj : getCodecMappings()) {
      TableItem tableItem = new TableItem(table, SWT.NONE);
      tableItem.setText(SIPCodecMappingColumn.Description.ordinal(), GuiHelper.verticalAlign(modelObj.getDescription(), 4));
      tableItem.setText(SIPCodecMappingColumn.Payload.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getPayload()), 4));
      tableItem.setText(SIPCodecMappingColumn.MappedTo.ordinal(), GuiHelper.verticalAlign(GuiUtils.getEnumText(modelObj.getMappedToCodec(), SIPCodecMappingDialog.MappedToCodecOption.values()), 4));
      // The model object is attached to the row so it can be read back from a selected TableItem.
      tableItem.setData(modelObj);
    }
  }

  private void createContextMenu(Table table) {

    Menu menu = new Menu(table);

    table.setMenu(menu);
    MenuItem add = new MenuItem(menu, SWT.NONE);
    add.setText(Msg.get().Add);
    add.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent selectionEvent) {
        new SIPCodecMappingDialog(editor, table, true);
      }
    });
    // A double-click opens the dialog with false, the same mode as Edit, while Add passes true.
    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseDoubleClick(MouseEvent e) {
        new SIPCodecMappingDialog(editor, table, false);
      }
    });


    MenuItem edit = new MenuItem(menu, SWT.NONE);
    edit.setText(Msg.get().Edit);
    edit.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent selectionEvent) {
        new SIPCodecMappingDialog(editor, table, false);
      }
    });

    MenuItem delete = new MenuItem(menu, SWT.NONE);
    delete.setText(Msg.get().Remove);
    delete.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent selectionEvent) {
        // Rows exist only if the telephony, VoIP and mappings chain was non-null at the last
        // refresh, and this item is enabled only while a row is selected, so the chain is walked
        // here without checks.
        int selectionIndex = table.getSelectionIndex();
        List<SIPCodecMappingType> modelList = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().getSIPCodecMappings().getSIPCodecMapping();
        modelList.remove(selectionIndex);
        refreshTable();
      }
    });

    setMenuEnablement(table, delete, edit);
  }

  protected void setMenuEnablement(Table table, MenuItem delete, MenuItem edit) {
    table.getMenu().addMenuListener(new MenuAdapter() {
      public void menuShown(MenuEvent e) {
        // This runs each time the menu opens, so the enablement follows the current selection;
        // with no row selected, both items are disabled.
        delete.setEnabled(!(table.getSelectionCount() == 0));
        edit.setEnabled(!(table.getSelectionCount() == 0));
      }
    });
    // Without edit rights the whole context menu is disposed, which removes Add as well as Edit
    // and Remove.
    if (!ConfigSessionSingleton.getInstance().getHolder().isEditable())
      table.getMenu().dispose();
  }


  /**
   * Declaration order fixes both the column order and the ordinals; each constant wraps its width
   * and header text in a Column.
   */
  enum SIPCodecMappingColumn implements ColumnEnum{
    Description(300, "Description"),
    Payload(100,"Payload"),
    MappedTo(300, "Mapped to");

    private final Column column;


    SIPCodecMappingColumn(int width, String text) {
      column = new Column(width, text);
    }

    public Column getColumn() {
      return column;
    }
  }
}
