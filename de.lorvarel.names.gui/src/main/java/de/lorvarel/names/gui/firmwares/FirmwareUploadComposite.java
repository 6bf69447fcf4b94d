/*
 * Builds the dialog content for uploading one firmware image: a description field, an UploadPanel
 * with a progress bar, and OK/Cancel buttons gated by a ValidationService. Pressing OK runs
 * startUploads, which sets uploadLocked and starts the panel's transfer. The ValidationHandler
 * then calls updateOkButtonState on updates, and once the ProgressCollector reports finished,
 * closeAndUpload reads the transferred file, checks its format, sends it to the file image service
 * and disposes the shell. progressCollector is created in createUploadPanel and must exist before
 * createProgressBar uses it.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.FirmwareDescriptionRule;
import de.lorvarel.names.gui.inputvalidation.rules.FirmwareUploadFileRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;

import java.io.File;
import java.io.IOException;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt2.internal.widgets.ExtensionValidationStrategy;
import org.eclipse.swt2.internal.widgets.ProgressCollector;
import org.eclipse.swt2.internal.widgets.UploadPanel;
import org.eclipse.swt2.internal.widgets.ValidationHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmwareUploadComposite extends Composite
{
    private static final Logger logger        = LoggerFactory.getLogger(FirmwareUploadComposite.class);

    // upload file components
    private final UploadPanel             uploadPanel;
    /**
     * Not final because createUploadPanel assigns it during construction; it links the upload
     * handler to the progress bar.
     */
    private ProgressCollector             progressCollector;

    private final ValidationService        validationService;
    private final Text                    description;
    private final Button                  okButton;

    /**
     * Set only by startUploads; until then updateOkButtonState does nothing, so validation
     * callbacks before OK is pressed never reach closeAndUpload.
     */
    private boolean                       uploadLocked = false;

    public FirmwareUploadComposite(Composite parent, int height)
    {
        super(parent, SWT.NONE);
        setLayout(new GridLayout(2, false));
        ElementFactory.setGridLayoutMargin(this, 50, 30);
        ElementFactory.setGridLayoutSpacing(this, 30, 16);
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        String timestamp = GuiHelper.getTimestamp(System.currentTimeMillis());
        // The default description is the current time formatted by GuiHelper.getTimestamp, which
        // the user may edit.
        description = ElementFactory.createInput(this, "Description", "Upload Date [" + timestamp + "]");
        uploadPanel = createFileUploadArea(this);

        okButton = ElementFactory.createOkCancelButtons(this);
        okButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                startUploads();
            }
        });

        // OK enablement follows the description rule and the upload file-name rule.
        validationService = new ValidationService(okButton);
        validationService.addValidationListener(description, new FirmwareDescriptionRule());
        validationService.addValidationListener(uploadPanel.getFileText(), new FirmwareUploadFileRule());
    }

    private void closeAndUpload()
    {
        File uploadedFile = uploadPanel.getUploadedFile();
        // The bytes are read from the uploaded file's absolute path; the selected filename is what
        // uploadFirmware later sends as the name.
        final String fileName = uploadedFile.getAbsolutePath();
        // The description is captured now because the shell, and with it this Text widget, is
        // disposed in the finally block.
        final String descriptionText = description.getText();

        try
        {
            final byte[] data = Helper.loadFile(fileName);

            // When Helper.isValidFirmwareFile rejects the bytes the user decides: only a YES
            // answer in the confirmation dialog uploads them; any other answer drops the data.
            if (!Helper.isValidFirmwareFile(data))
            {
                DialogCallback dialogCallback = new DialogCallback()
                {
                    @Override
                    public void dialogClosed(int returnCode)
                    {
                        if (returnCode == SWT.YES)
                        {
                            uploadFirmware(data, descriptionText);
                        }
                    }
                };

                DialogFactory.createConfirmationDialog("Unknown File Format", "The uploaded data may be corrupt or is not a Examplesoft firmware.\n\nProceed anyway?", dialogCallback);
            }
            else
            {
                uploadFirmware(data, descriptionText);
            }
        }
        catch (IOException e)
        {
            DialogFactory.createErrorMessageBox("Error while uploading firmware image", e, logger);
        }
        finally
        {
            getShell().dispose();
        }
    }

    private void uploadFirmware(byte[] data, String description)
    {
        // Null data is skipped without a message; a service failure is reported in an error box.
        if (data != null)
        {
            try
            {
                String selectedFileName = uploadPanel.getSelectedFilename();
                // The image is stored under the file name the user selected, not under the local
                // path loaded in closeAndUpload.
                SoapHelper.getFileImageService().createFirmwareImage(selectedFileName, description, data);
            }
            catch (SoapRequestException e)
            {
                DialogFactory.createErrorMessageBox("Error while uploading firmware image", e, logger);
            }
        }
    }

    private UploadPanel createFileUploadArea(Composite parent)
    {
        Composite composite = ElementFactory.createContentComposite(parent, 1);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1);
        gridData.minimumHeight = 80;
        composite.setLayoutData(gridData);

        UploadPanel uploadPanel = createUploadPanel(composite);
        // The upload panel is created first because createUploadPanel builds progressCollector,
        // which createProgressBar dereferences.
        createProgressBar(composite);

        return uploadPanel;
    }

    private ProgressBar createProgressBar(Composite parent)
    {
        int style = SWT.HORIZONTAL | SWT.SMOOTH;
        ProgressBar progressBar = new ProgressBar(parent, style);
        progressBar.setMaximum(100);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.minimumHeight = 14;
        progressBar.setLayoutData(gridData);
        progressCollector.setProgressBar(progressBar);
        return progressBar;
    }

    private UploadPanel createUploadPanel(Composite parent)
    {
        // Create strategies
        ExtensionValidationStrategy strategy = new ExtensionValidationStrategy(null, SWT.NONE);

        // Create validation handler
        ValidationHandler handler = new ValidationHandler()
        {
            @Override
            public void updateEnablement()
            {
                // Validation updates from the upload panel go to updateOkButtonState, which is how
                // a finished upload leads to closeAndUpload.
                FirmwareUploadComposite.this.updateOkButtonState();
            }
        };

        // Register strategies in handler
        handler.addValidationStrategy(strategy);

        // Set number of successful required uploads
        handler.setNumUploads(1);

        // Setup progress collector
        progressCollector = new ProgressCollector(handler);

        // Instantiate upload panel
        int style = 1;
        UploadPanel uploadPanel = new UploadPanel(parent, style);
        uploadPanel.setValidationHandler(handler);
        uploadPanel.setProgressCollector(progressCollector);
        // With auto-upload off, choosing a file only selects it; the transfer starts in
        // startUploads.
        uploadPanel.setAutoUpload(false);

        // Set layout data
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.minimumHeight = 40;
        uploadPanel.setLayoutData(gridData);

        // return upload panel
        return uploadPanel;
    }

    private void startUploads()
    {
        // start uploads
        if (!uploadPanel.isFinished())
        {
            // If the panel has not finished, the lock is set, the transfer is started only if not
            // already started, and the panel is disabled so the file cannot change mid-upload.
            uploadLocked = true;

            if (!uploadPanel.isStarted())
            {
                uploadPanel.startUpload();
            }

            uploadPanel.setEnabled(false);
        }

        // Checked at once, so OK is disabled while the transfer runs, or closeAndUpload runs
        // immediately if the collector already reports finished.
        updateOkButtonState();
    }

    public void updateOkButtonState()
    {
        // Public so the ValidationHandler callback can invoke it; when locked, a finished
        // collector leads to closeAndUpload, otherwise OK stays disabled until the next callback.
        if (uploadLocked)
        {
            if (progressCollector.isFinished())
            {
                closeAndUpload();
            }
            else
            {
                okButton.setEnabled(false);
            }
        }
    }
}
