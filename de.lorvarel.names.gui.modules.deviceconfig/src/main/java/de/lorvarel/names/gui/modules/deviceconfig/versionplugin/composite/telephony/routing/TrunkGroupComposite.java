/*
 * Edits one trunk group of the call routing tree, the TrunkGroupType held as data of
 * callRoutingTreeModelElement. The constructor builds four groups: call data recording (a profile
 * combo and a price text), a mode combo with an early-connect checkbox, a reorderable
 * referenced-trunks table, and a number-modifications table. fillGui copies the model into the
 * widgets and fillModel writes the widgets back. The trunks table is driven straight from the
 * model list returned by getTrunkList and is rebuilt by refreshReferencedTrunksTable after every
 * change. Widgets must exist before the refresh and fill calls, and the focus-lost listeners are
 * attached only after the fill.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.CDRType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfileType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfilesType;
import de.lorvarel.names.dom.deviceconfig.SelectionMethodType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkRefType;
import de.lorvarel.names.dom.deviceconfig.TrunksRefType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ReferencedTrunkDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TrunkGroupComposite extends AbstractRoutingComposite {

   private Combo         callDataProfileCombo;
   private Text          pricePerChargeUnit;
   private Combo         modeCombo;
   private Button        alwaysConnectChannelEarly;
   private Table         referencedTrunksTable;
   /**
    * Holds this composite so the anonymous listeners below, where this would be the adapter, can
    * hand the composite to ReferencedTrunkDialog.
    */
   private TrunkGroupComposite editor = this;

   public TrunkGroupComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style) {
      super(callRoutingComposite, sashForm, style);

      Group groupCDR = GuiUtils.createGroup(this, "Call data recording", 4, 4);
      callDataProfileCombo = GuiUtils.createCombo(groupCDR, "Call data profile", true);
      // The combo is filled only when the configuration has a telephony section; then item 0 is
      // the empty entry and profile names start at index 1, which fillModel relies on when it
      // treats an index of 0 or less as no profile.
      if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()!=null) {
          callDataProfileCombo.add(Msg.get().EMPTY_COMBO);
	      CallDataProfilesType callDataProfiles = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallDataProfiles();
	      if(callDataProfiles!=null) {
	         List<CallDataProfileType> callDataProfile2 = callDataProfiles.getCallDataProfile();
	         for(CallDataProfileType callDataProfileType:callDataProfile2) {
	            callDataProfileCombo.add(callDataProfileType.getName());
	         }
	      }
      }
      pricePerChargeUnit = GuiUtils.createText(groupCDR, "Price per charge unit", null);
      Group group2 = GuiUtils.createGroup(this, "", 4, 4);
      modeCombo = GuiUtils.createCombo(group2, "Mode", true);
      modeCombo.setItems(GuiUtils.getItems(ModeOption.values()));
      GuiUtils.createSpacerControl(group2);
      alwaysConnectChannelEarly = GuiUtils.createCheckBox(group2, "Always connect channel early", false);
      Group trunksGroup = GuiUtils.createGroup(this, "Referenced trunks", 2, 4);
      referencedTrunksTable = createTable(trunksGroup, 200, 500, 4, ReferencedTrunksColumn.values());
      // Reordering works on the live trunk list from getTrunkList, redraws through
      // refreshReferencedTrunksTable and is gated by whether the session holder is editable.
      new TableReorderingBehaviour<>(referencedTrunksTable, this::getTrunkList, this::refreshReferencedTrunksTable,
    		  										() -> ConfigSessionSingleton.getInstance().getHolder().isEditable());
      createReferencedTrunksContextMenu(referencedTrunksTable);
      
      Group modificationTableGroup = GuiUtils.createGroup(this, "Number modifications", 2, 4);
      tableModifications = createTable(modificationTableGroup, 200, 500, 4, ModificationsColumn.values());
      createModificationsTableContextMenu(tableModifications);

      GuiUtils.makeLabelsEqualWidth(callDataProfileCombo, modeCombo, pricePerChargeUnit);
      GuiUtils.makeControlsEqualWidth(groupCDR, group2, trunksGroup, modificationTableGroup);

      // Tables are filled first, then fillGui sets the simple fields; the focus-lost listeners
      // come last, so they are attached only to controls already holding the model values.
      refreshReferencedTrunksTable();
      refreshTableModifications();
      fillGui();
      addFocusLostListener(callDataProfileCombo, pricePerChargeUnit, modeCombo, alwaysConnectChannelEarly);
      pack();
   }
   
   /**
    * Returns the model's own list of trunk references, so changes to it change the model. Without
    * a trunks element it returns an immutable empty list, which callers can read but not add to.
    */
   private List<JAXBElement<TrunkRefType>> getTrunkList() {
	   TrunksRefType trunks = getModel().getTrunks();
	   if (trunks == null) {
		   return Collections.emptyList();
	   }
	   return trunks.getVoIPTrunkOrISDNTrunk();
   }
   
   /**
    * Rebuilds the table from scratch with one row per list element in list order, so a row index
    * equals the list index; the Remove menu relies on that. A null element value still adds a row,
    * left blank and without data.
    */
   public void refreshReferencedTrunksTable() {
      referencedTrunksTable.removeAll();

      List<JAXBElement<TrunkRefType>> voIPTrunkOrISDNTrunkItems = getTrunkList();
   		if (voIPTrunkOrISDNTrunkItems.isEmpty()) {
            return;
         }
         for (JAXBElement<TrunkRefType> item : voIPTrunkOrISDNTrunkItems) {
            TableItem tableItem = new TableItem(referencedTrunksTable, SWT.NONE);
            TrunkRefType trunkRef = item.getValue();
            if (trunkRef != null) {
               tableItem.setText(ReferencedTrunksColumn.Name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(trunkRef.getName()), 4));
               // The JAXB element name, not the value, tells the trunk kind: local part ISDNTrunk
               // shows the ISDN text, and any other name shows VoIP.
               if(item.getName().getLocalPart().equals("ISDNTrunk")) {
            	   tableItem.setText(ReferencedTrunksColumn.Type.ordinal(), GuiHelper.verticalAlign(ReferencedTrunkDialog.TrunkRefTypeOption.ISDN.getText(), 4));
               }else {
            	   tableItem.setText(ReferencedTrunksColumn.Type.ordinal(), GuiHelper.verticalAlign(ReferencedTrunkDialog.TrunkRefTypeOption.VoIP.getText(), 4));
               }
               
               // The row keeps the whole JAXB element, name included, not just the TrunkRefType
               // value.
               tableItem.setData(item);
            }
         }
   }

   /**
    * Copies model values into the widgets. The profile is selected by looking up its name among
    * the combo items, and the CDR fields are touched only when a CDR element exists. If the
    * model's mode matches no ModeOption, the index is negative and the mode combo keeps no
    * selection.
    */
   private void fillGui() {
      TrunkGroupType model = (TrunkGroupType) callRoutingTreeModelElement.getData();

      CDRType callDataRecording = model.getCallDataRecording();
      if (callDataRecording != null) {
         callDataProfileCombo.select(GuiUtils.getIndex(callDataProfileCombo, callDataRecording.getCallDataProfile()));
         GuiUtils.setText(pricePerChargeUnit, callDataRecording.getPricePerChargeUnit());
      }
      GuiUtils.setChecked(alwaysConnectChannelEarly, model.getAlwaysConnectChannelEarly());

      int index = GuiUtils.getSelectionIndex(model.getMode(), ModeOption.values());
      if (index >= 0) {
         modeCombo.select(index);
      }
   }

   @Override
   protected void fillModel() {
      TrunkGroupType model = getModel();

      // With no mode selected, the model's mode is left unchanged rather than cleared.
      ModeOption modeOption = GuiUtils.getSelectedEnum(modeCombo, ModeOption.values());
      if (modeOption != null) {
         model.setMode((SelectionMethodType) modeOption.getModel());
      }

      // Examples: an empty price with index 0 removes the CDR element; price 0.5 with index 0
      // gives a CDR with the price only; an empty price with index 2 gives a CDR holding only the
      // name of combo item 2. A new CDRType replaces the old one each time, so only these two
      // fields are kept.
      String price = pricePerChargeUnit.getText();
      int selectionIndex = callDataProfileCombo.getSelectionIndex();
      // Index -1 means nothing is selected and index 0 is the empty entry. With no price either,
      // the CDR element is removed.
      if (price.isEmpty() && selectionIndex<=0) {
         model.setCallDataRecording(null);
      } else {
         CDRType cdrType = new CDRType();
         if(!price.isEmpty()) {
        	 cdrType.setPricePerChargeUnit(ConfigUtils.parseFloat(price));
         }
         // index 0 is the empty entry
         if(selectionIndex<=0) {
            cdrType.setCallDataProfile(null);
         }else {
            cdrType.setCallDataProfile(callDataProfileCombo.getItem(selectionIndex));
         }
         model.setCallDataRecording(cdrType);
      }
      model.setAlwaysConnectChannelEarly(GuiUtils.getStringFlag(alwaysConnectChannelEarly));
   }

   @Override
   public TrunkGroupType getModel() {
      TrunkGroupType model = (TrunkGroupType) callRoutingTreeModelElement.getData();
      return model;
   }

   /**
    * Builds the trunks context menu: Add opens ReferencedTrunkDialog with true, a double-click
    * opens it with false, and Remove deletes from the model by the selected row index and rebuilds
    * the table. setMenuEnablement gets null for the edit item because this menu has none.
    */
   private void createReferencedTrunksContextMenu(Table table) {
      Menu menu = new Menu(table);
      table.setMenu(menu);

      MenuItem add = new MenuItem(menu, SWT.NONE);
      add.setText(Msg.get().Add);
      add.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            new ReferencedTrunkDialog(editor, table, true);
         }
      });

      table.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseDoubleClick(MouseEvent e) {
            new ReferencedTrunkDialog(editor, table, false);
         }
      });

      MenuItem delete = new MenuItem(menu, SWT.NONE);
      delete.setText(Msg.get().Remove);
      delete.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            int selectionIndex = table.getSelectionIndex();
            // The row index maps straight to the list index because refreshReferencedTrunksTable
            // adds rows in list order.
            List<JAXBElement<TrunkRefType>> modelList = getModel().getTrunks().getVoIPTrunkOrISDNTrunk();
            modelList.remove(selectionIndex);
            refreshReferencedTrunksTable();
         }
      });

      setMenuEnablement(table, delete, null);
   }

   /**
    * Column definitions: each constant carries a width and a header text wrapped in a Column.
    */
   enum NumbersColumn implements ColumnEnum {
      Name(250, "Name"), 
      Number(250, "Number");

      private final Column column;

      private NumbersColumn(int width, String text) {
         column = new Column(width, text);
      }

      @Override
      public Column getColumn() {
         return column;
      }
   }

   /**
    * Trunk table columns; the ordinal is the column index used in setText, so reordering the
    * constants changes which column each text lands in.
    */
   enum ReferencedTrunksColumn implements ColumnEnum {
      Name(250, "Trunk name"),
      Type(250, "Type");

      private final Column column;

      private ReferencedTrunksColumn(int width, String text) {
         column = new Column(width, text);
      }

      @Override
      public Column getColumn() {
         return column;
      }
   }

   /**
    * Display texts for the default-route choices, one per constant.
    */
   enum RoutingOption implements EnumText {
      NoDefaultRoute("None"),
      NamedDefaultRoute("Named default route"),
      GlobalDefaultRoute("Global default route");

      private final String text;

      private RoutingOption(String text) {
         this.text = text;
      }

      @Override
      public String getText() {
         return text;
      }
   }

   /**
    * Pairs a display text with the SelectionMethodType written to the model. The combo items are
    * built from values(), and fillGui and fillModel map between combo and constant through
    * values() as well.
    */
   enum ModeOption implements EnumModel {
      RoundRobin("Round Robin", SelectionMethodType.ROUND_ROBIN), 
      Sequential("Sequential", SelectionMethodType.SEQUENTIAL);

      private final String text;
      private final Object model;

      private ModeOption(String text, Object model) {
         this.text = text;
         this.model = model;
      }

      @Override
      public Object getModel() {
         return model;
      }

      @Override
      public String getText() {
         return text;
      }
   }
}
