/*
 * Shows a dialog for adding or editing an authorised remote access address, with a mode combo that
 * switches between an IPv4 and an IPv6 input panel. The chosen panel is built inside groupMain and
 * rebuilt whenever the mode changes. In edit mode the mode follows the type of the selected row's
 * data and is locked. The dialog registers no OK handler of its own. Instead, each panel receives
 * the add/edit flag, the table, the mode combo, the OK button and the editor.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.dom.deviceconfig.AuthorisedIPv4Type;
import de.lorvarel.names.dom.deviceconfig.RestrictedIPAddressesType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.RemoteAccessComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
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

public class AuthorizedIPAddressDialog extends AbstractDialog
{

    /**
     * Parent group for the mode panel, kept so that a replaced panel is rebuilt in the same place.
     */
    private Group groupMain;

    /**
     * Current mode panel. It is disposed before a new one is built, so the group holds one panel
     * at a time.
     */
    private Composite contentcomposite;

    /**
     * Holds groupMain below the mode combo and fills the remaining dialog space.
     */
    private Composite tmpComposite;

    public AuthorizedIPAddressDialog(final boolean isAdd,
                                     final Table table,
                                     final RemoteAccessComposite editor)
    {
        super(Msg.get().AuthorisedIP);
        // Stops before building any widgets when the inherited flag shows the dialog is already
        // open.
        if (isDialogAlreadyOpen) {
            return;
        }

        Composite contentComposite = ElementFactory.createContentComposite(mainComposite, 2);
        contentComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        final Combo modeCombo = GuiUtils.createCombo(contentComposite, "Mode", true);
        // Items follow IPModeOption declaration order, so an option's ordinal is its combo index;
        // the edit-mode selection below relies on this.
        modeCombo.setItems(IPModeOption.getItems());
        modeCombo.select(0);
        modeCombo.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(final SelectionEvent selectionEvent)
            {
                // Any item other than IPv4 builds the IPv6 panel, and shell.pack then resizes the
                // dialog to fit the new panel.
                if (modeCombo.getSelectionIndex() != -1) {
                    String item = modeCombo.getItem(modeCombo.getSelectionIndex());
                    Control currentContent = contentcomposite;
                    if (currentContent != null && !currentContent.isDisposed()) {
                        currentContent.dispose();
                    }

                    if (IPModeOption.IPv4.getText().equals(item)) {

                        contentcomposite = IPModeOption.IPv4.getComposite(isAdd,
                                                                          groupMain,
                                                                          table,
                                                                          modeCombo,
                                                                          okButton,
                                                                          editor);
                        shell.pack();

                    } else {
                        contentcomposite = IPModeOption.IPv6.getComposite(isAdd,
                                                                          groupMain,
                                                                          table,
                                                                          modeCombo,
                                                                          okButton,
                                                                          editor);
                        shell.pack();
                    }
                }
            }
        });

        // Created after the listener is registered but before any selection event can fire.
        // groupMain must exist before the initial panel build below.
        tmpComposite = ElementFactory.createContentComposite(mainComposite, 1);
        tmpComposite.setLayout(new GridLayout(1, true));
        tmpComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GuiUtils.setMargin(tmpComposite, 0);

        groupMain = ElementFactory.createGroup(tmpComposite, "", 2);
        groupMain.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Edit mode: data of type AuthorisedIPv4Type selects IPv4, and any other data selects
        // IPv6. The combo is then disabled, so the mode of an existing entry can't change. This
        // branch requires a selected table row.
        if (!isAdd) {
            TableItem tableItem = table.getSelection()[0];
            Object data = tableItem.getData();

            if (data instanceof AuthorisedIPv4Type) {
                modeCombo.select(IPModeOption.IPv4.ordinal());
                modeCombo.setEnabled(false);
            } else {
                modeCombo.select(IPModeOption.IPv6.ordinal());
                modeCombo.setEnabled(false);
            }
        }

        // Build the address content for the initially selected mode
        String item = modeCombo.getItem(modeCombo.getSelectionIndex());
        // The item read just above always exists, because the combo holds both modes and was set
        // either to index 0 or to the row's mode.
        if (IPModeOption.IPv4.getText().equals(item)) {

            contentcomposite = IPModeOption.IPv4.getComposite(isAdd,
                                                              groupMain,
                                                              table,
                                                              modeCombo,
                                                              okButton,
                                                              editor);
        } else {
            contentcomposite = IPModeOption.IPv6.getComposite(isAdd,
                                                              groupMain,
                                                              table,
                                                              modeCombo,
                                                              okButton,
                                                              editor);
        }

        openShell();
        shell.pack();
    }

    /**
     * Mode choices; getItems supplies the combo labels in declaration order.
     */
    public enum IPModeOption implements EnumText
    {
        IPv4("IPv4"), IPv6("IPv6");

        private final String text;


        IPModeOption(final String text)
        {
            this.text = text;

        }

        /**
         * Collects each option's label, in declaration order, into a new array.
         */
        public static String[] getItems()
        {
            List<String> strings = new ArrayList<String>();
            for (EnumText option : values()) {
                strings.add(option.getText());
            }

            return strings.toArray(new String[0]);
        }

        @Override
        public String getText()
        {
            return text;
        }

        /**
         * Builds the input panel for this mode under parent: an AuthorizedIPv4AddressComposite for
         * IPv4 and an AuthorizedIPv6AddressComposite for IPv6. It returns null only for an option
         * without a case, and both current options have one.
         */
        public Composite getComposite(final boolean isAdd,
                                      final Composite parent,
                                      final Table table,
                                      final Combo modeCombo,
                                      final Button okButton,
                                      final RemoteAccessComposite editor)
        {

            Composite result = null;
            switch (this) {
                case IPv4:
                    result = new AuthorizedIPv4AddressComposite(isAdd,
                                                                parent,
                                                                table,
                                                                modeCombo,
                                                                okButton,
                                                                editor);

                    break;
                case IPv6:
                    result = new AuthorizedIPv6AddressComposite(isAdd,
                                                                parent,
                                                                table,
                                                                modeCombo,
                                                                okButton,
                                                                editor);
                    break;
                default:
                    break;
            }

            return result;
        }

    }

    /**
     * Reads the restricted IP addresses from the remote access part of the session configuration.
     */
    private RestrictedIPAddressesType getModel()
    {
        return ConfigSessionSingleton.getInstance()
                                     .getConfiguration()
                                     .getSystemSettings()
                                     .getRemoteAccess()
                                     .getRestrictedIPAddresses();
    }

}
