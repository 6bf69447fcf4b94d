/*
 * Edits the STUN part of the session's VoIP telephony configuration through a mode combo and four
 * text fields. The constructor builds the widgets, copies the model into them with fillGui, and
 * then enables or disables the fields according to the mode. A mode change writes all widgets back
 * into the model through fillModel and then re-evaluates enablement. The text fields are
 * registered with addFocusLostListener. The model is the configuration object held by
 * ConfigSessionSingleton, so writes go straight into the shared configuration, and choosing Off
 * removes the STUN element entirely.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.dom.deviceconfig.STUNModeType;
import de.lorvarel.names.dom.deviceconfig.STUNType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class STUNComposite extends AbstractEditorComposite {
    private Combo modeCombo;
    private Text ownPort;
    private Text remoteServerIP;
    private Text remoteServerName;
    private Text remotePort;

    public STUNComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        Composite composite = GuiUtils.createComposite(this, 2);
        modeCombo = GuiUtils.createCombo(composite, "Mode", true);
        // Items are added in enum declaration order, so a combo index equals an STUNModeOption
        // ordinal; fillGui and getSelectionIndex select by ordinal and depend on this.
        modeCombo.setItems(GuiUtils.getItems(STUNModeOption.values()));
        modeCombo.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                fillModel();
                setEnablement();
            }
        });
        ownPort = GuiUtils.createText(composite, "Own port", null);
        remoteServerIP = GuiUtils.createText(composite, "Remote server IP", null);
        remoteServerName = GuiUtils.createText(composite, "Remote server name", null);
        remotePort = GuiUtils.createText(composite, "Remote port", null);

        addFocusLostListener(ownPort, remoteServerIP, remoteServerName, remotePort);
        // fillGui must run before setEnablement, because enablement reads the combo selection that
        // fillGui sets.
        fillGui();
        setEnablement();
        pack();
    }

    /**
     * The four fields are disabled only when Off is selected; any other result of getSelectedEnum,
     * including null, leaves them enabled.
     */
    private void setEnablement() {
        final STUNModeOption selectedEnum = GuiUtils.getSelectedEnum(modeCombo, STUNModeOption.values());
        final boolean enabled;
        if (STUNModeOption.Off.equals(selectedEnum)) {
            enabled = false;
        } else {
            enabled = true;
        }
        ownPort.setEnabled(enabled);
        remoteServerIP.setEnabled(enabled);
        remoteServerName.setEnabled(enabled);
        remotePort.setEnabled(enabled);
    }

    private void fillGui() {
        final TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        // If any part of the chain from telephony down to STUN is missing, the combo shows Off and
        // the text fields keep their current content, which is empty during construction.
        if (telephony == null || telephony.getVoIP() == null || telephony.getVoIP().getSTUN() == null) {
            modeCombo.select(STUNModeOption.Off.ordinal());
            return;
        }
        final STUNType model = telephony.getVoIP().getSTUN();
        GuiUtils.setText(ownPort, model.getOwnPort());
        // One text field serves both address kinds: a non-null IPv4 address is shown and any IPv6
        // value is then not displayed.
        if (model.getRemoteServerIPv4() != null) {
            GuiUtils.setText(remoteServerIP, model.getRemoteServerIPv4());
        } else {
            GuiUtils.setText(remoteServerIP, model.getRemoteServerIPv6());
        }
        GuiUtils.setText(remoteServerName, model.getRemoteServerName());
        GuiUtils.setText(remotePort, model.getRemotePort());
        modeCombo.select(getSelectionIndex(model.getMode()));
    }

    /**
     * Maps a model mode to a combo index by matching it against each option's model value; for
     * example SERVER matches Server and yields 2. A null mode yields Off's index, and a mode with
     * no matching option yields -1.
     */
    private int getSelectionIndex(final STUNModeType mode) {
        if (mode == null) {
            return STUNModeOption.Off.ordinal();
        }
        for (final STUNModeOption stunModeOption : STUNModeOption.values()) {
            if (stunModeOption.getModel() == mode) {
                return stunModeOption.ordinal();
            }
        }
        return -1;
    }

    @Override
    protected void fillModel() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null) {
            ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
            // Re-reads the telephony object so the local variable refers to the instance now
            // stored in the configuration.
            telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        }
        if (telephony.getVoIP() == null) {
            ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
                    .setVoIP(getPlaceholder(new VoIPType()));
        }
        final STUNModeOption selectedEnum = GuiUtils.getSelectedEnum(modeCombo, STUNModeOption.values());
        // The Telephony and VoIP parents are ensured before this check, so selecting Off still
        // leaves those parents in place and only clears STUN.
        if (STUNModeOption.Off.equals(selectedEnum)) {
            telephony.getVoIP().setSTUN(null);
            return;
        }
        STUNType model = telephony.getVoIP().getSTUN();
        if (model == null) {
            model = getPlaceholder(new STUNType());
            telephony.getVoIP().setSTUN(model);
        }
        // When no option can be resolved, the mode already in the model is kept.
        if (selectedEnum != null) {
            model.setMode(selectedEnum.getModel());
        }
        model.setOwnPort(GuiUtils.getInt(ownPort.getText()));
        // Text recognized by GuiUtils.isIP4 is stored as IPv4; any other text, including empty
        // text or a host name, clears IPv4 and is stored as IPv6.
        if (GuiUtils.isIP4(remoteServerIP.getText())) {
            model.setRemoteServerIPv4(remoteServerIP.getText());
        } else {
            model.setRemoteServerIPv4(null);
            model.setRemoteServerIPv6(remoteServerIP.getText());
        }
        model.setRemoteServerName(remoteServerName.getText());
        model.setRemotePort(GuiUtils.getInt(remotePort.getText()));
    }

    /**
     * Combo entries in display order; Off carries no model value, while Client and Server map to
     * the corresponding STUNModeType.
     */
    enum STUNModeOption implements EnumText {
        Off("Off", null),
        Client("Client", STUNModeType.CLIENT),
        Server("Server", STUNModeType.SERVER);

        private final String text;
        private final STUNModeType model;

        STUNModeOption(final String text, final STUNModeType modelEnum) {
            this.text = text;
            this.model = modelEnum;
        }

        public STUNModeType getModel() {
            return model;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
