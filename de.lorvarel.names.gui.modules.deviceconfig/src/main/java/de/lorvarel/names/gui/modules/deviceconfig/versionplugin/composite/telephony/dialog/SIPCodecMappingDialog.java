/*
 * Dialog that adds or edits one SIP codec mapping in the VoIP section of the session
 * configuration's telephony part. Four enums pair each combo label with a model constant, and
 * GuiUtils converts between a combo index and a constant in both directions. In edit mode fillGui
 * loads the selected row's SIPCodecMappingType into the widgets, showing the three byte fields as
 * hex text through HexBinaryAdapter. Pressing OK runs setData, which creates any missing
 * telephony, VoIP or mappings container, parses the hex fields first and then fills a new or the
 * existing entry; the editor's table is then refreshed and the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.CodecClockType;
import de.lorvarel.names.dom.deviceconfig.CodecTypeType;
import de.lorvarel.names.dom.deviceconfig.MappedToCodecType;
import de.lorvarel.names.dom.deviceconfig.PacketTimeType;
import de.lorvarel.names.dom.deviceconfig.SIPCodecMappingType;
import de.lorvarel.names.dom.deviceconfig.SIPCodecMappingsType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.BearerCapabilityOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.SIPCodecMappingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class SIPCodecMappingDialog extends AbstractDialog {

   /**
    * Combo items come from values() in declaration order, so item i shows the text of constant i
    * and Unused, at index 0, is the default.
    */
   enum ClockOption implements EnumModel {

      Unused("Unused", CodecClockType.UNUSED),
      _8000("8000", CodecClockType.N_8000),
      _16000("16000", CodecClockType.N_16000),
      _32000("32000", CodecClockType.N_32000),
      _48000("48000", CodecClockType.N_48000);

      private final String text;
      private final Object model;

      private ClockOption(String text, Object model) {
         this.text = text;
         this.model = model;
      }

      public Object getModel() {
         return model;
      }

      public String getText() {
         return text;
      }
   }

   /**
    * Same index-to-constant pairing as ClockOption; the 10 ms entry at index 0 is the default.
    */
   enum PacketTimeOption implements EnumModel {

      _10("10", PacketTimeType.N_10),
      _20("20", PacketTimeType.N_20),
      _30("30", PacketTimeType.N_30);

      private final String text;
      private final Object model;

      private PacketTimeOption(String text, Object model) {
         this.text = text;
         this.model = model;
      }

      public Object getModel() {
         return model;
      }

      public String getText() {
         return text;
      }
   }

   /**
    * Same pairing; audio at index 0 is preselected.
    */
   enum CodecTypeOption implements EnumModel {

      audio("audio", CodecTypeType.AUDIO),
      dtmf("dtmf", CodecTypeType.DTMF),
      fax("fax", CodecTypeType.FAX),
      video("video", CodecTypeType.VIDEO);

      private final String text;
      private final Object model;

      private CodecTypeOption(String text, Object model) {
         this.text = text;
         this.model = model;
      }

      public Object getModel() {
         return model;
      }

      public String getText() {
         return text;
      }
   }

   /**
    * Same pairing; G711_aLaw at index 0 is preselected for new mappings.
    */
   public enum MappedToCodecOption implements EnumModel {

      G_711_A_LAW("G711_aLaw", MappedToCodecType.G_711_A_LAW),
      G_711_U_LAW("G711_uLaw", MappedToCodecType.G_711_U_LAW),
      G_729_AB("G729_AB", MappedToCodecType.G_729_AB),
      G_726_16("G_726_16", MappedToCodecType.G_726_16),
      G_726_24("G_726_24", MappedToCodecType.G_726_24),
      G_726_32("G_726_32", MappedToCodecType.G_726_32),
      G_726_40("G_726_40", MappedToCodecType.G_726_40),
      I_LBC("iLBC", MappedToCodecType.I_LBC),
      G_722_1_24("G_722_1_24", MappedToCodecType.G_722_1_24),
      G_722_1_32("G_722_1_32", MappedToCodecType.G_722_1_32),
      G_722_64("G_722_64", MappedToCodecType.G_722_64),
      DTMF("DTMF", MappedToCodecType.DTMF);

      private final String text;
      private final Object model;

      private MappedToCodecOption(String text, Object model) {
         this.text = text;
         this.model = model;
      }

      public Object getModel() {
         return model;
      }

      public String getText() {
         return text;
      }
   }

   /**
    * Holds the bearer capability as hex digits; the combo below only fills it from a preset.
    */
   private Text bearerCapability;  
   private Text name;
   private Spinner payload;
   private Combo clock;
   private Text optionalExtensions; 
   private Text fmtp;
   private Combo packetTime;
   private Combo type;
   private Text description; 
   private Button canBeUsedForTransparentCalls;
   private Button doNotUseForVoiceCalls;
   private Combo bearerCapabilityCombo;
   private Text callingSubaddress;
   private Text calledSubaddress;
   private Combo mappedToCodec;

   public SIPCodecMappingDialog(final SIPCodecMappingsComposite editor, final Table table, final boolean isAdd) {

      super("Codec properties");

      // When the base class reports an open dialog, no widgets are built and every field stays
      // null.
      if (isDialogAlreadyOpen) {
         return;
      }

      Composite composite = GuiUtils.createComposite(mainComposite, 2);

      name = GuiUtils.createText(composite, "Name", null);

      // Range 0 to 127 with start value 0; setData narrows the selection to short, which this
      // range always fits.
      payload = GuiUtils.createSpinner(composite, "Payload", 0, 127, 0);

      clock = GuiUtils.createCombo(composite, "Clock", true);
      clock.setItems(GuiUtils.getItems(ClockOption.values()));
      clock.select(0);
      clock.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {

            if (clock.getSelectionIndex() != -1) {
            }
         }
      });

      optionalExtensions = GuiUtils.createText(composite, "Optional extensions", null);

      fmtp = GuiUtils.createText(composite, "FMTP", null);

      packetTime = GuiUtils.createCombo(composite, "RTP packet time (ms)", true);
      packetTime.setItems(GuiUtils.getItems(PacketTimeOption.values()));
      packetTime.select(0);
      packetTime.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {

            if (packetTime.getSelectionIndex() != -1) {
            }
         }
      });

      type = GuiUtils.createCombo(composite, "Type", true);
      type.setItems(GuiUtils.getItems(CodecTypeOption.values()));
      type.select(0);
      type.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {

            if (type.getSelectionIndex() != -1) {
            }
         }
      });

      description = GuiUtils.createText(composite, "Description", null);

      canBeUsedForTransparentCalls = GuiUtils.createCheckBox(composite, "Can be used for transparent calls", false);

      doNotUseForVoiceCalls = GuiUtils.createCheckBox(composite, "Do not use for voice calls", false);

      bearerCapabilityCombo = GuiUtils.createCombo(composite, "Bearer capability", true);
      bearerCapabilityCombo.setItems(GuiUtils.getItems(BearerCapabilityOption.values()));
      bearerCapabilityCombo.select(0);

      // Programmatic select calls, such as the one above and those in fillGui, do not fire this
      // listener; it runs only on user choice, by which time bearerCapability has been created
      // below.
      bearerCapabilityCombo.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {

            if (bearerCapabilityCombo.getSelectionIndex() != -1) {
               BearerCapabilityOption selectedEnum =
                  GuiUtils.getSelectedEnum(bearerCapabilityCombo, BearerCapabilityOption.values());
               // An option whose model is null, or no matching option, clears the hex field;
               // otherwise its model string is copied in.
               if (selectedEnum != null && selectedEnum.getModel() != null) {
                  bearerCapability.setText((String) selectedEnum.getModel());
               } else {
                  bearerCapability.setText("");
               }

               // only the user defined option allows free hex input
               bearerCapability.setEditable(
                  bearerCapabilityCombo.getSelectionIndex() == BearerCapabilityOption.UserDefined.ordinal());
            }
         }
      });

      GuiUtils.getGridData(bearerCapabilityCombo).widthHint = 280;
      bearerCapability = ElementFactory.createInput(composite, "", null);

      callingSubaddress = GuiUtils.createText(composite, "Calling subaddress", null);

      calledSubaddress = GuiUtils.createText(composite, "Called subaddress", null);

      mappedToCodec = GuiUtils.createCombo(composite, "Map to the codec", true);
      mappedToCodec.setItems(GuiUtils.getItems(MappedToCodecOption.values()));
      mappedToCodec.select(0);
      mappedToCodec.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {

            if (mappedToCodec.getSelectionIndex() != -1) {
            }
         }
      });

      createOKCancelButtons();

      okButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent e) {

            setData(table, isAdd);
            editor.refreshTable();
            shell.dispose();
         }
      });

      // Loads the stored values before sizing and opening, so the shell packs around the filled
      // widgets.
      fillGui(table, isAdd);

      GuiUtils.makeControlsEqualWidth(bearerCapabilityCombo, type, name, clock, optionalExtensions, packetTime,
         fmtp, description, bearerCapability, callingSubaddress, calledSubaddress, mappedToCodec);

      openShell();
      shell.pack();
   }

   @SuppressWarnings("unchecked")
   private void fillGui(Table table, boolean isAdd) {

      if (isAdd) {
         return;
      }

      // Edit mode expects at least one selected row and uses only the first one.
      TableItem tableItem = table.getSelection()[0];
      SIPCodecMappingType model = (SIPCodecMappingType) tableItem.getData();

      GuiUtils.setText(name, model.getName());
      GuiUtils.setSpinner(payload, model.getPayload());
      clock.select(GuiUtils.getSelectionIndex(model.getClock(), ClockOption.values()));
      GuiUtils.setText(optionalExtensions, model.getOptionalExtensions());
      GuiUtils.setText(fmtp, model.getFMTP());
      type.select(GuiUtils.getSelectionIndex(model.getType(), CodecTypeOption.values()));
      GuiUtils.setText(description, model.getDescription());
      GuiUtils.setChecked(canBeUsedForTransparentCalls, model.getCanBeUsedForTransparentCalls());
      GuiUtils.setChecked(doNotUseForVoiceCalls, model.getDoNotUseForVoiceCalls());

      // marshal turns each byte into two hex digits, for example bytes 0xA1 and 0x02 become
      // "A102".
      HexBinaryAdapter hexBinaryAdapter = new HexBinaryAdapter();
      byte[] bearerCapabilityBytes = model.getBearerCapability();
      if (bearerCapabilityBytes != null) {

         String decodedBearerCapability = hexBinaryAdapter.marshal(bearerCapabilityBytes);
         // The hex text is matched against the bearer capability options to choose the combo
         // entry, while the field itself shows the hex text whatever the match.
         int selectionIndex =
            GuiUtils.getSelectionIndex(decodedBearerCapability, BearerCapabilityOption.values());
         bearerCapabilityCombo.select(selectionIndex);

         GuiUtils.setText(bearerCapability, decodedBearerCapability);
      }

      byte[] callingSubaddressBytes = model.getCallingSubaddress();
      // A null byte field leaves the text as it was created, so only stored values are shown.
      if (callingSubaddressBytes != null) {

         String decodedCallingSubaddress = hexBinaryAdapter.marshal(callingSubaddressBytes);
         GuiUtils.setText(callingSubaddress, decodedCallingSubaddress);
      }

      byte[] calledSubaddressBytes = model.getCalledSubaddress();
      if (calledSubaddressBytes != null) {

         String decodedCalledSubaddress = hexBinaryAdapter.marshal(calledSubaddressBytes);
         GuiUtils.setText(calledSubaddress, decodedCalledSubaddress);
      }

      // Both combos are set from the stored constants; these two are set last but read
      // independently in setData.
      mappedToCodec.select(GuiUtils.getSelectionIndex(model.getMappedToCodec(), MappedToCodecOption.values()));
      packetTime.select(GuiUtils.getSelectionIndex(model.getRTPPacketTime(), PacketTimeOption.values()));
   }


   @SuppressWarnings("unchecked")
   public void setData(final Table table, final boolean isAdd) {

      // Each level must exist before the next getter is chained on it, so telephony, then VoIP,
      // then the mappings container are created in this order.
      if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
         ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(
            getPlaceholder(new TelephonyType()));
      }

      if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP() == null) {
         ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(
            getPlaceholder(new VoIPType()));
      }

      SIPCodecMappingsType sipCodecMappings = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
         .getVoIP().getSIPCodecMappings();

      // This local is only tested for null; the list is read again through the full chain below so
      // that a freshly set container is the one used.
      if (sipCodecMappings == null) {
         ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().setSIPCodecMappings(
            getPlaceholder(new SIPCodecMappingsType()));
      }

      List<SIPCodecMappingType> modelList = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP()
         .getSIPCodecMappings().getSIPCodecMapping();

      // In edit mode this index selects the list entry, so table rows must be in the same order as
      // the mapping list.
      int selectionIndex = table.getSelectionIndex();

      HexBinaryAdapter hexBinaryAdapter = new HexBinaryAdapter();
      // Each hex field must hold an even number of hex digits. Otherwise unmarshal throws
      // IllegalArgumentException; the fields are parsed here so that nothing is written then.
      byte[] bearerCapabilityBytes = hexBinaryAdapter.unmarshal(bearerCapability.getText());
      // For example "A102" yields the two bytes 0xA1 and 0x02.
      byte[] callingSubaddressBytes = hexBinaryAdapter.unmarshal(callingSubaddress.getText());
      byte[] calledSubaddressBytes = hexBinaryAdapter.unmarshal(calledSubaddress.getText());

      SIPCodecMappingType model = null;

      // A new entry is appended at the end of the list; an existing one is changed in place and
      // needs no re-adding.
      if (isAdd) {
         model = getPlaceholder(new SIPCodecMappingType());
         modelList.add(model);
      } else {
         model = modelList.get(selectionIndex);
      }

      model.setName(name.getText());
      // The spinner range 0 to 127 keeps this cast lossless.
      model.setPayload((short) payload.getSelection());

      ClockOption clockOption = GuiUtils.getSelectedEnum(clock, ClockOption.values());
      // With no matching option the clock is left untouched: a new entry keeps its initial value,
      // an edited one keeps its stored clock.
      if (clockOption != null) {
         model.setClock((CodecClockType) clockOption.getModel());
      }

      model.setCanBeUsedForTransparentCalls(GuiUtils.getStringFlag(canBeUsedForTransparentCalls));
      model.setDoNotUseForVoiceCalls(GuiUtils.getStringFlag(doNotUseForVoiceCalls));
      model.setOptionalExtensions(optionalExtensions.getText());

      // These arrays were parsed before the list was touched, so a bad hex field stops the handler
      // before any entry is added or changed.
      model.setBearerCapability(bearerCapabilityBytes);
      model.setCallingSubaddress(callingSubaddressBytes);
      model.setCalledSubaddress(calledSubaddressBytes);

      MappedToCodecOption mappedToCodecOption =
         GuiUtils.getSelectedEnum(mappedToCodec, MappedToCodecOption.values());
      // As with the clock, no match leaves the stored codec as it was.
      if (mappedToCodecOption != null) {
         model.setMappedToCodec((MappedToCodecType) mappedToCodecOption.getModel());
      }

      // Free text fields are copied as typed, with no validation.
      model.setFMTP(fmtp.getText());

      CodecTypeOption codecTypeOption = GuiUtils.getSelectedEnum(type, CodecTypeOption.values());
      // No match keeps the previous type.
      if (codecTypeOption != null) {
         model.setType((CodecTypeType) codecTypeOption.getModel());
      }

      model.setDescription(description.getText());

      PacketTimeOption packetTimeOption =
         GuiUtils.getSelectedEnum(packetTime, PacketTimeOption.values());
      // No match keeps the previous RTP packet time; this is the last field written.
      if (packetTimeOption != null) {
         model.setRTPPacketTime((PacketTimeType) packetTimeOption.getModel());
      }

   }
}
