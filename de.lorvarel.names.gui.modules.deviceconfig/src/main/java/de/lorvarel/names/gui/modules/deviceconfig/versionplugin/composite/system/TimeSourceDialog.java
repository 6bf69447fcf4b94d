/*
 * Shows a dialog for adding or editing one time source in the session's time settings, and the
 * user picks its domain (ISDN, NTP or NAMES) from a combo. In add mode the combo offers only the
 * domains not yet present in the model. In edit mode it shows the domain of the selected table row
 * and is locked. Only the NTP domain gets a settings panel, an NTPSettingsComposite, and that
 * panel is rebuilt whenever the domain selection changes. On OK the NTP panel is checked, setData
 * writes the model, the editor's table is refreshed and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.TimeSettingsType;
import de.lorvarel.names.dom.deviceconfig.TimeSourceDomainType;
import de.lorvarel.names.dom.deviceconfig.TimeSourceType;
import de.lorvarel.names.dom.deviceconfig.TimeSourcesType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.NTPSettingsComposite;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TimeSourceDialog extends AbstractDialog
{
    /**
     * Settings panel for the current domain. It is replaced on each domain change, and the OK
     * handler and setData use it only when it is an NTPSettingsComposite.
     */
    private Composite contentcomposite;

    /**
     * Fixed parent that every domain panel is built into, so a swapped panel keeps the same place
     * in the dialog layout.
     */
    private Composite tmpComposite;

    private Combo domainCombo;

    public TimeSourceDialog(final boolean isAdd, final Table table, final TimeSettingsComposite editor)
    {
        super("Time source");
        // Stops before building any widgets when the inherited flag shows the dialog is already
        // open.
        if (isDialogAlreadyOpen) {
            return;
        }

        Composite contentComposite = ElementFactory.createContentComposite(mainComposite, 4);
        contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        domainCombo = GuiUtils.createCombo(contentComposite, "Domain", true);
        // Items follow DomainOption declaration order, so before any removal a combo index equals
        // the option's ordinal.
        domainCombo.setItems(GuiUtils.getItems(DomainOption.values()));
        // Each domain may be added once, so every domain already in the model is removed from the
        // choices. For example, with an NTP source present the combo offers only ISDN and NAMES.
        if (isAdd) {
            final TimeSettingsType model = getModel();
            if (model != null && model.getTimeSources() != null) {
                final List<TimeSourceType> timeSource = model.getTimeSources().getTimeSource();

                for (final TimeSourceType timeSourceType : timeSource) {
                    final TimeSourceDomainType domain = timeSourceType.getDomain();
                    if (domain != null) {
                        if (domain.name().equals(TimeSourceDomainType.NTP.name())) {
                            domainCombo.remove(DomainOption.NTP.getText());
                        } else if (domain.name().equals(TimeSourceDomainType.ISDN.name())) {
                            domainCombo.remove(DomainOption.ISDN.getText());
                        } else if (domain.name().equals(TimeSourceDomainType.NAMES.name())) {
                            domainCombo.remove(DomainOption.NAMES.getText());
                        }
                    }
                }
            }
        }
        // Picks the first remaining domain. If all three were removed the combo is empty, SWT
        // ignores the out-of-range select and the selection index stays -1; the OK handler and the
        // initial build below handle that case.
        domainCombo.select(0);

        domainCombo.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(final SelectionEvent selectionEvent)
            {
                if (domainCombo.getSelectionIndex() != -1) {
                    String item = domainCombo.getItem(domainCombo.getSelectionIndex());
                    // Disposes the old panel before building the new one, so tmpComposite holds at
                    // most one panel. Domains other than NTP leave the area empty, and shell.pack
                    // resizes the dialog to the new content.
                    Control currentContent = contentcomposite;
                    if (currentContent != null && !currentContent.isDisposed()) {
                        currentContent.dispose();
                    }

                    if (DomainOption.NTP.getText().equals(item)) {

                        contentcomposite = DomainOption.NTP.getComposite(isAdd,
                                                                         tmpComposite,
                                                                         table,
                                                                         domainCombo,
                                                                         okButton);
                    }
                    shell.pack();
                }
            }
        });

        // Created after the listener is registered but before any selection event can fire. The
        // initial panel build below needs it to exist.
        tmpComposite = ElementFactory.createContentComposite(mainComposite, 1);
        tmpComposite.setLayout(new GridLayout(1, true));
        tmpComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GuiUtils.setMargin(tmpComposite, 0);

        createOKCancelButtons();

        // Each validation failure returns without disposing, so the dialog stays open for
        // correction.
        okButton.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(final SelectionEvent e)
            {
                // With every domain already present there is nothing to add.
                if (domainCombo.getSelectionIndex() == -1) {
                    shell.dispose();
                    return;
                }
                String item = domainCombo.getItem(domainCombo.getSelectionIndex());
                if (DomainOption.NTP.getText().equals(item)
                    && contentcomposite instanceof NTPSettingsComposite) {

                    NTPSettingsComposite ntp = (NTPSettingsComposite) contentcomposite;
                    // An NTP source needs a non-empty server and a non-zero interval. The entry is
                    // rejected when months, days and minutes are all 0, for example 0/0/0 with a
                    // server filled in, or when the server text is empty.
                    if ((ntp.Months.getSelection() == 0
                         && ntp.Days.getSelection() == 0
                         && ntp.Minutes.getSelection() == 0)
                        || ntp.server.getText().length() == 0) {
                        DialogFactory.createErrorMessageBox("Server and Interval must not be empty!");
                        return;
                    }

                }

                // Writes the model before the refresh, so the editor's table shows the new state.
                setData(table, isAdd);
                editor.refreshTableTimeSources(table);
                shell.dispose();

            }
        });

        // Runs before the initial panel is built, so in edit mode the panel matches the stored
        // domain rather than the first combo entry.
        fillGui(table, isAdd);

        // Build the settings content for the initially selected domain
        int selectionIndex = domainCombo.getSelectionIndex();
        // Covers the case where every domain is already used: there is no selected item, so no
        // panel is built.
        String item = selectionIndex != -1 ? domainCombo.getItem(selectionIndex) : null;

        if (DomainOption.NTP.getText().equals(item)) {

            contentcomposite = DomainOption.NTP.getComposite(isAdd,
                                                             tmpComposite,
                                                             table,
                                                             domainCombo,
                                                             okButton);
        }

        openShell();
        shell.pack();
    }

    /**
     * Edit mode only. It selects the domain of the first selected table row and disables the
     * combo, so the domain can't be changed. Selecting by ordinal is valid here because nothing
     * was removed from the combo in edit mode. It requires a selected row whose data is a
     * TimeSourceType with a non-null domain.
     */
    private void fillGui(final Table table, final boolean isAdd)
    {

        if (isAdd) {
            return;
        }

        TableItem tableItem = table.getSelection()[0];
        TimeSourceType data = (TimeSourceType) tableItem.getData();

        if (data.getDomain().name().equals(TimeSourceDomainType.NTP.name())) {
            domainCombo.select(DomainOption.NTP.ordinal());
        } else if (data.getDomain().name().equals(TimeSourceDomainType.ISDN.name())) {
            domainCombo.select(DomainOption.ISDN.ordinal());
        } else if (data.getDomain().name().equals(TimeSourceDomainType.NAMES.name())) {
            domainCombo.select(DomainOption.NAMES.ordinal());
        }
        domainCombo.setEnabled(false);
    }

    /**
     * Creates an empty TimeSettingsType and registers it in the session configuration when none
     * exists. In add mode it appends a new source with the combo's domain and renumbers the
     * priorities. The NTP panel then stores its own fields in both modes. It requires a combo
     * selection, because getItem(-1) throws; the OK handler checks this first.
     */
    public void setData(final Table table, final boolean isAdd)
    {
        TimeSettingsType model = getModel();
        if (model == null) {
            model = getPlaceholder(new TimeSettingsType());
            ConfigSessionSingleton.getInstance()
                                  .getConfiguration()
                                  .getSystemSettings()
                                  .setTimeSettings(model);
        }

        String item = domainCombo.getItem(domainCombo.getSelectionIndex());
        if (isAdd) {
            TimeSourceType timeSourceType = getPlaceholder(new TimeSourceType());

            if (DomainOption.ISDN.getText().equals(item)) {
                timeSourceType.setDomain(TimeSourceDomainType.ISDN);
            } else if (DomainOption.NTP.getText().equals(item)) {
                timeSourceType.setDomain(TimeSourceDomainType.NTP);
            } else if (DomainOption.NAMES.getText().equals(item)) {
                timeSourceType.setDomain(TimeSourceDomainType.NAMES);
            }

            TimeSourcesType timeSources = model.getTimeSources();
            if (timeSources == null) {
                timeSources = getPlaceholder(new TimeSourcesType());
                model.setTimeSources(timeSources);
            }
            List<TimeSourceType> timeSource = timeSources.getTimeSource();

            model.getTimeSources().getTimeSource().add(timeSourceType);

            // Priorities are reset to list position starting at 1. For example, with two existing
            // sources the new one is third and gets priority 3, and the earlier two get 1 and 2
            // whatever they held before.
            int priority = 0;
            for (TimeSourceType source : timeSource) {
                source.setPriority((short) ++priority);
            }
        }

        if (DomainOption.NTP.getText().equals(item)
            && contentcomposite instanceof NTPSettingsComposite) {

            ((NTPSettingsComposite) contentcomposite).setData(table, isAdd);
        }

    }

    /**
     * Domain choices in combo order. The text is both the label shown and the value matched
     * against combo items.
     */
    enum DomainOption implements EnumText
    {
        ISDN("ISDN"), NTP("NTP"), NAMES("NAMES");

        private final String text;


        DomainOption(String text)
        {
            this.text = text;

        }

        @Override
        public String getText()
        {
            return text;
        }

        /**
         * Returns an NTPSettingsComposite for NTP and a plain one-column composite from GuiUtils
         * for the other domains, so the result is never null.
         */
        public Composite getComposite(final boolean isAdd,
                                      final Composite parent,
                                      final Table table,
                                      final Combo modeCombo,
                                      final Button okButton)
        {
            Composite result = null;
            switch (this) {
                case NTP:
                    result = new NTPSettingsComposite(isAdd, parent, table, modeCombo, okButton);
                    break;
                default:
                    break;
            }

            if (result == null) {
                result = GuiUtils.createComposite(parent, 1);
            }

            return result;
        }

    }

    /**
     * Returns null when the session has no time settings yet; setData creates them in that case.
     */
    private TimeSettingsType getModel()
    {
        return ConfigSessionSingleton.getInstance()
                                     .getConfiguration()
                                     .getSystemSettings()
                                     .getTimeSettings();
    }
}
