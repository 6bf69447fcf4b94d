/*
 * Dialog that adds or edits one ISDN or VoIP trunk reference in the trunk group edited by a
 * TrunkGroupComposite. The type combo decides which trunk list in the session configuration's
 * telephony section feeds the trunk combo, and fillTrunkCombo refills that combo each time the
 * type changes. In edit mode fillGui reads the JAXBElement behind the first selected table row,
 * picks the type from its element name and selects the trunk by name. Pressing OK runs setData,
 * which writes the chosen trunk name into a new or the existing reference; the editor's table is
 * then refreshed and the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.ConfigurationElement;
import de.lorvarel.names.dom.deviceconfig.ISDNTrunkType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.TrunkRefType;
import de.lorvarel.names.dom.deviceconfig.TrunksRefType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunkType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.TrunkGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import javax.xml.bind.JAXBElement;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class ReferencedTrunkDialog extends AbstractDialog {

   /**
    * Combo items come from values() in declaration order, so ISDN sits at index 0 and VoIP at 1;
    * the code compares these ordinals directly with combo selection indexes.
    */
   public enum TrunkRefTypeOption implements EnumText {

      ISDN("ISDN"), VoIP("VoIP");

      private final String text;

      private TrunkRefTypeOption(String text) {
         this.text = text;
      }

      public String getText() {
         return text;
      }
   }

   Combo type;
   Combo trunk;

   private TrunkGroupComposite editor;

   public ReferencedTrunkDialog(final TrunkGroupComposite editor, final Table table, final boolean isAdd) {

      super("Referenced trunk");

      // When the base class reports an open dialog, no widgets are built and the combos and editor
      // stay null.
      if (isDialogAlreadyOpen) {
         return;
      }

      this.editor = editor;

      Composite composite = GuiUtils.createComposite(mainComposite, 2);

      type = GuiUtils.createCombo(composite, "Type", true);
      type.setItems(GuiUtils.getItems(TrunkRefTypeOption.values()));
      type.select(0);
      type.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {

            fillTrunkCombo();
         }
      });

      trunk = GuiUtils.createCombo(composite, "Trunk", true);
      // Must run after the trunk combo exists, because it writes the trunk items; the type
      // listener above repeats this on each user change.
      fillTrunkCombo();

      createOKCancelButtons();

      okButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {

            setData(table, isAdd);
            editor.refreshReferencedTrunksTable();
            shell.dispose();
         }
      });

      // Runs after both combos are filled so that edit mode can overwrite the defaults before the
      // shell opens.
      fillGui(table, isAdd);

      openShell();
      shell.pack();
   }

   private void fillTrunkCombo() {

      // Stays empty when the chosen section or its trunks element is absent, so the trunk combo
      // then ends up with no items.
      String[] trunkArray = new String[0];

      TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();

      // Any index other than ISDN's, including -1 for no selection, takes the VoIP branch.
      if (type.getSelectionIndex() == TrunkRefTypeOption.ISDN.ordinal()) {
         if (telephony.getISDN() != null && telephony.getISDN().getTrunks() != null) {
            List<ISDNTrunkType> trunks = telephony.getISDN().getTrunks().getTrunk();
            trunkArray = new String[trunks.size()];
            for (int i=0; i<trunks.size(); i++) {
               trunkArray[i] = trunks.get(i).getName();
            }
         }
      } else {
         if (telephony.getVoIP() != null && telephony.getVoIP().getTrunks() != null) {
            List<VoIPTrunkType> trunks = telephony.getVoIP().getTrunks().getTrunk();
            trunkArray = new String[trunks.size()];
            for (int i=0; i<trunks.size(); i++) {
               trunkArray[i] = trunks.get(i).getName();
            }
         }
      }
      trunk.setItems(trunkArray);
      trunk.select(-1);
   }

   @SuppressWarnings("unchecked")
   private void fillGui(final Table table, final boolean isAdd ) {

      if(isAdd) {
         return;
      }

      // Edit mode expects at least one selected row and uses only the first one.
      TableItem tableItem = table.getSelection()[0];
      JAXBElement<TrunkRefType> item = (JAXBElement<TrunkRefType>) tableItem.getData();

      TrunkRefType trunkRef = item.getValue();

      if(trunkRef != null) {
         // Only the local name "ISDNTrunk" counts as ISDN; every other element name is shown as
         // VoIP.
         if(item.getName().getLocalPart().equals("ISDNTrunk")) {
            type.select(TrunkRefTypeOption.ISDN.ordinal());
         } else {
            type.select(TrunkRefTypeOption.VoIP.ordinal());
         }
         // A programmatic select does not fire the type listener, so the trunk list is refilled
         // here before the stored name is looked up in it.
         fillTrunkCombo();
         trunk.select(GuiUtils.getIndex(trunk, trunkRef.getName()));
      }
   }

   public void setData(final Table table, final boolean isAdd) {

      TrunksRefType trunks = editor.getModel().getTrunks();
      if(trunks == null) {
         trunks = getPlaceholder(new TrunksRefType());
         editor.getModel().setTrunks(trunks);
      }

      JAXBElement<TrunkRefType> model = null; 

      TrunkRefType trunkRef = null;
      if(isAdd) {
         // The element name is fixed only when adding; in edit mode the existing element is kept,
         // so changing the type combo then alters just the stored name, not whether the entry is
         // an ISDN or a VoIP trunk.
         if(TrunkRefTypeOption.ISDN.ordinal() == type.getSelectionIndex()) {
            model = new ConfigurationElement("ISDNTrunk", new TrunkRefType());
         }        
         else {
            model = new ConfigurationElement("VoIPTrunk", new TrunkRefType());
         }
      } else {
         model = (JAXBElement<TrunkRefType>) table.getSelection()[0].getData();
      }

      trunkRef = model.getValue();
      // Stores the combo's current text as the trunk name.
      trunkRef.setName(trunk.getText());

      // Edited references are already in the list and were changed in place above; only new ones
      // are appended.
      if(isAdd) {
         trunks.getVoIPTrunkOrISDNTrunk().add(model);
      }	
   }
}
