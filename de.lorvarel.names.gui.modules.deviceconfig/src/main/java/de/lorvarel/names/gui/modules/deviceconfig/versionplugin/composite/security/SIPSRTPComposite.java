/*
 * Binds two checkboxes to the SRTP options in the security section: an option counts as enabled
 * exactly when its Flag object is present. Enabling an option creates the security section and the
 * options container if they are missing. Clearing the last remaining flag removes the whole
 * options container instead of leaving it empty. The getters never create anything, so reading the
 * state does not change the configuration.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security;

import de.lorvarel.names.databinding.CheckboxBinding;
import de.lorvarel.names.databinding.Condition;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.SIPSRTPOptionsType;
import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.NotInModelException;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * GUI element that enables/disables SIPSRTP options.
 */
public class SIPSRTPComposite extends AbstractEditorComposite {

    /**
     * Evaluated on every call, so it reflects the holder's current editable state rather than its
     * state at construction.
     */
    private final Condition editable = () -> ConfigSessionSingleton.getInstance().getHolder().isEditable();

    /**
     * Constructor.
     */
    public SIPSRTPComposite(final Composite parent, final int style) throws NotInModelException {
        super(parent, SWT.NONE);

        // SRTP encryption options
        Group group = ElementFactory.createGroup(this, "SRTP encryption options", 2);

        Button aes256 = GuiUtils.createCheckBox(group, "Enable 256-bit AES encryption (offer)", false);
        // The binding receives this class's getter and setter as method references, so the
        // checkbox state always goes through the presence logic below.
        new CheckboxBinding(aes256, editable, this::isAES256Enabled, this::setAES256Enabled);

        Button sha80 = GuiUtils.createCheckBox(group, "Enable 80-bit HMACs (offer)", false);
        new CheckboxBinding(sha80, editable, this::isHMAC80Enabled, this::setHMAC80Enabled);

        pack();
    }

    /**
     * Worked example: with both flags set, clearing AES256 removes only its flag. Then clearing
     * HMAC80 finds AES256 already null and removes the whole options element.
     */
    private void setAES256Enabled(boolean enabled) {
        if (enabled) {
            getSIPSRTPOptions(true).setEnableAES256(new Flag());
        }
        else {
            SIPSRTPOptionsType sipSRTPOptions = getSIPSRTPOptions(false);
            if (sipSRTPOptions != null) {
                if (sipSRTPOptions.getEnableHMAC80() == null) {
                    // remove SRTP options as they are empty now.
                    getSecurity(false).setSIPSRTPOptions(null);
                }
                else {
                    sipSRTPOptions.setEnableAES256(null);
                }
            }
        }
    }

    private boolean isAES256Enabled() {
        SIPSRTPOptionsType sipSRTPOptions = getSIPSRTPOptions(false);
        if (sipSRTPOptions == null) {
            return false;
        }
        return sipSRTPOptions.getEnableAES256() != null;
    }

    /**
     * Mirror image of setAES256Enabled. The options element is dropped when the other flag,
     * AES256, is already absent.
     */
    private void setHMAC80Enabled(boolean enabled) {
        if (enabled) {
            getSIPSRTPOptions(true).setEnableHMAC80(new Flag());
        }
        else {
            SIPSRTPOptionsType sipSRTPOptions = getSIPSRTPOptions(false);
            if (sipSRTPOptions != null) {
                if (sipSRTPOptions.getEnableAES256() == null) {
                    // remove SRTP options as they are empty now.
                    getSecurity(false).setSIPSRTPOptions(null);
                }
                else {
                    sipSRTPOptions.setEnableHMAC80(null);
                }
            }
        }
    }

    private boolean isHMAC80Enabled() {
        SIPSRTPOptionsType sipSRTPOptions = getSIPSRTPOptions(false);
        if (sipSRTPOptions == null) {
            return false;
        }
        return sipSRTPOptions.getEnableHMAC80() != null;
    }

    /**
     * With create false this is a plain lookup that returns null if the security section or the
     * options element is missing. With create true both are created as needed, so the result is
     * never null.
     */
    private SIPSRTPOptionsType getSIPSRTPOptions(boolean create) {
        SecurityType security = getSecurity(create);
        if (security == null) {
            return null;
        }
        if (create && security.getSIPSRTPOptions() == null) {
            security.setSIPSRTPOptions(new SIPSRTPOptionsType());
        }
        return security.getSIPSRTPOptions();
    }

    /**
     * Creates an empty security section only when asked to. Otherwise it returns whatever the
     * configuration holds, possibly null.
     */
    private SecurityType getSecurity(boolean create) {
        if (create && getConfiguration().getSecurity() == null) {
            getConfiguration().setSecurity(new SecurityType());
        }
        return getConfiguration().getSecurity();
    }

    private Configuration getConfiguration() {
        return ConfigSessionSingleton.getInstance().getConfiguration();
    }

}
