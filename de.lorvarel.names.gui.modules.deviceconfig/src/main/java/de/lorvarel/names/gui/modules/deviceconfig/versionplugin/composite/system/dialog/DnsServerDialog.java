/*
 * Dialog for adding or changing one DNS server address in the static IP configuration of the
 * session's network settings. The constructor reads the current DNS list through getModel, builds
 * a single IP address field, fills it from the selected row in edit mode, and opens the shell. OK
 * then runs setData, refreshes the caller's DNS table and disposes the shell. DNS servers are
 * plain strings, so editing replaces the string at the selected table index instead of changing an
 * object in place.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.DNSServersType;
import de.lorvarel.names.dom.deviceconfig.IPConfiguration;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NetworkComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class DnsServerDialog extends AbstractDialog {

  /**
   * DNS list read at construction. It is null when the IP configuration is not static or has no
   * list, and setData creates it on the first add.
   */
  DNSServersType model;
  Text ipAddress;

  public DnsServerDialog(final boolean isAdd, final Table table, final NetworkComposite thisComposite) {
    super("DNS Server");

    if (isDialogAlreadyOpen) {
      return;
    }

    model = getModel();
    Composite contentComposite = ElementFactory.createContentComposite(mainComposite, 2);
    contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

    ipAddress = GuiUtils.createText(contentComposite, "IP address", "");
    // Doubles whatever width hint the helper gave the field, for example 150 becomes 300.
    GuiUtils.getGridData(ipAddress).widthHint = GuiUtils.getGridData(ipAddress).widthHint * 2;

    fillGui(table, isAdd);

    createOKCancelButtons();

    okButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        setData(table, isAdd);
        thisComposite.refreshTableDnsServers(table);
        shell.dispose();
      }
    });

    openShell();
    // Packing after openShell sizes the shell to the field and buttons built above.
    shell.pack();
  }

  private void fillGui(Table table, boolean isAdd) {
    if (isAdd) {
      return;
    }
    TableItem tableItem = table.getSelection()[0];
    // Row data is the server address string itself, shown unchanged.
    String data = (String) tableItem.getData();
    GuiUtils.setText(ipAddress, data);
  }

  public void setData(final Table table, final boolean isAdd) {
    // Read before the model changes. In edit mode this index addresses the model list directly, so
    // table rows must be in the same order as the list.
    int selectionIndex = table.getSelectionIndex();

    // IF model == null AND isAdd = true -> create new model dnsservers
    if (model == null && isAdd) {
      // The new list is attached only when the configuration is static; otherwise it stays local
      // to this dialog and the added address does not reach the configuration.
      model = (DNSServersType) ProxyMaker.getPlaceholder(new DNSServersType());
      IPConfiguration ipConfiguration = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
          .getNetwork().getIPConfiguration();
      if (ipConfiguration instanceof StaticIPConfiguration) {
        ((StaticIPConfiguration) ipConfiguration).setDNSServers(model);    
      }   
    }

    List<String> modelList = model.getDNSServer();

    if (isAdd) {
      // Appended at the end with no duplicate or format check.
      model.getDNSServer().add(ipAddress.getText());
    } else {
      // List.set replaces the element at the selected index. With no selection the index is -1 and
      // set throws IndexOutOfBoundsException.
      modelList.set(selectionIndex, ipAddress.getText());
    }
  }

  /**
   * Returns the DNS list only for a static IP configuration. A dynamic or other configuration
   * yields null, as may a static one without a list.
   */
  private DNSServersType getModel() {
    IPConfiguration ipConfiguration = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
        .getNetwork().getIPConfiguration();
    if (ipConfiguration instanceof StaticIPConfiguration) {
      return ((StaticIPConfiguration) ipConfiguration).getDNSServers();
    } else {
      return null;
    }
  }

}
