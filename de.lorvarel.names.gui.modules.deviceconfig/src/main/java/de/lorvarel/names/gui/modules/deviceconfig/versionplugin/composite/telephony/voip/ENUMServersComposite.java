/*
 * Shows a single-column table of ENUM servers that fills the composite; the constructor creates
 * the table, sets up its context menu, refreshes it and packs, in that order.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class ENUMServersComposite extends AbstractEditorComposite {

   private Table         tableENUMServers;
   ENUMServersComposite  editor = this;

   public ENUMServersComposite(Composite parent, int style) {
      // The style argument is not passed on; the superclass always gets SWT.NONE.
      super(parent, SWT.NONE);

      tableENUMServers = createTable(this, 800, 600, 4, ENUMServersColumn.values());
      createENUMServersContextMenu(tableENUMServers);

      refreshTable(tableENUMServers);
      pack();
   }

   public void refreshTable(Table table) {
   }

   private void createENUMServersContextMenu(Table table) {
   }

   /**
    * The single column definition: width 600 and a header text, wrapped in a Column.
    */
   enum ENUMServersColumn implements ColumnEnum {
      ENUMServer(600, "ENUM server");

      private final Column column;

      private ENUMServersColumn(int width, String text) {
         column = new Column(width, text);
      }

      @Override
      public Column getColumn() {
         return column;
      }
   }
}
