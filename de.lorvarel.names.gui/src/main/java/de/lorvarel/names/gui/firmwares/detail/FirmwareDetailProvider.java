/*
 * Supplies the firmware detail view to the shell manager: getContent wraps the stored firmware in
 * a FirmwareDetailComposite under a fixed title.
 */
package de.lorvarel.names.gui.firmwares.detail;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;

import org.eclipse.swt.widgets.Composite;

public class FirmwareDetailProvider extends ContentProvider
{

  private final FirmwareUpdate firmware;

  public FirmwareDetailProvider(FirmwareUpdate firmware)
  {
    super();
    this.firmware = firmware;
  }

  @Override
  public Composite getContent(Composite parent, int style)
  {
    return new FirmwareDetailComposite(parent, style, firmware);
  }

  @Override
  public String getTitle()
  {
    return "Firmware Image";
  }

  @Override
  public String getShellId()
  {
    // Appending the firmware ID gives each firmware its own shell id; for ID 7 the result is the
    // base id followed by "7".
    return super.getShellId() + firmware.getId();
  }

}
