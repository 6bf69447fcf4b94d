/*
 * Edits one authorised IPv4 entry, an address and a netmask, in the remote-access
 * restricted-address list of the session configuration. It either adds a new entry or changes the
 * one behind the table's selected row. The constructor builds the two text fields and an OK
 * button, and in edit mode fillGui copies the selected row's entry into them. Pressing OK runs
 * setData, which writes the field text into the model, then asks the editor to refresh the table
 * and disposes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.AuthorisedIPv4Type;
import de.lorvarel.names.dom.deviceconfig.RemoteAccessType;
import de.lorvarel.names.dom.deviceconfig.RestrictedIPAddressesType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.RemoteAccessComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class AuthorizedIPv4AddressComposite extends Composite {

  private final Text address;
  private final Text netmask;

  /**
   * Restricted-address container reloaded by every setData call. It is null until then, or a
   * placeholder created there when the configuration had none.
   */
  private RestrictedIPAddressesType model;

  public AuthorizedIPv4AddressComposite(final boolean isAdd, final Composite parent, final Table table, final Combo modeCombo,
      final Button okButton, final RemoteAccessComposite editor) {
    super(parent, SWT.NONE);
    setLayout(new GridLayout(1, true));
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    GuiUtils.setMargin(this, 0);

    // Content Composite
    Composite contentComposite = ElementFactory.createContentComposite(this, 2);

    address = GuiUtils.createText(contentComposite, "Address", "");
    netmask = GuiUtils.createText(contentComposite, "Netmask", "");
    
    Button newOkButton = GuiUtils.createOkCancelButtons(this);
    newOkButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // setData must update the model before the table is rebuilt from it. Disposing the shell
        // comes last and also disposes this composite and its fields.
        setData(table, isAdd);
        editor.refreshTableDnsServers(table);
        getShell().dispose();
      }
    });

    GuiUtils.makeLabelsAndControlsEqualWidth(address, netmask);

    fillGui(table, isAdd);
  }

  private void fillGui(Table table, boolean isAdd) {
    if (isAdd) {
      return;
    }
    // Edit mode needs a selected row: with an empty selection, reading element 0 throws
    // ArrayIndexOutOfBoundsException.
    TableItem tableItem = table.getSelection()[0];
    AuthorisedIPv4Type data = (AuthorisedIPv4Type) tableItem.getData();
    if (data != null) {
      GuiUtils.setText(address, data.getAddress());
      GuiUtils.setText(netmask, data.getMask());
    }
  }

  public void setData(Table table, boolean isAdd) {

    model = getModel();
    AuthorisedIPv4Type data = null;
    if (isAdd) {
      // The object returned by ProxyMaker.getPlaceholder, not the bare new instance, is what goes
      // into the list and receives the field values.
      data = (AuthorisedIPv4Type) ProxyMaker.getPlaceholder(new AuthorisedIPv4Type());

      // First add with no list yet: a placeholder list is attached to RemoteAccess before the
      // entry is appended.
      if (model == null) {
        model = (RestrictedIPAddressesType) ProxyMaker.getPlaceholder(new RestrictedIPAddressesType());
        ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getRemoteAccess()
            .setRestrictedIPAddresses(model);
      }
      model.getAuthorisedIPv4().add(data);
    } else {
      TableItem tableItem = table.getSelection()[0];
      data = (AuthorisedIPv4Type) tableItem.getData();
    }
    // Text is stored as typed with no format check. In edit mode the row's own object is changed
    // in place.
    data.setAddress(address.getText());
    data.setMask(netmask.getText());
  }

  /**
   * Creates and attaches a placeholder RemoteAccess when it is absent. It then re-reads
   * RemoteAccess from the configuration and returns its restricted-address list, which may still
   * be null.
   */
  private RestrictedIPAddressesType getModel() {
    RemoteAccessType remoteAccess = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
        .getRemoteAccess();
    if (remoteAccess == null) {
      remoteAccess = (RemoteAccessType) ProxyMaker.getPlaceholder(new RemoteAccessType());
      ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().setRemoteAccess(remoteAccess);
    }

    return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getRemoteAccess()
        .getRestrictedIPAddresses();
  }


}
