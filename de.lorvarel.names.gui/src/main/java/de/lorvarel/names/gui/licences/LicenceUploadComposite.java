package de.lorvarel.names.gui.licences;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.devicelicence.LicenceService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.tools.Helper;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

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

/**
 * Content for uploading one licence file with a description. The UploadPanel transfers the file
 * first. Only after that transfer has finished is the file read and sent to the licence service,
 * and the shell is closed.
 */
public class LicenceUploadComposite extends Composite
{
    private static final Logger logger = LoggerFactory.getLogger(LicenceUploadComposite.class);
    /**
     * A function to be called after a successful upload of a licence
     */
    private final Consumer<LicenceProperties> licenceConsumer;
    private final UploadPanel uploadPanel;
    private final ValidationService validationService;
    private final Text description;
    private final Button okButton;
    private ProgressCollector progressCollector;
    /**
     * Set once OK has been pressed, and never reset. From then on, progress updates can lead to
     * closeAndUpload.
     */
    private boolean uploadLocked = false;

    /**
     * Creates a new LicenceUploadComposite as a child of the given parent Composite.
     *
     * @param parent           The composite that should contain this composite.
     * @param style            SWT style bits for this composite.
     * @param licenceConsumer a function to be executed after a successful upload
     */
    public LicenceUploadComposite(final Composite parent, final int style, Consumer<LicenceProperties> licenceConsumer)
    {
        super(parent, SWT.NONE);
        // Two columns. The upload area spans all of them (see createFileUploadArea).
        setLayout(new GridLayout(2, false));
        ElementFactory.setGridLayoutMargin(this, 50, 30);
        ElementFactory.setGridLayoutSpacing(this, 30, 16);
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        this.licenceConsumer = licenceConsumer;
        description = ElementFactory.createInput(this, "Description", null);
        uploadPanel = createFileUploadArea(this);
        okButton = ElementFactory.createOkCancelButtons(this);
        // OK starts the transfer rather than closing the shell directly.
        okButton.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                startUploads();
            }
        });

        validationService = new ValidationService(okButton);
        // The description and the file name field are both checked with NotEmptyRule through a
        // service bound to the OK button.
        validationService.addValidationListener(description, new NotEmptyRule("Description"));
        validationService.addValidationListener(uploadPanel.getFileText(), new NotEmptyRule("File selection"));
    }

    private void closeAndUpload()
    {
        final File uploadedFile = uploadPanel.getUploadedFile();
        final String fileName = uploadedFile.getAbsolutePath();
        // Values are copied into locals because the confirmation callback can run after finally
        // has disposed the shell and its widgets.
        final String descriptionText = description.getText();

        try
        {
            final byte[] data = Helper.loadFile(fileName);

            // A file that fails the format check is still uploaded if the user answers YES. Any
            // other answer drops it.
            if (!Helper.isValidLicenceFile(data))
            {
                DialogCallback dialogCallback = new DialogCallback()
                {
                    @Override
                    public void dialogClosed(int returnCode)
                    {
                        if (returnCode == SWT.YES)
                        {
                            uploadLicence(data, descriptionText);
                        }
                    }
                };

                DialogFactory.createConfirmationDialog("Unknown File Format",
                        "The uploaded data may be corrupt or is not a Exampleco licence.\n\nProceed anyway?", dialogCallback);
            }
            else
            {
                uploadLicence(data, descriptionText);
            }
        }
        catch (IOException e1)
        {
            DialogFactory.createErrorMessageBox("Error while uploading licence", e1, logger);
        }
        finally
        {
            // Closes the upload shell in every case: success, read error, or while the format
            // question is still open.
            getShell().dispose();
        }
    }

    private void uploadLicence(byte[] data, String description)
    {
        // Null data uploads nothing and reports nothing.
        if (data != null)
        {
            CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");
            LicenceService licenceService = (LicenceService) coreService.getService(LicenceService.class);
            AsyncResponse<LicenceProperties> response = licenceService.addLicence(data, description).await();

            if (response.getError() != null)
            {
                DialogFactory.createErrorMessageBox("Error while uploading licence", response.getError(), logger);
            }
            else
            {
                // Only a successful upload reaches the consumer, which gets the LicenceProperties
                // returned by the server.
                licenceConsumer.accept(response.getContent());
            }
        }
    }

    /**
     * Creates the area containing the upload panel and its progress bar.
     *
     * @param parent The parent of the upload area.
     * @return The upload panel.
     */
    private UploadPanel createFileUploadArea(Composite parent)
    {
        Composite composite = ElementFactory.createContentComposite(parent, 1);
        // Spans all parent columns so the upload area sits on its own row.
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1);
        gridData.minimumHeight = 80;
        composite.setLayoutData(gridData);

        // Must run before createProgressBar, which hands the bar to the progressCollector created
        // here.
        UploadPanel uploadPanel = createUploadPanel(composite);

        createProgressBar(composite);

        return uploadPanel;
    }

    /**
     * Creates a new progress bar.
     *
     * @param parent The parent of the progress bar.
     * @return The newly created progress bar.
     */
    private ProgressBar createProgressBar(Composite parent)
    {
        ProgressBar progressBar = new ProgressBar(parent, SWT.SMOOTH | SWT.HORIZONTAL);
        // The range is 0 to 100, with the minimum left at SWT's default.
        progressBar.setMaximum(100);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.minimumHeight = 14;
        progressBar.setLayoutData(gridData);

        // set the progress bar in the progress collector,
        // in order to update it
        progressCollector.setProgressBar(progressBar);

        return progressBar;
    }

    /**
     * Creates the upload panel and the necessary validation handler and
     * progress collector for it.
     *
     * @param parent The parent of the {@link UploadPanel} object.
     * @return The upload panel.
     */
    private UploadPanel createUploadPanel(Composite parent)
    {
        ExtensionValidationStrategy extensionValidationStrategy = new ExtensionValidationStrategy(null, SWT.NONE);
        ValidationHandler validationHandler = new ValidationHandler()
        {

            @Override
            public void updateEnablement()
            {
                // Validation and progress changes go through updateOkButtonState, which also
                // finishes the upload once the transfer is complete.
                updateOkButtonState();
            }

        };
        validationHandler.addValidationStrategy(extensionValidationStrategy);
        // One file per upload.
        validationHandler.setNumUploads(1);
        // Assigns the field that createProgressBar uses.
        progressCollector = new ProgressCollector(validationHandler);

        // Create a upload panel.
        UploadPanel uploadPanel = new UploadPanel(parent, 1);
        uploadPanel.setValidationHandler(validationHandler);
        uploadPanel.setProgressCollector(progressCollector);
        // The transfer starts only when OK is pressed (startUploads), not when a file is picked.
        uploadPanel.setAutoUpload(false);

        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.minimumHeight = 40;
        uploadPanel.setLayoutData(gridData);

        return uploadPanel;
    }

    /**
     * Starts the upload of all files in the upload panel. This will
     * disable the upload panel.
     */
    private void startUploads()
    {
        // If the transfer has already finished, only the state check below runs, and it then calls
        // closeAndUpload.
        if (!uploadPanel.isFinished())
        {
            this.uploadLocked = true;
            if (!uploadPanel.isStarted())
            {
                uploadPanel.startUpload();
            }
            // Disabling the panel prevents the file from being changed during the transfer.
            uploadPanel.setEnabled(false);
        }

        // Checked right away as well, since the transfer may already be complete.
        updateOkButtonState();
    }

    /**
     * If the upload is locked, this method checks the progress collector's
     * state: If all uploads are finished, the licence is sent to the server
     * and the shell is closed, else the OK button is disabled.
     */
    public void updateOkButtonState()
    {
        // Before OK has been pressed, updates change nothing here.
        if (uploadLocked)
        {
            if (progressCollector.isFinished())
            {
                closeAndUpload();
            }
            else
            {
                // OK stays disabled while the transfer runs, so it cannot be pressed a second
                // time.
                okButton.setEnabled(false);
            }
        }
    }
}
