/*
 * Lists the NAT mappings of the session configuration's VoIP section in a five-column table and
 * edits them through a context menu. refreshTable walks telephony, VoIP, NAT and NAT mappings, and
 * stops with an empty table at the first missing level. Otherwise it adds all IPv4 mappings
 * followed by all IPv6 mappings, each row holding its model object as data. Add, Edit and
 * double-click open NATMappingDialog with this composite and the table, and Remove deletes the
 * selected row's object from the model and calls refreshTable again.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.dom.deviceconfig.NATMappingsType;
import de.lorvarel.names.dom.deviceconfig.NATMappingv4Type;
import de.lorvarel.names.dom.deviceconfig.NATMappingv6Type;
import de.lorvarel.names.dom.deviceconfig.NATType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.NATMappingDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NATMappingsComposite extends AbstractEditorComposite {

   private static final Logger logger = LoggerFactory.getLogger(NATMappingsComposite.class);

   private Table               tableNATMappings;
   /**
    * Holds this composite so the anonymous listeners can pass it to NATMappingDialog.
    */
   NATMappingsComposite        editor = this;

   public NATMappingsComposite(Composite parent, int style) {
      // The style argument is not passed on; the superclass always gets SWT.NONE.
      super(parent, SWT.NONE);

      tableNATMappings = createTable(this, 800, 1000, 4, NATMappingColumn.values());
      createNATMappingsContextMenu(tableNATMappings);

      refreshTable(tableNATMappings);
      pack();
   }

   /**
    * Clears tableNATMappings but adds rows to the table argument; both callers shown pass
    * tableNATMappings.
    */
   public void refreshTable(Table table) {
      tableNATMappings.removeAll();
      NATMappingsType natMappings;
      // Each level of the configuration is checked in turn; a missing telephony, VoIP, NAT or
      // mappings element leaves the cleared table empty.
      if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
         return;
      }
      if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP() == null) {
         return;
      }
      NATType natType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().getNAT();
      if (natType == null) {
         return;
      }
      natMappings = natType.getNATMappings();
      if (natMappings == null) {
         return;
      }
      // IPv4 rows come first and IPv6 rows after them, so a row index is not an index into either
      // list, and removal therefore goes by the row's data object. With two IPv4 mappings and one
      // IPv6 mapping, row 2 is the first IPv6 entry.
      List<NATMappingv4Type> modelList = natMappings.getNATMappingv4();
      for (NATMappingv4Type modelObj : modelList) {
         TableItem tableItem = new TableItem(table, SWT.NONE);
         tableItem.setText(NATMappingColumn.Protocol.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getProtocol().name()), 4));
         tableItem.setText(NATMappingColumn.OwnIP.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getOwnIp()), 4));
         tableItem.setText(NATMappingColumn.OwnPort.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getOwnPort()), 4));
         tableItem.setText(NATMappingColumn.ExternalIP.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getExternalIp()), 4));
         tableItem.setText(NATMappingColumn.ExternalPort.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getExternalPort()), 4));
         // The row keeps the model object itself, which the Remove handler uses to find the entry
         // in the right list.
         tableItem.setData(modelObj);
      }
      List<NATMappingv6Type> natMappingv6 = natMappings.getNATMappingv6();
      // Same columns as for IPv4, filled from the IPv6 mapping type.
      for (NATMappingv6Type modelObj : natMappingv6) {
         TableItem tableItem = new TableItem(table, SWT.NONE);
         tableItem.setText(NATMappingColumn.Protocol.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getProtocol().name()), 4));
         tableItem.setText(NATMappingColumn.OwnIP.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getOwnIp()), 4));
         tableItem.setText(NATMappingColumn.OwnPort.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getOwnPort()), 4));
         tableItem.setText(NATMappingColumn.ExternalIP.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getExternalIp()), 4));
         tableItem.setText(NATMappingColumn.ExternalPort.ordinal(),
                           GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getExternalPort()), 4));
         tableItem.setData(modelObj);
      }
   }

   private void createNATMappingsContextMenu(Table table) {
      Menu menu = new Menu(table);
      table.setMenu(menu);

      MenuItem add = new MenuItem(menu, SWT.NONE);
      add.setText(Msg.get().Add);
      add.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            new NATMappingDialog(editor, table, true);
         }
      });

      table.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDoubleClick(MouseEvent e) {
            new NATMappingDialog(editor, table, false);
         }
      });

      // Edit opens the same dialog as a double-click, with false as the third argument, while Add
      // passes true.
      MenuItem edit = new MenuItem(menu, SWT.NONE);
      edit.setText(Msg.get().Edit);
      edit.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            new NATMappingDialog(editor, table, false);
         }
      });

      MenuItem delete = new MenuItem(menu, SWT.NONE);
      delete.setText(Msg.get().Remove);
      delete.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            // The NAT element is fetched again from the session when the menu item is clicked
            // rather than kept from the last refresh; a missing NAT or mappings element ends the
            // handler without change.
            NATType natType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP()
                     .getNAT();
            if (natType == null)
               return;
            NATMappingsType natMappings = natType.getNATMappings();
            if (natMappings == null)
               return;

            List<NATMappingv4Type> modelList = natMappings.getNATMappingv4();
            List<NATMappingv6Type> modelList2 = natMappings.getNATMappingv6();
            int selectionIndex = table.getSelectionIndex();
            Object data2;
            // The row's data type picks the list: a NATMappingv4Type is removed from the IPv4 list
            // and a NATMappingv6Type from the IPv6 list, using List.remove(Object), which removes
            // the first element equal to it.
            if ((data2 = table.getItem(selectionIndex).getData()) instanceof NATMappingv4Type) {
               modelList.remove(data2);
            }
            if ((data2 = table.getItem(selectionIndex).getData()) instanceof NATMappingv6Type) {
               modelList2.remove(data2);
            }
            // Rebuilding reindexes the rows after the removal.
            refreshTable(tableNATMappings);
         }
      });

      // Unlike the trunk group menu, both Remove and Edit are handed to setMenuEnablement here.
      setMenuEnablement(table, delete, edit);
   }

   /**
    * Column definitions in table order; each ordinal is the column index passed to setText, so
    * ExternalPort is column 4.
    */
   enum NATMappingColumn implements ColumnEnum {
      Protocol(200, "Protocol"),
      OwnIP(100, "Own IP"), 
      OwnPort(100, "Own port"), 
      ExternalIP(200, "External IP"), 
      ExternalPort(200, "External port");

      private final Column column;

      private NATMappingColumn(int width, String text) {
         column = new Column(width, text);
      }

      @Override
      public Column getColumn() {
         return column;
      }
   }

}
