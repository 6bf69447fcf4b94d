/*
 * Builds the detail view for one firmware update as a two-column grid. It shows the firmware's
 * file name under "Version", its description, an upload date/time, an "Uploaded by User" link and
 * a close button. The constructor does all the work, so the firmware is checked before any layout
 * or widget is set up. The user shown is the first entry the user service returns. If that request
 * fails, an error box appears and the remaining widgets are still created.
 */
package de.lorvarel.names.gui.firmwares.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.firmwares.FirmwareTableComposite;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.User;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmwareDetailComposite extends Composite
{

  private static final Logger logger = LoggerFactory
      .getLogger(FirmwareDetailComposite.class);

  public FirmwareDetailComposite(Composite parent, int style, FirmwareUpdate firmware)
  {
    super(parent, style);

    // A null firmware, or an ID below 1 (zero or negative), is rejected through
    // Helper.throwRuntimeException before anything is added to the composite.
    if (firmware == null)
      Helper.throwRuntimeException("Argument \'firmware\' must not be null", logger);
    if (firmware.getId() < 1)
      Helper.throwRuntimeException("Firmware has invalid ID [%s]", logger,
          firmware.getId());

    // Two columns whose widths are computed independently, because makeColumnsEqualWidth is false.
    setLayout(new GridLayout(2, false));
    ElementFactory.setGridLayoutMargin(this, 50, -1);
    ElementFactory.setGridLayoutSpacing(this, 30, -1);
    setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

    ElementFactory.createLabelWithDescription(this, "Version",
        firmware.getFileName());
    ElementFactory.createLabelWithDescription(this, "Description",
        firmware.getDecription());
    ElementFactory.createLabelWithDescription(this, "Date/Time of Upload",
        GuiHelper.getTimestamp(FirmwareTableComposite.getUploadTimestamp()));

    try
    {
      User user = (User) SoapHelper.getUserService().getUsers().get(0);
      ElementFactory.createDescriptionLabel(this, "Uploaded by User");
      GuiHelper.createUserLink(this, user, user.getName());
    }
    catch (SoapRequestException e)
    {
      // A SOAP failure drops only the user row; construction goes on, so the spacer and close
      // button are still added.
      DialogFactory.createErrorMessageBox("Error while requesting user list", e,
          logger);
    }

    ElementFactory.insertVerticalSpacer(this);
    ElementFactory.createCloseButton(this);
    ElementFactory.insertVerticalSpacer(this, 20);

  }

}
