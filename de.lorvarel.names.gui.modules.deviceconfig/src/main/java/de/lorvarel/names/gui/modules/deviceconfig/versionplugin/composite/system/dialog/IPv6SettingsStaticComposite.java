/*
 * Adds or edits the static IPv6 settings (address, prefix length, traffic class) of the network
 * interface bound to one port in the session's static IP configuration. The constructor builds the
 * fields and an OK button and, in edit mode, fills them from the selected table row. OK runs
 * setData, refreshes the system table for the SYSTEM port or the RTP table otherwise, and disposes
 * the shell. setData finds the interface for the port through getNetworkInterface, creating it on
 * add, and writes into that interface's IPv6 block. It expects a static IP configuration, since
 * for a dynamic one getNetworkInterface returns null.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.dom.deviceconfig.DynamicIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPv6Type;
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

public class IPv6SettingsStaticComposite extends Composite {

  /**
   * MTU set on the interface each time an IPv6 block is added; 1500 is the standard Ethernet MTU.
   */
  private static final int DEFAULT_MTU = 1500;

  private final Text address;
  private final Text prefix;
  private final Spinner trafficClass;
  /**
   * Port that selects both the interface written by setData and the table refreshed after OK.
   */
  private final NetworkPortType interfacePort;

  /**
   * Returns the first interface in the static list whose port equals the given one. When none
   * matches and autocreate is set, a placeholder interface with that port is appended and
   * returned; otherwise the result is null. A dynamic configuration also yields null.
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
      // equals is called on the requested port, so an interface with a null port never matches.
      if (networkPortType.equals(networkInterface.getPort())) {
        return networkInterface;
      }
    }

    // add new networkInterface if not found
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

  public IPv6SettingsStaticComposite(final boolean isAdd, final Composite parent, final Table table,
      final Combo modeCombo, final Button okButton, final NetworkComposite editorComposite, final NetworkPortType interfacePort) {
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
    // The spinner limits traffic class to 0..255, the range of the 8-bit IPv6 field, starting at
    // 0.
    trafficClass = GuiUtils.createSpinner(contentComposite, "Traffic Class", 0, 255, 0);
    this.interfacePort = interfacePort;
    
    Button newOkButton = GuiUtils.createOkCancelButtons(this);
    newOkButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        setData(table, isAdd);
        // The SYSTEM port refreshes the system IP table; any other port refreshes the RTP table.
        if (interfacePort.equals(NetworkPortType.SYSTEM)){
          editorComposite.refreshTableSystemIPSettings(table);
        } else {
          editorComposite.refreshTableRTPIPSettings(table);
        }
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
    // Edit mode needs a selected row, and an empty selection makes element 0 throw. The row's data
    // is the IPv6Type shown in the table.
    TableItem tableItem = table.getSelection()[0];
    IPv6Type iPv6 = (IPv6Type) tableItem.getData();
    if (iPv6 != null) {
      GuiUtils.setText(address, iPv6.getAddress());
      GuiUtils.setText(prefix, iPv6.getPrefixLength());
      GuiUtils.setSpinner(trafficClass, iPv6.getTrafficClass());
    }
  }

  public void setData(final Table table, final boolean isAdd) {

    // Short.parseShort throws NumberFormatException for empty or non-numeric text, before anything
    // is written and before the add mode replaces the interface's IPv6 block.
    short prefixLength = Short.parseShort(prefix.getText());
    IPv6Type iPv6StaticType = null;
    if (isAdd) { // create new IPv6StaticType and append it to model
      iPv6StaticType = (IPv6Type) ProxyMaker.getPlaceholder(new IPv6Type());
      // On add, a new IPv6 block replaces any existing one on the port's interface, creating that
      // interface if needed, and the MTU is reset to 1500. The second lookup, with autocreate off,
      // then finds the same interface without creating another.
      getNetworkInterface(interfacePort, true).setIPv6(iPv6StaticType);
      getNetworkInterface(interfacePort, false).setMtu(DEFAULT_MTU);
    }

    // Both modes write through the interface's current IPv6 block located by port, not through the
    // selected row's object.
    iPv6StaticType = getNetworkInterface(interfacePort, false).getIPv6();

    iPv6StaticType.setAddress(address.getText());
    iPv6StaticType.setPrefixLength(prefixLength);
    // The spinner keeps the value in 0..255, so the short cast preserves it.
    iPv6StaticType.setTrafficClass((short) trafficClass.getSelection());
  }

  /**
   * Network settings of the session configuration, re-read on every lookup.
   */
  private NetworkType getModel() {
    return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNetwork();
  }

}
