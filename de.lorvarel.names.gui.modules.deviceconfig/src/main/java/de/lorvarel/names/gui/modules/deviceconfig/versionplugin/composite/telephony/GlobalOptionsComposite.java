/*
 * Edits the global options of the advanced least-cost-routing section: typical call duration,
 * currency, and an optional standard charge generation chosen from the network service providers'
 * shortforms. fillGui copies stored values into the controls and fills the combo during
 * construction. fillModel writes them back, creating missing telephony, routing and global-options
 * objects. setActivationState keeps the combo enabled only while the checkbox is ticked and the
 * session is editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.GlobalOptionsType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviders;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class GlobalOptionsComposite extends AbstractEditorComposite {

    private Text typicalCallDuration;
    private Text baseCurrency;
    private Button enabledStandardChargeGeneration;
    private Combo stdChargeGen;

    public GlobalOptionsComposite(Composite parent, int style) {
        super(parent, SWT.NONE);

        Composite composite = GuiUtils.createComposite(this, 2);
        typicalCallDuration = GuiUtils.createText(composite, "Typical call duration (s)", null);
        baseCurrency = GuiUtils.createText(composite, "Currency", null);

        Composite compositeStdChargeGen = ElementFactory.createContentComposite(composite, 2);
        GuiUtils.setMargin(compositeStdChargeGen, 0);

        enabledStandardChargeGeneration = GuiUtils.createCheckBox(compositeStdChargeGen, "Standard charge generation", false);
        // Toggling the box only changes whether the combo is enabled; the stored value changes
        // when fillModel runs.
        enabledStandardChargeGeneration.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                setActivationState();
            }
        });

        // The combo belongs to the outer two-column composite, not the checkbox composite, and is
        // then sized to match the currency field.
        stdChargeGen = GuiUtils.createComboWithoutLabel(composite, true);

        GuiUtils.makeControlsEqualWidth(baseCurrency, stdChargeGen);

        addFocusLostListener(typicalCallDuration, baseCurrency, enabledStandardChargeGeneration, stdChargeGen);
        fillGui();
        pack();
    }

    /**
     * Both conditions are needed: a ticked box in a read-only session still leaves the combo
     * disabled.
     */
    protected void setActivationState() {
        boolean isEnabled = enabledStandardChargeGeneration.getSelection();
        stdChargeGen.setEnabled(isEnabled && ConfigSessionSingleton.getInstance().getHolder().isEditable());
    }

    /**
     * Container objects are created on demand, so this may add empty telephony, routing and
     * global-options elements even when every control is blank. The combo counts only when an item
     * is selected: an unticked box or no selection both store null.
     */
    @Override
    protected void fillModel() {

        if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
            ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
        }

        AdvancedLeastCostRoutingType advancedlcr = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
                .getAdvancedLeastCostRouting();
        if (advancedlcr == null) {
            advancedlcr = getPlaceholder(new AdvancedLeastCostRoutingType());
            ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setAdvancedLeastCostRouting(advancedlcr);
        }

        GlobalOptionsType globaloptionstype = advancedlcr.getGlobalOptions();
        if (globaloptionstype == null) {
            globaloptionstype = getPlaceholder(new GlobalOptionsType());
            advancedlcr.setGlobalOptions(globaloptionstype);
        }
        // Duration text goes through ConfigUtils.parseLong, while currency is stored as typed, so
        // an empty field is saved as an empty string, not null.
        globaloptionstype.setTypicalCallDuration(ConfigUtils.parseLong(typicalCallDuration.getText()));
        globaloptionstype.setCurrency(baseCurrency.getText());

        if (!enabledStandardChargeGeneration.getSelection()) {
            globaloptionstype.setStandardChargeGeneration(null);
        } else if (stdChargeGen.getSelectionIndex() != -1) {
            globaloptionstype.setStandardChargeGeneration(stdChargeGen.getItem(stdChargeGen.getSelectionIndex()));
        } else {
            // no provider selected: remove standard charge generation
            globaloptionstype.setStandardChargeGeneration(null);
        }
    }

    /**
     * The first setActivationState call disables the combo while the box is still unticked, so the
     * combo stays disabled if the method returns early because part of the chain is missing.
     */
    private void fillGui() {
        setActivationState();
        if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
            return;
        }
        AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
                .getAdvancedLeastCostRouting();

        if (type == null) {
            return;
        }
        GlobalOptionsType globaloptionstype = type.getGlobalOptions();
        if (globaloptionstype == null) {
            return;
        }

        GuiUtils.setText(typicalCallDuration, globaloptionstype.getTypicalCallDuration());
        GuiUtils.setText(baseCurrency, globaloptionstype.getCurrency());

        enabledStandardChargeGeneration.setSelection(globaloptionstype.getStandardChargeGeneration() != null);

        String standardChargeGenerationNSPShortform = globaloptionstype.getStandardChargeGeneration();
        NetworkServiceProviders networkServiceProviders = type.getNetworkServiceProviders();
        // Items are replaced only when at least one provider exists; otherwise the combo keeps its
        // initially empty item list.
        if (networkServiceProviders != null && !networkServiceProviders.getNetworkServiceProvider().isEmpty()) {
            List<NetworkServiceProviderType> networkServiceProvider = networkServiceProviders.getNetworkServiceProvider();
            List<String> shortforms = new ArrayList<String>();
            for (NetworkServiceProviderType nsp : networkServiceProvider) {
                shortforms.add(nsp.getShortform());
            }
            String[] nspShortforms = shortforms.toArray(new String[shortforms.size()]);
            stdChargeGen.setItems(nspShortforms);

            if (standardChargeGenerationNSPShortform != null) {
                // indexOf gives -1 when the stored shortform is not a provider, and SWT ignores an
                // out-of-range select, so nothing is selected and a later fillModel with the box
                // ticked stores null. For providers [A, B] with B stored, index 1 is selected.
                int indexOf = shortforms.indexOf(standardChargeGenerationNSPShortform);
                stdChargeGen.select(indexOf);
            }
        }
        // Called again because setSelection on the checkbox does not fire its selection listener,
        // so the combo's enabled state would otherwise still match the unticked default.
        setActivationState();
    }
}
