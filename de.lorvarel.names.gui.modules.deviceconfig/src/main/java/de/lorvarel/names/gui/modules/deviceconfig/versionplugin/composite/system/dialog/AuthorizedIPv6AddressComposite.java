/*
 * Edits one authorised IPv6 entry, an address plus a prefix length, in the remote-access
 * restricted-address list of the session configuration. The constructor builds the address and
 * prefix fields and an OK button, and in edit mode fillGui loads the selected row's entry into
 * them. OK runs setData, which parses the prefix and makes sure RemoteAccess and the list exist.
 * It then either appends a new placeholder entry or updates the selected row's object. Afterwards
 * the editor's table is refreshed and the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.AuthorisedIPv6Type;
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

public class AuthorizedIPv6AddressComposite extends Composite {

  final Text address;
  final Text prefix;

  /**
   * Container from the last setData call; null before it.
   */
  RestrictedIPAddressesType model;

  public AuthorizedIPv6AddressComposite(final boolean isAdd, final Composite parent, final Table table,
      final Combo modeCombo, final Button okButton, final RemoteAccessComposite editor) {
    super(parent, SWT.NONE);
    setLayout(new GridLayout(1, true));
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    GuiUtils.setMargin(this, 0);

    // Content Composite
    Composite contentComposite = ElementFactory.createContentComposite(this, 2);

    address = GuiUtils.createText(contentComposite, "Address", "");
    // An IPv6 address can run to 39 characters, so this field gets an explicit 400 pixel width
    // hint.
    GuiUtils.getGridData(address).widthHint = 400;
    prefix = GuiUtils.createText(contentComposite, "Prefix length", "");
    
    Button newOkButton = GuiUtils.createOkCancelButtons(this);
    newOkButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // If parsing the prefix fails inside setData, the exception leaves this method, so the
        // table refresh and shell dispose below are not reached.
        setData(table, isAdd);
        editor.refreshTableDnsServers(table);
        getShell().dispose();
      }
    });

    GuiUtils.makeLabelsAndControlsEqualWidth(address, prefix);

    fillGui(table, isAdd);
  }

  private void fillGui(Table table, boolean isAdd) {
    if (isAdd) {
      return;
    }
    // Edit mode needs a selected row; reading element 0 of an empty selection throws
    // ArrayIndexOutOfBoundsException.
    TableItem tableItem = table.getSelection()[0];
    AuthorisedIPv6Type data = (AuthorisedIPv6Type) tableItem.getData();
    if (data != null) {
      GuiUtils.setText(address, data.getAddress());
      GuiUtils.setText(prefix, data.getPrefixLength());
    }
  }

  public void setData(final Table table, final boolean isAdd) {

    // Short.parseShort throws NumberFormatException for empty or non-numeric text, or for values
    // outside -32768..32767, before anything is written or added to the list.
    short prefixLength = Short.parseShort(prefix.getText());
    // As in the IPv4 form, getModel makes sure RemoteAccess exists, so the setRestrictedIPAddresses
    // call below has a parent. It still returns null while no restricted-address list has been created.
    model = getModel();
    AuthorisedIPv6Type data = null;
    if (isAdd) {
      // The placeholder returned here, not the bare instance, is stored in the list and written
      // to.
      data = (AuthorisedIPv6Type) ProxyMaker.getPlaceholder(new AuthorisedIPv6Type());

      // First add with no list yet: a placeholder list is attached to RemoteAccess before the
      // entry is appended.
      if (model == null) {
        model = (RestrictedIPAddressesType) ProxyMaker.getPlaceholder(new RestrictedIPAddressesType());
        ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getRemoteAccess()
            .setRestrictedIPAddresses(model);
      }
      // No duplicate check is made; an address already in the list is appended again.
      model.getAuthorisedIPv6().add(data);
    } else {
      TableItem tableItem = table.getSelection()[0];
      // Edit mode changes the object attached to the row in place; the list itself is not touched.
      data = (AuthorisedIPv6Type) tableItem.getData();
    }
    data.setAddress(address.getText());
    data.setPrefixLength(prefixLength);
  }

  /**
   * Makes sure the RemoteAccess parent exists, attaching a placeholder when it is missing. It then
   * returns the restricted-address list re-read from the configuration, which may be null.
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
