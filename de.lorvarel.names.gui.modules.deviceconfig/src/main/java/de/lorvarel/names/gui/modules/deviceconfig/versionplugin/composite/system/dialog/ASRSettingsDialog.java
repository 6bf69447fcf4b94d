/*
 * Shows a dialog for adding or editing one ASR setting in the monitoring part of the session
 * configuration. A setting holds a context plus the minimal call duration, the alarm trigger ASR
 * and the minimal calls for alarm. In edit mode fillGui copies the selected table row into the
 * widgets. On OK the chosen context is checked against the other rows. Then setData writes the
 * values into the model list, creating the monitoring and ASR containers when they are missing,
 * and the editor's table is refreshed before the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.dom.deviceconfig.ASRSettingType;
import de.lorvarel.names.dom.deviceconfig.ASRSettingsContextType;
import de.lorvarel.names.dom.deviceconfig.ASRSettingsType;
import de.lorvarel.names.dom.deviceconfig.MonitoringType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.MonitoringComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ASRSettingsDialog extends AbstractDialog
{
    private Combo contextCombo;

    private Text minimalCallDuration;

    private Text alarmTriggerASR;

    private Text minimalCallsforAlarm;

    public ASRSettingsDialog(final MonitoringComposite editor, final Table table, final boolean isAdd)
    {
        super("ASR Setting");
        // Stops before building any widgets when the inherited flag shows the dialog is already
        // open.
        if (isDialogAlreadyOpen) {
            return;
        }

        Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        contextCombo = GuiUtils.createCombo(composite, Msg.get().Context, true);
        // Items follow ContextOption declaration order, which lets fillCombo select by ordinal.
        contextCombo.setItems(GuiUtils.getItems(ContextOption.values()));
        contextCombo.select(0);

        minimalCallDuration = GuiUtils.createText(composite, Msg.get().MinimalCallDuration, "");
        alarmTriggerASR = GuiUtils.createText(composite, Msg.get().AlarmTriggerASR, "");
        minimalCallsforAlarm = GuiUtils.createText(composite, Msg.get().MinimalCallsforAlarm, "");

        createOKCancelButtons();

        okButton.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // The selected option's model is the matching ASRSettingsContextType, so its name
                // can be compared with the contexts stored on the table rows.
                final ContextOption selectedOption = GuiUtils.getSelectedEnum(contextCombo,
                                                                              ContextOption.values());
                final ASRSettingsContextType type = (ASRSettingsContextType) selectedOption.getModel();

                // A duplicate context shows an error and returns without disposing, so the dialog
                // stays open.
                if (isDuplicate(type.name(), table, isAdd)) {
                    return;
                }

                setData(table, isAdd);
                editor.refreshTableASRSettings(table);
                shell.dispose();
            }
        });

        // In edit mode this fills the widgets before the shell is packed and opened.
        fillGui(table, isAdd);

        GuiUtils.makeLabelsAndControlsEqualWidth(minimalCallDuration,
                                                 contextCombo,
                                                 alarmTriggerASR,
                                                 minimalCallsforAlarm);
        shell.pack();
        openShell();
    }

    /**
     * Shows an error and returns true when another row already uses the context named by text. In
     * edit mode the row being edited, the first selected one, is skipped, so saving an unchanged
     * context passes. For example, editing a SYSTEM row and keeping SYSTEM finds only that row,
     * while adding SYSTEM next to an existing SYSTEM row is rejected.
     */
    protected boolean isDuplicate(final String text, final Table table, final boolean isAdd)
    {
        final TableItem[] items = table.getItems();
        for (final TableItem tableItem : items) {
            final ASRSettingType data = (ASRSettingType) tableItem.getData();
            final boolean isSameRow = (!isAdd)
                                      && (tableItem == table.getSelection()[0]);
            if (data.getContext().name().equals(text) && !isSameRow) {
                DialogFactory.createErrorMessageBox("The value '" + text + "' is already in the table!");
                return true;
            }
        }

        return false;
    }

    /**
     * Edit mode only. It loads the first selected row's ASRSettingType into the combo and the
     * three text fields.
     */
    private void fillGui(final Table table, final boolean isAdd)
    {
        if (isAdd) {
            return;
        }
        final TableItem tableItem = table.getSelection()[0];
        final ASRSettingType data = (ASRSettingType) tableItem.getData();

        fillCombo(data);
        GuiUtils.setText(minimalCallDuration, data.getMinimalCallDuration());
        GuiUtils.setText(alarmTriggerASR, data.getAlarmTriggerASR());
        GuiUtils.setText(minimalCallsforAlarm, data.getMinimalCallsForAlarm());
    }

    /**
     * Selects by ordinal, which matches the combo's item order. A null context keeps the current
     * selection, the first entry, System.
     */
    private void fillCombo(final ASRSettingType data)
    {
        ASRSettingsContextType context = data.getContext();
        if (context == null) {
            return;
        }

        switch (context) {
            case ISDN_NETWORK:
                contextCombo.select(ContextOption.ISDNNetwork.ordinal());
                break;
            case SYSTEM:
                contextCombo.select(ContextOption.System.ordinal());
                break;
            case SIP_NETWORK:
                contextCombo.select(ContextOption.SIPNetwork.ordinal());
                break;
            default:

                break;
        }
    }

    /**
     * Inverse of fillCombo. It sets the model's context from the selected option and leaves the
     * context unchanged when nothing is selected.
     */
    private void fillModelByCombo(final ASRSettingType model)
    {

        final ContextOption selectedEnum = GuiUtils.getSelectedEnum(contextCombo,
                                                                    ContextOption.values());
        if (selectedEnum == null) {
            return;
        }

        switch (selectedEnum) {
            case System:
                model.setContext(ASRSettingsContextType.SYSTEM);
                break;
            case ISDNNetwork:
                model.setContext(ASRSettingsContextType.ISDN_NETWORK);
                break;
            case SIPNetwork:
                model.setContext(ASRSettingsContextType.SIP_NETWORK);
                break;

            default:
                break;
        }
    }

    /**
     * Builds the missing monitoring and ASR settings nodes on demand and attaches each new node to
     * its parent, so the list used here belongs to the session configuration. In add mode a new
     * entry is appended. In edit mode the entry at the table's selection index is overwritten,
     * which assumes the table rows are in the same order as the model list.
     */
    public void setData(final Table table, final boolean isAdd)
    {
        List<ASRSettingType> modelList = getModel();

        if (modelList == null) {
            MonitoringType monitoring = ConfigSessionSingleton.getInstance()
                                                              .getConfiguration()
                                                              .getSystemSettings()
                                                              .getMonitoring();
            if (monitoring == null) {
                monitoring = getPlaceholder(new MonitoringType());
                ConfigSessionSingleton.getInstance()
                                      .getConfiguration()
                                      .getSystemSettings()
                                      .setMonitoring(monitoring);
            }

            ASRSettingsType asrSettings = monitoring.getASRSettings();
            if (asrSettings == null) {
                asrSettings = getPlaceholder(new ASRSettingsType());
                monitoring.setASRSettings(asrSettings);
            }
            modelList = asrSettings.getASRSetting();

        }

        final int selectionIndex = table.getSelectionIndex();
        ASRSettingType model = null;
        if (isAdd) {
            model = getPlaceholder(new ASRSettingType());
            modelList.add(model);
        } else {
            model = modelList.get(selectionIndex);
        }

        fillModelByCombo(model);
        // GuiUtils converts the text fields: call duration and alarm trigger as int, calls for
        // alarm as long.
        model.setMinimalCallDuration(GuiUtils.getInt(minimalCallDuration.getText()));
        model.setMinimalCallsForAlarm(GuiUtils.getLong(minimalCallsforAlarm.getText()));
        model.setAlarmTriggerASR(GuiUtils.getInt(alarmTriggerASR.getText()));
    }

    /**
     * Context choices in combo order. Each pairs a display label with the ASRSettingsContextType
     * it stands for, which getModel returns as an Object for callers to cast.
     */
    enum ContextOption implements EnumModel
    {
        System("System", ASRSettingsContextType.SYSTEM),
        ISDNNetwork("ISDN Network", ASRSettingsContextType.ISDN_NETWORK),
        SIPNetwork("SIP Network", ASRSettingsContextType.SIP_NETWORK);

        private final String text;
        private final Object model;


        ContextOption(final String text, final Object model)
        {
            this.text = text;
            this.model = model;
        }

        @Override
        public Object getModel()
        {
            return model;
        }

        @Override
        public String getText()
        {
            return text;
        }

    }

    /**
     * Returns null when monitoring or its ASR settings are missing, and setData then creates them.
     */
    private List<ASRSettingType> getModel()
    {
        MonitoringType monitoring = ConfigSessionSingleton.getInstance()
                                                          .getConfiguration()
                                                          .getSystemSettings()
                                                          .getMonitoring();
        if (monitoring != null) {
            ASRSettingsType asrSettings = monitoring.getASRSettings();
            if (asrSettings != null) {
                return asrSettings.getASRSetting();
            }
        }

        return null;
    }

}
