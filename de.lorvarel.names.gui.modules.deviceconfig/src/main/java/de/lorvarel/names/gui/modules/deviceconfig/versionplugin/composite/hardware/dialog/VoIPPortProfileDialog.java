package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog;

import de.lorvarel.names.dom.deviceconfig.SilenceSuppressionType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfileType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfilesType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.VoIPPortProfilesComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.AdaptiveJBSettingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.StaticJBSettingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for adding or editing one VoIP port profile: the name, the jitter buffer setting type and
 * the voice processing check boxes. OK writes the values into the configuration of the current
 * config session.
 */
public class VoIPPortProfileDialog extends AbstractDialog {

  /** groupMain. */
  private Group groupMain;

  /** For displaying layout data. */
  private Composite settingsComposite;

  /** The content composite. */
  private Composite contentcomposite;

  /** Name. */
  private Text name;

  /** SettingsCombo. */
  private Combo settingsCombo;

  ////////////////////////////////////////////////
  // Elements for third composite.

  /** ISDN Near End Echo Cancellation.*/
  private Button ISDNNearEndEchoCanncellationIsEnabled;

  /** Comfort Noise.*/
  private Button ComfortNoiseGenerationIsEnabled;

  /** Voice Quality Enhancement.*/
  private Button VoiceQualityEnhancementIsEnabled;

  /** Adaptive Noise Reduction.*/
  private Button AdaptiveNoiseReductionIsEnabled;

  /** Packet Loss Concealment To Mask Lost Packets.*/
  private Button PacketLossConcealmentToMaskLostPacketsIsEnabled;

  /** Silence Suppression.*/
  private Button SilenceSuppression;

  /** Send Comfort Noise In SID.*/
  private Button SendComfortNoiseInSID;

  /**
   * Constructor.
   *
   * @param editor editor
   * @param table table
   * @param isAdd flag add or edit
   */
  public VoIPPortProfileDialog(final VoIPPortProfilesComposite editor, final Table table,
          final boolean isAdd) {
    super(Msg.get().VoIPPortProfile);
    // Prevent of opening more than one dialog at a time.
    if (isDialogAlreadyOpen) {
      // Another dialog is already open, so no widgets are built and all fields stay null.
      return;
    }

    ////////////////////////////////////////////////
    // Initialize three super composite.
    // First composite: for name and combo.
    final Composite composite = GuiUtils.createComposite(mainComposite, 2);
    name = GuiUtils.createText(composite, Msg.get().VoIPPortProfile_Name, "");

    // Combo.
    settingsCombo = GuiUtils.createCombo(composite, Msg.get().Setting, true);
    // The items follow the enum's declaration order, so an option's ordinal is its combo index.
    // Index 0 is AdaptiveJBSettings, the default for a new profile.
    settingsCombo.setItems(GuiUtils.getItems(SettingOption.values()));
    settingsCombo.select(0);
    settingsCombo.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent se) {
        // An index of -1 means nothing is selected, and getItem would throw.
        if (settingsCombo.getSelectionIndex() == -1) {
          return;
        }
        // get the current selection.
        final String item =
                settingsCombo.getItem(settingsCombo.getSelectionIndex());
        // dispose section composite.
        final Control contentComposite = contentcomposite;
        // The old settings composite must be disposed first, or both would stay inside groupMain.
        if (contentComposite != null && !contentComposite.isDisposed()) {
          contentComposite.dispose();
        }
        // create section composite.
        if (SettingOption.AdaptiveJBSettings.getText().equals(item)) {
          contentcomposite =
                  SettingOption.AdaptiveJBSettings
                          .getComposite(groupMain, table, okButton);
          // Packing resizes the shell to the newly created settings composite.
          shell.pack();
        } else {
          contentcomposite =
                  SettingOption.StaticJBSettings
                          .getComposite(groupMain, table, okButton);
          shell.pack();
        }
      }
    });

    // Second composite: display model data.
    settingsComposite =
            ElementFactory.createContentComposite(mainComposite, 1);
    settingsComposite.setLayout(new GridLayout(1, true));
    settingsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
            true));
    GuiUtils.setMargin(settingsComposite, 0);
    groupMain = ElementFactory.createGroup(settingsComposite, "", 2);
    groupMain.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // Third composite: elements for third composite.
    final Composite compositeSouth = GuiUtils.createComposite(mainComposite, 2);

    // ISDN Near End Echo Cancellation.
    ISDNNearEndEchoCanncellationIsEnabled =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().ISDNNearEndEchoCanncellationIsEnabled, true);
    // Comfort Noise.
    ComfortNoiseGenerationIsEnabled =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().ComfortNoiseGenerationIsEnabled, true);
    // Voice Quality Enhancement.
    VoiceQualityEnhancementIsEnabled =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().VoiceQualityEnhancementIsEnabled, true);
    // Adaptive Noise Reduction.
    AdaptiveNoiseReductionIsEnabled =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().AdaptiveNoiseReductionIsEnabled, true);
    // Packet Loss Concealment To Mask Lost Packets.
    PacketLossConcealmentToMaskLostPacketsIsEnabled =
            GuiUtils.createCheckBox(compositeSouth, Msg.get()
                    .PacketLossConcealmentToMaskLostPacketsIsEnabled, true);
    // Silence Suppression.
    SilenceSuppression =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().SilenceSuppression, true);
    // Enable the SID check box only while silence suppression is selected.
    SilenceSuppression.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        // This listener fires only on user clicks, which come after SendComfortNoiseInSID is
        // created below, so the field is set by then.
        SendComfortNoiseInSID
                .setEnabled(SilenceSuppression.isEnabled()
                        && SilenceSuppression.getSelection());
      }
    });
    SendComfortNoiseInSID =
            GuiUtils.createCheckBox(compositeSouth,
                    Msg.get().sendComfortNoiseInSID, true);
    ////////////////////////////////////////////////

    // Display OK and Cancel buttons.
    this.createOKCancelButtons();

    // Select the related combo if it is an edit.
    if (!isAdd) {
      // An edit needs a selected table row, or this index throws.
      final TableItem tableItem = table.getSelection()[0];
      final VoIPPortProfileType model =
              (VoIPPortProfileType) tableItem.getData();
      // A profile with neither adaptive nor static settings keeps index 0, so it opens with the
      // adaptive composite.
      if (model.getAdaptiveJBSettings() != null) {
        settingsCombo.select(SettingOption.AdaptiveJBSettings.ordinal());
      } else if (model.getStaticJBSettings() != null) {
        settingsCombo.select(SettingOption.StaticJBSettings.ordinal());
      }
    }

    // Create selection composite and make the data enter.
    final String item =
            settingsCombo.getItem(settingsCombo.getSelectionIndex());
    // This must run after the edit branch has chosen the combo index, so the matching composite is
    // built before it is filled.
    if (SettingOption.AdaptiveJBSettings.getText().equals(item)) {
      contentcomposite =
              SettingOption.AdaptiveJBSettings
                      .getComposite(groupMain, table, okButton);
    } else {
      contentcomposite =
              SettingOption.StaticJBSettings.getComposite(groupMain, table,
                      okButton);
    }

    // Profile fields are written first, then the active settings composite writes into the same
    // model object. The table is refreshed before the shell is closed.
    okButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent e) {
        // First composite data.
        final VoIPPortProfileType modelData =
                VoIPPortProfileDialog.this.setData(table, isAdd);
        // Second composite data.
        if (contentcomposite instanceof AdaptiveJBSettingsComposite) {
          ((AdaptiveJBSettingsComposite) contentcomposite).setData(table,
                  modelData);
        } else if (contentcomposite instanceof StaticJBSettingsComposite) {
          ((StaticJBSettingsComposite) contentcomposite).setData(table,
                  modelData);
        }
        editor.refreshTable(table);
        shell.dispose();
      }
    });

    // Populate the first composite fields with data.
    this.fillGui(table, isAdd);
    // Populate the second composite fields with data.
    if (contentcomposite instanceof AdaptiveJBSettingsComposite) {
      ((AdaptiveJBSettingsComposite) contentcomposite).fillGui(table, isAdd);
    } else if (contentcomposite instanceof StaticJBSettingsComposite) {
      ((StaticJBSettingsComposite) contentcomposite).fillGui(table, isAdd);
    }
    // This runs after both fillGui calls, so the loaded values are on screen before the shell
    // opens.
    GuiUtils.makeControlsEqualWidth(name, settingsCombo);
    openShell();
    shell.pack();
  }

  /**
   * Fill gui method.
   *
   * @param table table
   * @param isAdd flag is add or edit
   */
  private void fillGui(final Table table, final boolean isAdd) {
    // Nothing to fill in for an add.
    if (isAdd) {
      return;
    }
    // The first selected row is the profile being edited.
    final TableItem tableItem = table.getSelection()[0];
    final VoIPPortProfileType model = (VoIPPortProfileType) tableItem.getData();
    GuiUtils.setText(name, model.getName());
    // ISDN Near End Echo Cancellation.
    GuiUtils.setChecked(ISDNNearEndEchoCanncellationIsEnabled,
            model.getISDNNearEndEchoCanncellationIsEnabled());
    // Comfort Noise.
    GuiUtils.setChecked(ComfortNoiseGenerationIsEnabled,
            model.getComfortNoiseGenerationIsEnabled());
    // Voice Quality Enhancement.
    GuiUtils.setChecked(VoiceQualityEnhancementIsEnabled,
            model.getVoiceQualityEnhancementIsEnabled());
    // Adaptive Noise Reduction.
    GuiUtils.setChecked(AdaptiveNoiseReductionIsEnabled,
            model.getAdaptiveNoiseReductionIsEnabled());
    // Packet Loss Concealment To Mask Lost Packets.
    GuiUtils.setChecked(PacketLossConcealmentToMaskLostPacketsIsEnabled,
            model.getPacketLossConcealmentToMaskLostPacketsIsEnabled());
    // Silence Suppression.
    if (model.getSilenceSuppression() == null) {
      // A missing SilenceSuppression element means suppression is off, so the SID box is cleared
      // and disabled.
      SilenceSuppression.setSelection(false);
      SendComfortNoiseInSID.setSelection(false);
      SendComfortNoiseInSID.setEnabled(false);
    } else {
      SilenceSuppression.setSelection(true);
      GuiUtils.setChecked(SendComfortNoiseInSID, model.getSilenceSuppression()
              .getSendComfortNoiseInSIDPacketsEnabled());
      // SID follows the enabled state of the silence suppression box, matching the rule in its
      // listener.
      SendComfortNoiseInSID.setEnabled(SilenceSuppression.isEnabled());
    }
  }

  /**
   * Set data.
   *
   * @param table table
   * @param isAdd flag add or edit
   * @return VoIPPortProfileType model
   */
  public VoIPPortProfileType setData(final Table table,
          final boolean isAdd) {
    VoIPPortProfileType model = null;
    // Add placeholder: VoIPPortProfiles.
    VoIPPortProfilesType voIPPortProfiles =
            (ConfigSessionSingleton.getInstance()).getConfiguration()
                    .getHardware().getVoIPPortProfiles();
    // The VoIPPortProfiles container is created when missing, because the list lookup below goes
    // through it.
    if (voIPPortProfiles == null) {
      final VoIPPortProfilesType voIPPortProfilesType =
              getPlaceholder(new VoIPPortProfilesType());
      ((ConfigSessionSingleton.getInstance()).getConfiguration()
              .getHardware()).setVoIPPortProfiles(voIPPortProfilesType);
    }
    final List<VoIPPortProfileType> modelList =
            (ConfigSessionSingleton.getInstance()).getConfiguration()
                    .getHardware().getVoIPPortProfiles()
                    .getVoIPPortProfile();
    final int selectionIndex = table.getSelectionIndex();
    if (isAdd) {
      // A new profile is appended to the end of the list.
      model = getPlaceholder(new VoIPPortProfileType());
      modelList.add(model);
    } else {
      // This assumes the table rows are in the same order as the model list.
      model = modelList.get(selectionIndex);
    }
    model.setName(name.getText());
    // ISDN Near End Echo Cancellation.
    model.setISDNNearEndEchoCanncellationIsEnabled(GuiUtils
            .getStringFlag(ISDNNearEndEchoCanncellationIsEnabled));
    // Comfort Noise.
    model.setComfortNoiseGenerationIsEnabled(GuiUtils
            .getStringFlag(ComfortNoiseGenerationIsEnabled));
    // Voice Quality Enhancement.
    model.setVoiceQualityEnhancementIsEnabled(GuiUtils
            .getStringFlag(VoiceQualityEnhancementIsEnabled));
    // Adaptive Noise Reduction.
    model.setAdaptiveNoiseReductionIsEnabled(GuiUtils
            .getStringFlag(AdaptiveNoiseReductionIsEnabled));
    // Packet Loss Concealment To Mask Lost Packets.
    model.setPacketLossConcealmentToMaskLostPacketsIsEnabled(GuiUtils
            .getStringFlag(PacketLossConcealmentToMaskLostPacketsIsEnabled));
    // Silence Suppression.
    if (SilenceSuppression.getSelection()) {
      SilenceSuppressionType silenceSuppression =
              model.getSilenceSuppression();
      // A new SilenceSuppression element is created only when none exists. An existing element is
      // kept and only its SID flag is updated.
      if (silenceSuppression == null) {
        model.setSilenceSuppression(getPlaceholder(new SilenceSuppressionType()));
      }
      model.getSilenceSuppression()
              .setSendComfortNoiseInSIDPacketsEnabled(
                      GuiUtils.getStringFlag(SendComfortNoiseInSID));
    } else {
      // Unchecking silence suppression removes the whole element, including its SID flag. Checking
      // it again later starts from a new element.
      model.setSilenceSuppression(null);
    }
    return model;
  }

  /** Internal class for selecting setting option. */
  enum SettingOption implements EnumText {
    /** AdaptiveJBSettings. */
    AdaptiveJBSettings(Msg.get().AdaptiveJBSettings), /** StaticJBSettings. */
    StaticJBSettings(Msg.get().StaticJBSettings);

    /**
     * The text is shown in the combo and compared with the selected item to pick the composite.
     * The two options need distinct texts, or every selection would map to AdaptiveJBSettings.
     */
    private final String text;

    /**
     * Constructor.
     *
     * @param text String
     */
    SettingOption(final String text) {
      this.text = text;
    }

    @Override
    public String getText() {
      return text;
    }

    /**
     * Get composite.
     *
     * @param parent Composite
     * @param table Table
     * @param okButton Button
     * @return Composite
     */
    public Composite getComposite(final Composite parent, final Table table,
            final Button okButton) {
      // Both constants are handled below, so the default case never returns null for the current
      // values.
      Composite result = null;
      switch (this) {
        case AdaptiveJBSettings:
          result = new AdaptiveJBSettingsComposite(parent, table);
          break;
        case StaticJBSettings:
          result = new StaticJBSettingsComposite(parent, table);
          break;
        default:
          break;
      }
      return result;
    }
  }
}
