/*
 * Builds a form that uploads a CA certificate file and adds it as a trusted certificate, under a
 * user-given alias, to the current context of an EditContextComposite. The FileUpload widget
 * submits the file to a FileUploadHandler, whose ByteUploadReceiver keeps the bytes. The upload
 * listener then closes the form, calls the crypto SOAP service and refreshes the context view. A
 * server push session keeps the UI able to receive these updates while the form is open. Disposing
 * the parent stops the push session and disposes the upload handler.
 */
package de.lorvarel.names.gui.contexts;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.ByteUploadReceiver;
import de.lorvarel.names.tools.SoapHelper;

import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.rap.fileupload.FileUploadEvent;
import org.eclipse.rap.fileupload.FileUploadHandler;
import org.eclipse.rap.fileupload.FileUploadListener;
import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddCertificateAuthorityProvider extends ContentProvider {
    private static final Logger logger = LoggerFactory.getLogger(AddCertificateAuthorityProvider.class);

    private final EditContextComposite editContextComposite;

    /**
     * Kept in step with the alias field by a modify listener, so the upload callback can read it
     * after the widgets are gone; it stays null until the field is first modified.
     */
    private String alias = null;

    public AddCertificateAuthorityProvider(EditContextComposite editContextComposite) {
        this.editContextComposite = editContextComposite;
    }

    @Override
    public Composite getContent(final Composite parent, int style) {
        // Started so that UI work triggered by the upload callbacks can reach the client; it lives
        // until the parent is disposed.
        final ServerPushSession pushSession = new ServerPushSession();
        pushSession.start();

        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                pushSession.stop();
            }
        });

        // Two columns: label and input for the alias, then the upload button next to the read-only
        // file name field.
        final Composite composite = ElementFactory.createContentComposite(parent, 2);
        ElementFactory.setGridLayoutMargin(composite, 30, -1);

        final Text aliasText = ElementFactory.createInput(composite, "Alias", "");
        aliasText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                alias = aliasText.getText();
            }
        });

        // create CA certificate upload
        final FileUpload fileUpload = new FileUpload(composite, SWT.NONE);
        final Text fileText = new Text(composite, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        fileText.setLayoutData(new GridData(200, SWT.DEFAULT));

        // Holds the uploaded file's bytes in memory; uploadFinished reads them from here.
        final ByteUploadReceiver byteUploadReceiver = new ByteUploadReceiver();
        final FileUploadHandler fileUploadHandler = new FileUploadHandler(byteUploadReceiver);
        // Disposing the parent, which the upload callbacks do themselves, also disposes this
        // handler.
        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                fileUploadHandler.dispose();
            }
        });

        ElementFactory.insertVerticalSpacer(composite);

        final Button okButton = ElementFactory.createOkCancelButtons(composite);
        okButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Sends the chosen file to the handler's URL; the result arrives later through
                // fileUploadListener, not here.
                fileUpload.submit(fileUploadHandler.getUploadUrl());
            }
        });

        fileUpload.setText("Select File");
        fileUpload.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // Copies the chosen file name into the read-only field. That field is what the
                // "File Selection" rule checks, so OK depends on a file being chosen.
                fileText.setText(fileUpload.getFileName());
            }
        });

        final FileUploadListener fileUploadListener = new FileUploadListener() {
            @Override
            public void uploadProgress(FileUploadEvent event) {
                // Upload progress is not used
            }

            @Override
            public void uploadFinished(FileUploadEvent event) {
                // Logs the received byte count, or ">null<" when the receiver holds no data.
                logger.debug("Upload finished [{}]",
                        byteUploadReceiver.getData() == null ? ">null<" : byteUploadReceiver.getData().length);
                // syncExec runs the block on the UI thread and blocks the callback until it
                // completes.
                Display.getDefault().syncExec(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the form before the service call, which also fires the dispose
                        // listeners that stop the push session and dispose the upload handler.
                        if (!parent.isDisposed()) {
                            parent.dispose();
                        }

                        try {
                            // Uses the alias last mirrored from the text field and the bytes kept
                            // by the receiver.
                            SoapHelper.getCryptoService().addTrustedCertificateToContext(
                                    editContextComposite.getCurrentContext(), alias, byteUploadReceiver.getData());
                        } catch (SoapRequestException e) {
                            DialogFactory.createErrorMessageBox("Error while uploading file", e, logger);
                        }

                        // Runs after both a successful call and a reported SOAP error, so the
                        // context view is reloaded either way.
                        editContextComposite.refresh();
                    }
                });
            }

            @Override
            public void uploadFailed(FileUploadEvent event) {
                // asyncExec queues the block on the UI thread without waiting, so the failure
                // callback returns at once.
                Display.getDefault().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        if (!parent.isDisposed()) {
                            parent.dispose();
                        }
                        DialogFactory.createErrorMessageBox("Error while uploading file", event.getException(), logger);
                    }
                });
            }
        };
        fileUploadHandler.addUploadListener(fileUploadListener);

        // The service is built around the OK button and gets a not-empty rule for the file name
        // field and one for the alias.
        final ValidationService validationService = new ValidationService(okButton);
        validationService.addValidationListener(fileText, new NotEmptyRule("File Selection"));
        validationService.addValidationListener(aliasText, new NotEmptyRule("Alias"));

        return composite;
    }

    @Override
    public String getTitle() {
        return "Upload CA Certificate";
    }
}
