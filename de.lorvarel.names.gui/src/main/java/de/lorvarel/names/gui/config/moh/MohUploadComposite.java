/*
 * Shows a form for uploading one Music on Hold file together with a description and a name, and
 * sends it to the file image SOAP service. Pressing OK starts the upload panel's transfer and
 * locks the form. From then on the validation handler's updateEnablement callback goes to
 * updateOkButtonState. That method keeps OK disabled until the progress collector reports the
 * transfer finished. It then reads the uploaded file from disk, sends its bytes with the form's
 * texts, and closes the shell. The progress collector is shared between the upload panel and the
 * progress bar. It must be created before the bar is attached to it.
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.MohDescriptionRule;
import de.lorvarel.names.gui.inputvalidation.rules.MohNameRule;
import de.lorvarel.names.gui.inputvalidation.rules.MohUploadFileRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;

import java.io.File;
import java.io.IOException;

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

public class MohUploadComposite extends Composite {
    private static final Logger logger = LoggerFactory.getLogger(MohUploadComposite.class);

    private final UploadPanel uploadPanel;
    private final ValidationService validationService;
    private final Text description;
    private final Text mohName;
    private final Button okButton;

    /**
     * Not final because createUploadPanel assigns it during construction; createProgressBar reads
     * it afterwards, so it is null only until createUploadPanel has run.
     */
    private ProgressCollector progressCollector;
    /**
     * Becomes true once OK starts an unfinished upload and is never reset. While it is false,
     * updateOkButtonState does nothing, so validation callbacks made before OK cannot trigger the
     * final upload.
     */
    private boolean uploadLocked = false;

    /**
     * Provides a form to upload a Music on Hold file
     * 
     * @param parent
     *            Parent composite to add new composite to
     * @param style
     *            Not used, the composite is always created without style bits
     */
    public MohUploadComposite(Composite parent, int style) {
        super(parent, SWT.NONE);

        setLayout(new GridLayout(2, false));
        ElementFactory.setGridLayoutMargin(this, 50, 30);
        ElementFactory.setGridLayoutSpacing(this, 30, 16);
        setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // Pre-fills the description with the time the form was opened, formatted by
        // GuiHelper.getTimestamp inside "Upload Date [...]".
        description = ElementFactory.createInput(this, "Description",
                "Upload Date [" + GuiHelper.getTimestamp(System.currentTimeMillis()) + "]");
        mohName = ElementFactory.createInput(this, "MoH Name", "");
        uploadPanel = createFileUploadArea(this);
        okButton = ElementFactory.createOkCancelButtons(this);
        okButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                startUploads();
            }
        });

        // Binds the description, the upload panel's file name field and the MoH name to their
        // rules through a service built around the OK button.
        validationService = new ValidationService(okButton);
        validationService.addValidationListener(description, new MohDescriptionRule());
        validationService.addValidationListener(uploadPanel.getFileText(), new MohUploadFileRule());
        validationService.addValidationListener(mohName, new MohNameRule());
    }

    /**
     * Runs only from updateOkButtonState after the transfer has finished. It loads the uploaded
     * file's bytes by absolute path and hands them to uploadMoh.
     */
    private void closeAndUpload() {
        final File uploadedFile = uploadPanel.getUploadedFile();
        final String fileName = uploadedFile.getAbsolutePath();
        try {
            final byte[] data = Helper.loadFile(fileName);
            uploadMoh(data);
        } catch (final IOException e) {
            DialogFactory.createErrorMessageBox("Error while uploading MoH image", e, logger);
        } finally {
            // Closes the window whether loading succeeds or fails. Because uploadMoh catches its
            // own SOAP error, a failed service call also ends here after its error dialog.
            getShell().dispose();
        }
    }

    /**
     * A null byte array skips the service call without any message. The service receives the file
     * name the user selected, not the path of the stored copy.
     */
    private void uploadMoh(byte[] data) {
        if (data != null) {
            try {
                final String selectedFileName = uploadPanel.getSelectedFilename();
                SoapHelper.getFileImageService()
                        .createMoh(selectedFileName, description.getText(), mohName.getText(), data);
            } catch (final SoapRequestException e) {
                DialogFactory.createErrorMessageBox(
                        "Error while uploading MoH image. This may be caused by an invalid file format.", e, logger);
            }
        }
    }

    private UploadPanel createFileUploadArea(Composite parent) {
        final Composite composite = ElementFactory.createContentComposite(parent, 1);
        // Spans every column that GuiHelper.getColumns reports for the parent, so the upload area
        // sits on its own row beneath the two-column inputs.
        final GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true, GuiHelper.getColumns(parent),
                1);
        gridData.minimumHeight = 80;
        composite.setLayoutData(gridData);
        // The panel must be created first because createUploadPanel creates progressCollector,
        // which createProgressBar attaches the bar to on the next line.
        final UploadPanel uploadPanel = createUploadPanel(composite);
        createProgressBar(composite);
        return uploadPanel;
    }

    private ProgressBar createProgressBar(Composite parent) {
        final ProgressBar progressBar = new ProgressBar(parent, SWT.SMOOTH | SWT.HORIZONTAL);
        progressBar.setMaximum(100);
        final GridData gridData = new GridData(GridData.FILL, GridData.FILL, false, true);
        gridData.minimumHeight = 14;
        progressBar.setLayoutData(gridData);
        // Needs progressCollector to be set already; calling this before createUploadPanel would
        // dereference null.
        progressCollector.setProgressBar(progressBar);
        return progressBar;
    }

    private UploadPanel createUploadPanel(Composite parent) {
        // Builds the handler that reports validation changes back to this form. The strategy is
        // passed to it as constructed here.
        final ExtensionValidationStrategy validationStrategy = new ExtensionValidationStrategy(null, 0);
        final ValidationHandler validationHandler = new ValidationHandler() {
            @Override
            public void updateEnablement() {
                // Every enablement change reported by the upload widgets, including the end of the
                // transfer, comes back through this call.
                updateOkButtonState();
            }
        };
        validationHandler.addValidationStrategy(validationStrategy);
        // Expects exactly one file, matching the panel created below with a count of 1.
        validationHandler.setNumUploads(1);
        progressCollector = new ProgressCollector(validationHandler);
        final UploadPanel uploadPanel = new UploadPanel(parent, 1);
        uploadPanel.setValidationHandler(validationHandler);
        uploadPanel.setProgressCollector(progressCollector);
        // With auto-upload off, the transfer starts only when startUploads calls startUpload after
        // OK is pressed.
        uploadPanel.setAutoUpload(false);
        final GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, true);
        gridData.minimumHeight = 40;
        uploadPanel.setLayoutData(gridData);
        return uploadPanel;
    }

    /**
     * OK handler. If the panel is not finished, it locks the form, starts the transfer unless it
     * is already running, and disables the panel so the file cannot be changed. If the panel
     * already reports finished, the lock is not set here. The following call then acts only if an
     * earlier click set it.
     */
    private void startUploads() {
        if (!uploadPanel.isFinished()) {
            uploadLocked = true;
            if (!uploadPanel.isStarted()) {
                uploadPanel.startUpload();
            }
            uploadPanel.setEnabled(false);
        }
        updateOkButtonState();
    }

    /**
     * Public because the validation handler calls it as well as startUploads. Once locked, a
     * finished collector triggers closeAndUpload and closes the shell; otherwise OK stays disabled
     * while the transfer runs.
     */
    public void updateOkButtonState() {
        if (uploadLocked) {
            if (progressCollector.isFinished()) {
                closeAndUpload();
            } else {
                okButton.setEnabled(false);
            }
        }
    }
}
