/*
 * Adds or edits the static IPv4 settings (address, netmask, type of service) of the network
 * interface bound to one port in the session's static IP configuration. The constructor builds the
 * fields and an OK button and, in edit mode, loads them from the selected table row. OK runs
 * setData, then refreshes the system or RTP table depending on the port, and disposes the shell.
 * setData locates the interface through getNetworkInterface, which scans the static configuration
 * by port and can create a missing interface. It expects a static configuration, since for a
 * dynamic one that lookup returns null.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.DynamicIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPv4Type;
import de.lorvarel.names.dom.deviceconfig.NetworkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.NetworkPortType;
import de.lorvarel.names.dom.deviceconfig.NetworkType;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NetworkComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class IPv4SettingsStaticComposite extends Composite {

  /**
   * MTU set on the interface each time an IPv4 block is added; 1500 is the standard Ethernet MTU.
   */
  private final static int DEFAULT_MTU = 1500;

  private final Text address;
  private final Text netmask;
  private final Spinner typOfService;
  /**
   * Port whose interface setData writes; it also decides which editor table is refreshed.
   */
  private final NetworkPortType interfacePort;

  /**
   * Linear scan of the static interface list that returns the first interface whose port equals
   * networkPortType. When none matches and autocreate is set, a placeholder interface with that
   * port is appended and returned; otherwise the result is null. A dynamic configuration also
   * yields null.
   */
  private NetworkInterfaceType getNetworkInterface(NetworkPortType networkPortType, boolean autocreate) {
    if (networkPortType == null) {
      throw new IllegalArgumentException("networkPortType must not be null");
    }

    IPConfiguration ipConfiguration = getModel().getIPConfiguration();

    // A dynamic IP configuration has no static interfaces
    if (ipConfiguration instanceof DynamicIPConfiguration) {
      return null;
    }

    // Any configuration that is not dynamic is cast to StaticIPConfiguration here.
    StaticIPConfiguration staticIPConfiguration = (StaticIPConfiguration) ipConfiguration;
    for (NetworkInterfaceType networkInterface : staticIPConfiguration.getInterface()) {
      // equals is called on the requested port, so an interface whose port is null never matches.
      if (networkPortType.equals(networkInterface.getPort())) {
        return networkInterface;
      }
    }

    if (autocreate) {
      NetworkInterfaceType networkInterface = (NetworkInterfaceType) ProxyMaker
          .getPlaceholder(new NetworkInterfaceType());
      networkInterface.setPort(networkPortType);
      staticIPConfiguration.getInterface().add(networkInterface);
      return networkInterface;
    } else {
      return null;
    }
  }

  public IPv4SettingsStaticComposite(final boolean isAdd, final Composite parent, final Table table,
      final Combo modeCombo, final Button okButton, final NetworkComposite editorComposite,
      final NetworkPortType interfacePort) {
    super(parent, SWT.NONE);
    setLayout(new GridLayout(1, true));
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    GuiUtils.setMargin(this, 0);

    // Content Composite
    Composite contentComposite = ElementFactory.createContentComposite(this, 2);

    address = GuiUtils.createText(contentComposite, "Address", "");
    netmask = GuiUtils.createText(contentComposite, "Netmask", "");
    // The spinner limits type of service to 0..255, starting at 0, which fits the short stored by
    // setData.
    typOfService = GuiUtils.createSpinner(contentComposite, "Type of Service", 0, 255, 0);
    this.interfacePort = interfacePort;

    Button newOkButton = GuiUtils.createOkCancelButtons(this);
    newOkButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        setData(table, isAdd);
        // The SYSTEM port refreshes the system IP table; any other port refreshes the RTP table.
        if (interfacePort.equals(NetworkPortType.SYSTEM)) {
          editorComposite.refreshTableSystemIPSettings(table);
        } else {
          editorComposite.refreshTableRTPIPSettings(table);
        }

        getShell().dispose();
      }
    });

    GuiUtils.makeLabelsAndControlsEqualWidth(typOfService, address, netmask);
    // Narrows the spinner by 8 pixels after the equal-width pass, leaving it slightly shorter than
    // the text fields.
    GuiUtils.getGridData(typOfService).widthHint = GuiUtils.getGridData(typOfService).widthHint - 8;

    fillGui(table, isAdd);
    // Packs the shell after the fields are filled, so it sizes to the final content.
    getShell().pack();
  }

  private void fillGui(Table table, boolean isAdd) {
    if (isAdd) {
      return;
    }
    // Edit mode needs a selected row, and an empty selection makes element 0 throw. The row's data
    // is the IPv4Type shown in the table.
    TableItem tableItem = table.getSelection()[0];
    IPv4Type iPv4Static = (IPv4Type) tableItem.getData();
    if (iPv4Static != null) {
      GuiUtils.setText(address, iPv4Static.getAddress());
      GuiUtils.setText(netmask, iPv4Static.getNetmask());
      GuiUtils.setSpinner(typOfService, iPv4Static.getTypeOfService());
    }

  }

  public void setData(final Table table, final boolean isAdd) {

    IPv4Type iPv4StaticType = null;
    if (isAdd) { // create new IPv4StaticType and append it to model
      iPv4StaticType = (IPv4Type) ProxyMaker.getPlaceholder(new IPv4Type());
      // On add, a new IPv4 block replaces whatever the port's interface had, creating the
      // interface if it is missing, and the MTU is reset to 1500. The second lookup, with
      // autocreate off, finds the same interface without creating another.
      getNetworkInterface(interfacePort, true).setIPv4(iPv4StaticType);
      getNetworkInterface(interfacePort, false).setMtu(DEFAULT_MTU);      
    }

    // Both modes then write through the interface's current IPv4 block found by port, so the
    // selected row's object is not used here.
    iPv4StaticType = getNetworkInterface(interfacePort, false).getIPv4();

    iPv4StaticType.setAddress(address.getText());
    iPv4StaticType.setNetmask(netmask.getText());
    // The spinner caps the value at 255, so the cast to short keeps it unchanged.
    iPv4StaticType.setTypeOfService((short) typOfService.getSelection());
  }

  /**
   * Network settings of the session configuration, re-read on every lookup.
   */
  private NetworkType getModel() {
    return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNetwork();
  }

}
