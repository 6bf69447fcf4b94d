/*
 * Dialog that adds or edits a region, with name and description, in the regions list of the
 * network service provider shown by a NetworkServiceProviderComposite. In edit mode fillGui copies
 * the selected row's RegionType into the two text fields. Pressing OK runs setData, then
 * refreshAllTables, then disposes the shell. setData passes a rename on to the editor's telephone
 * number assignments before it overwrites the name.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.RegionType;
import de.lorvarel.names.dom.deviceconfig.RegionsType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class RegionalChargeCategoriesDialog extends AbstractDialog {

   NetworkServiceProviderComposite editor;

   private Text region;
   private Text description;

   public RegionalChargeCategoriesDialog(final NetworkServiceProviderComposite editor, final Table table, final boolean isAdd) {

      super("Regional charge category");

      // When the base class reports an open dialog, nothing is built and the fields stay null.
      if (isDialogAlreadyOpen) {
         return;
      }

      this.editor = editor;

      Composite composite = GuiUtils.createComposite(mainComposite, 2);
      region = GuiUtils.createText(composite, "Region", "");
      description = GuiUtils.createText(composite, "Description", "");

      createOKCancelButtons();

      okButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {
            setData(table, isAdd);
            editor.refreshAllTables();
            shell.dispose();
         }
      });

      fillGui(table, isAdd);

      openShell();
      shell.pack();
   }

   private void fillGui(final Table table, final boolean isAdd) {

      if(isAdd) {
         return;
      }

      // Reads the row's data object, while setData picks the entry by selection index, so both
      // expect the table rows to be in the same order as the region list.
      TableItem tableItem = table.getSelection()[0];
      RegionType model = (RegionType) tableItem.getData();
      GuiUtils.setText(region, model.getName());
      GuiUtils.setText(description, model.getDescription());
   }

   public void setData(final Table table, final boolean isAdd) {

      NetworkServiceProviderType nsp = editor.getNSP();
      // Without a provider nothing is written, yet the OK handler still refreshes the tables and
      // closes.
      if(nsp == null) {
         return;
      }
      RegionsType type = nsp.getRegions();
      if(type == null) {
         // Creates the regions container on first use so the list below can be appended to.
         type = getPlaceholder(new RegionsType());
         nsp.setRegions(type);
      }

      List<RegionType> modelList = type.getRegion();
      RegionType model = null;
      if(isAdd) {
         model = getPlaceholder(new RegionType());
         // New regions go to the end of the list.
         modelList.add(model);
      } else {
         model = modelList.get(table.getSelectionIndex());
      }

      // Must come before setName, because afterwards the old name is gone and the assignments that
      // use it could no longer be matched.
      editor.renameRegionInAssignTelephoneNumbers(model.getName(), this.region.getText());
      model.setName(region.getText());
      model.setDescription(description.getText());	
   }
}
