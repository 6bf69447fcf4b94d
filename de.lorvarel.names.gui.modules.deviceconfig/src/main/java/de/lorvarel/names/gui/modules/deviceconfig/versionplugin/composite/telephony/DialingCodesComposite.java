/*
 * Shows one text field per supplementary-service dialing code and copies values between those
 * fields and the dialing-code list under the telephony section of the session configuration. The
 * constructor builds the fields and calls fillGui once, which reads each code through
 * getDialingCode. fillModel goes the other way: it creates missing telephony and dialing-code
 * containers, then calls setModelText for each field, which deletes, updates or appends list
 * entries through getDialingCodeType. Entries are matched by their function constant, not by list
 * position, and the shared dialingCodes field must point at the current list before any helper
 * runs.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.DialingCodeFunctionType;
import de.lorvarel.names.dom.deviceconfig.DialingCodeType;
import de.lorvarel.names.dom.deviceconfig.DialingCodesType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Composite for the supplementary services dialing codes.
 * 
 */
public class DialingCodesComposite extends AbstractEditorComposite {

    // supplementary services
    private Text clear_held_call;
    private Text activate_cfb_prefix;
    private Text clear_active_call;
    private Text activate_cfb_postfix;
    private Text hold;
    private Text deactivate_cfu;
    private Text alternation_between_lines;
    private Text deactivate_cfnr;
    private Text activate_cfu_prefix;
    private Text deactivate_cfb;
    private Text activate_cfu_postfix;
    private Text call_pick_up;
    private Text activate_cfnr_prefix;
    private Text abb_dial;
    private Text activate_cfnr_postfix;
    private Text activate_mlpp_prefix;
    private Text _3party_start;
    private Text activate_mlpp_postfix;
    private Text _3party_stop;
    private Text clir;
    private Text transfer;
    private Text fax;
    private Text mcid;
    private Text activate_cw;
    private Text deactivate_cw;

    /**
     * Dialing-code container that the helpers read and edit. fillGui sets it when the
     * configuration has one, and fillModel reassigns it, creating it if absent, so it stays null
     * until one of them finds or creates a container.
     */
    DialingCodesType dialingCodes;

    /**
     * Builds 25 labelled text fields that all start empty, registers every one for focus-lost
     * handling and then loads the current values with fillGui.
     */
    public DialingCodesComposite(Composite parent, int style) {
        super(parent, SWT.NONE);

        // The order of the createText calls below decides the order in which the fields appear
        // inside this group.
        Group groupSuppl = GuiUtils.createGroup(this, "Supplementary Services", 4);
        clear_held_call = GuiUtils.createText(groupSuppl, Msg.get().clear_held_call, "");
        activate_cfb_prefix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfb_prefix, "");
        clear_active_call = GuiUtils.createText(groupSuppl, Msg.get().clear_active_call, "");
        activate_cfb_postfix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfb_postfix, "");
        hold = GuiUtils.createText(groupSuppl, Msg.get().hold, "");
        deactivate_cfu = GuiUtils.createText(groupSuppl, Msg.get().deactivate_cfu, "");
        alternation_between_lines = GuiUtils.createText(groupSuppl, Msg.get().alternation_between_lines, "");
        deactivate_cfnr = GuiUtils.createText(groupSuppl, Msg.get().deactivate_cfnr, "");
        activate_cfu_prefix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfu_prefix, "");
        deactivate_cfb = GuiUtils.createText(groupSuppl, Msg.get().deactivate_cfb, "");
        activate_cfu_postfix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfu_postfix, "");
        call_pick_up = GuiUtils.createText(groupSuppl, Msg.get().call_pick_up, "");
        activate_cfnr_prefix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfnr_prefix, "");
        abb_dial = GuiUtils.createText(groupSuppl, Msg.get().abb_dial, "");
        activate_cfnr_postfix = GuiUtils.createText(groupSuppl, Msg.get().activate_cfnr_postfix, "");
        activate_mlpp_prefix = GuiUtils.createText(groupSuppl, Msg.get().activate_mlpp_prefix, "");
        _3party_start = GuiUtils.createText(groupSuppl, Msg.get()._3party_start, "");
        activate_mlpp_postfix = GuiUtils.createText(groupSuppl, Msg.get().activate_mlpp_postfix, "");
        _3party_stop = GuiUtils.createText(groupSuppl, Msg.get()._3party_stop, "");
        clir = GuiUtils.createText(groupSuppl, Msg.get().clir, "");
        transfer = GuiUtils.createText(groupSuppl, Msg.get().transfer, "");
        fax = GuiUtils.createText(groupSuppl, Msg.get().fax, "");
        mcid = GuiUtils.createText(groupSuppl, Msg.get().mcid, "");
        activate_cw = GuiUtils.createText(groupSuppl, Msg.get().activate_cw, "");
        deactivate_cw = GuiUtils.createText(groupSuppl, Msg.get().deactivate_cw, "");

        // Every field created above is listed here; a new field needs an entry here, in fillGui
        // and in fillModel to be read and written like the others.
        addFocusLostListener(clear_held_call, activate_cfb_prefix, clear_active_call, activate_cfb_postfix, hold, deactivate_cfu,
                alternation_between_lines, deactivate_cfnr, activate_cfu_prefix, deactivate_cfb, activate_cfu_postfix, call_pick_up,
                activate_cfnr_prefix, abb_dial, activate_cfnr_postfix, activate_mlpp_prefix, _3party_start, activate_mlpp_postfix,
                _3party_stop, clir, transfer, fax, mcid, activate_cw, deactivate_cw);
        // fillGui runs before pack, so packing sizes the composite with the loaded text already in
        // the fields.
        fillGui();
        pack();
    }

    /**
     * Loads each field from the configuration's dialing codes. If telephony or its dialing-code
     * container is missing, it returns early and every field keeps its empty initial text. A
     * function with no entry gets null from getDialingCode, which is passed to GuiUtils.setText
     * unchanged.
     */
    private void fillGui() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null) {
            return;
        }
        // Stored in the shared field because getDialingCode reads the list from it rather than
        // taking it as a parameter.
        dialingCodes = telephony.getDialingCodes();
        if (dialingCodes == null) {
            return;
        }
        GuiUtils.setText(clear_held_call, getDialingCode(DialingCodeFunctionType.CLEAR_HELD_CALL));
        GuiUtils.setText(activate_cfb_prefix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFB_PREFIX));
        GuiUtils.setText(clear_active_call, getDialingCode(DialingCodeFunctionType.CLEAR_ACTIVE_CALL));
        GuiUtils.setText(activate_cfb_postfix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFB_POSTFIX));
        GuiUtils.setText(hold, getDialingCode(DialingCodeFunctionType.HOLD));
        GuiUtils.setText(deactivate_cfu, getDialingCode(DialingCodeFunctionType.DEACTIVATE_CFU));
        GuiUtils.setText(alternation_between_lines, getDialingCode(DialingCodeFunctionType.ALTERNATION_BETWEEN_LINES));
        GuiUtils.setText(deactivate_cfnr, getDialingCode(DialingCodeFunctionType.DEACTIVATE_CFNR));
        GuiUtils.setText(activate_cfu_prefix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFU_PREFIX));
        GuiUtils.setText(deactivate_cfb, getDialingCode(DialingCodeFunctionType.DEACTIVATE_CFB));
        GuiUtils.setText(activate_cfu_postfix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFU_POSTFIX));
        GuiUtils.setText(call_pick_up, getDialingCode(DialingCodeFunctionType.CALL_PICK_UP));
        GuiUtils.setText(activate_cfnr_prefix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFNR_PREFIX));
        GuiUtils.setText(abb_dial, getDialingCode(DialingCodeFunctionType.ABB_DIAL));
        GuiUtils.setText(activate_cfnr_postfix, getDialingCode(DialingCodeFunctionType.ACTIVATE_CFNR_POSTFIX));
        GuiUtils.setText(activate_mlpp_prefix, getDialingCode(DialingCodeFunctionType.ACTIVATE_MLPP_PREFIX));
        GuiUtils.setText(_3party_start, getDialingCode(DialingCodeFunctionType.THREE_PARTY_START));
        GuiUtils.setText(activate_mlpp_postfix, getDialingCode(DialingCodeFunctionType.ACTIVATE_MLPP_POSTFIX));
        GuiUtils.setText(_3party_stop, getDialingCode(DialingCodeFunctionType.THREE_PARTY_STOP));
        GuiUtils.setText(clir, getDialingCode(DialingCodeFunctionType.CLIR));
        GuiUtils.setText(transfer, getDialingCode(DialingCodeFunctionType.TRANSFER));
        GuiUtils.setText(fax, getDialingCode(DialingCodeFunctionType.FAX));
        GuiUtils.setText(mcid, getDialingCode(DialingCodeFunctionType.MCID));
        GuiUtils.setText(activate_cw, getDialingCode(DialingCodeFunctionType.ACTIVATE_CW));
        GuiUtils.setText(deactivate_cw, getDialingCode(DialingCodeFunctionType.DEACTIVATE_CW));
    }

    /**
     * Writes every field back into the configuration, first attaching placeholder telephony and
     * dialing-code objects when absent so the helpers always have a list to work on. For example,
     * with no telephony section and only the hold field holding text, it creates both containers
     * and ends with a list holding a single HOLD entry, since removals for the empty fields find
     * nothing.
     */
    @Override
    protected void fillModel() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null) {
            telephony = getPlaceholder(new TelephonyType());
            ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephony);
        }
        // Reassigns the shared field so setModelText and getDialingCodeType work on this
        // configuration's list even when fillGui returned before setting it.
        dialingCodes = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getDialingCodes();
        if (dialingCodes == null) {
            dialingCodes = getPlaceholder(new DialingCodesType());
            ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setDialingCodes(dialingCodes);
        }
        setModelText(clear_held_call, DialingCodeFunctionType.CLEAR_HELD_CALL);
        setModelText(activate_cfb_prefix, DialingCodeFunctionType.ACTIVATE_CFB_PREFIX);
        setModelText(clear_active_call, DialingCodeFunctionType.CLEAR_ACTIVE_CALL);
        setModelText(activate_cfb_postfix, DialingCodeFunctionType.ACTIVATE_CFB_POSTFIX);
        setModelText(hold, DialingCodeFunctionType.HOLD);
        setModelText(deactivate_cfu, DialingCodeFunctionType.DEACTIVATE_CFU);
        setModelText(alternation_between_lines, DialingCodeFunctionType.ALTERNATION_BETWEEN_LINES);
        setModelText(deactivate_cfnr, DialingCodeFunctionType.DEACTIVATE_CFNR);
        setModelText(activate_cfu_prefix, DialingCodeFunctionType.ACTIVATE_CFU_PREFIX);
        setModelText(deactivate_cfb, DialingCodeFunctionType.DEACTIVATE_CFB);
        setModelText(activate_cfu_postfix, DialingCodeFunctionType.ACTIVATE_CFU_POSTFIX);
        setModelText(call_pick_up, DialingCodeFunctionType.CALL_PICK_UP);
        setModelText(activate_cfnr_prefix, DialingCodeFunctionType.ACTIVATE_CFNR_PREFIX);
        setModelText(abb_dial, DialingCodeFunctionType.ABB_DIAL);
        setModelText(activate_cfnr_postfix, DialingCodeFunctionType.ACTIVATE_CFNR_POSTFIX);
        setModelText(activate_mlpp_prefix, DialingCodeFunctionType.ACTIVATE_MLPP_PREFIX);
        setModelText(_3party_start, DialingCodeFunctionType.THREE_PARTY_START);
        setModelText(activate_mlpp_postfix, DialingCodeFunctionType.ACTIVATE_MLPP_POSTFIX);
        setModelText(_3party_stop, DialingCodeFunctionType.THREE_PARTY_STOP);
        setModelText(clir, DialingCodeFunctionType.CLIR);
        setModelText(transfer, DialingCodeFunctionType.TRANSFER);
        setModelText(fax, DialingCodeFunctionType.FAX);
        setModelText(mcid, DialingCodeFunctionType.MCID);
        setModelText(activate_cw, DialingCodeFunctionType.ACTIVATE_CW);
        setModelText(deactivate_cw, DialingCodeFunctionType.DEACTIVATE_CW);
    }

    /**
     * An empty field means the code is unset: the first entry whose function matches is removed
     * through the iterator, which is what allows deleting while iterating, and any later
     * duplicates stay in the list. Non-empty text updates the matching entry, or a newly appended
     * one, via getDialingCodeType, storing whatever GuiUtils.getText derives from the raw text.
     */
    private void setModelText(Text textField, DialingCodeFunctionType funktion) {
        if (textField.getText().isEmpty()) {
            List<DialingCodeType> dialingCode = dialingCodes.getDialingCode();
            for (Iterator<DialingCodeType> i = dialingCode.iterator(); i.hasNext();) {
                DialingCodeType d = i.next();
                if (d.getFunction().equals(funktion)) {
                    i.remove();
                    return;
                }
            }
        } else {
            DialingCodeType d = getDialingCodeType(funktion);
            d.setValue(GuiUtils.getText(textField.getText()));
        }
    }

    /**
     * Returns the first entry for the function, or else appends a new placeholder entry tagged
     * with it, so repeated calls for one function reuse a single entry. For example, with entries
     * [HOLD, FAX], asking for TRANSFER leaves [HOLD, FAX, TRANSFER] and returns the new last
     * entry.
     */
    private DialingCodeType getDialingCodeType(DialingCodeFunctionType funktion) {
        List<DialingCodeType> dialingCode = dialingCodes.getDialingCode();
        for (DialingCodeType d : dialingCode) {
            if (d.getFunction().equals(funktion)) {
                return d;
            }
        }
        DialingCodeType dialingCodeType = getPlaceholder(new DialingCodeType());
        dialingCodeType.setFunction(funktion);
        dialingCode.add(dialingCodeType);
        return dialingCodeType;
    }

    /**
     * Returns the value of the first entry for the given function, or null when none matches. The
     * requested constant is the receiver of equals, so an entry without a function simply does not
     * match.
     */
    private String getDialingCode(DialingCodeFunctionType type) {
        List<DialingCodeType> dialingCode = dialingCodes.getDialingCode();
        for (DialingCodeType d : dialingCode) {
            DialingCodeFunctionType function = d.getFunction();
            if (type.equals(function)) {
                return d.getValue();
            }
        }
        return null;
    }
}
