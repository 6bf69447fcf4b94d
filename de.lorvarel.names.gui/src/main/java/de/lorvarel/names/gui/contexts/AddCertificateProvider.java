/*
 * Builds a form that uploads a private key file and a certificate file. It adds them, with an
 * alias and a password, as a key pair to the current context of an EditContextComposite. OK
 * submits both uploads at once, each to its own FileUploadHandler and ByteUploadReceiver. Each
 * finish callback stores its bytes in a shared volatile field and checks whether the other file
 * has arrived. Whichever finishes second calls handleUpload. handleUpload is synchronized and
 * guarded by uploadStarted, so the form is closed, the crypto SOAP service is called and the
 * context view is refreshed at most once per provider instance. Disposing the parent stops the
 * push session and disposes both handlers.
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
import de.lorvarel.names.webservice.clients.SoapFault_Exception;
import de.lorvarel.names.webservice.clients.SslContextInformation;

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

public class AddCertificateProvider extends ContentProvider {
    private static final Logger logger = LoggerFactory.getLogger(AddCertificateProvider.class);

    private final EditContextComposite editContextComposite;

    /**
     * alias and password mirror their text fields through modify listeners and stay null until
     * first modified.
     */
    private String alias = null;
    private String password = null;
    /**
     * Written by the two upload callbacks; volatile makes each callback's write visible to the
     * other, which tests it against null.
     */
    private volatile byte[] keyData = null;
    private volatile byte[] certificateData = null;
    /**
     * Set on the first handleUpload call and never reset, so a second call on this instance
     * returns at once.
     */
    private boolean uploadStarted = false;

    /**
     * Shows an UI Panel to upload a private key and certificate to a context.
     * 
     * @param editContextComposite
     *            Composite whose current context receives the key pair
     */
    public AddCertificateProvider(EditContextComposite editContextComposite) {
        this.editContextComposite = editContextComposite;
    }

    @Override
    public Composite getContent(final Composite parent, int style) {
        // Started so that UI work triggered by the upload callbacks can reach the client; it is
        // stopped when the parent is disposed.
        final ServerPushSession pushSession = new ServerPushSession();
        pushSession.start();

        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                pushSession.stop();
            }
        });

        final Composite composite = ElementFactory.createContentComposite(parent, 2);
        ElementFactory.setGridLayoutMargin(composite, 30, -1);

        final Text aliasText = ElementFactory.createInput(composite, "Alias", "");
        aliasText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                alias = aliasText.getText();
            }
        });
        // Masked input; its text is sent as the password with the key pair. No validation rule is
        // registered for it.
        final Text passwordText = ElementFactory.createInput(composite, "Password", "",
                SWT.PASSWORD | SWT.BORDER | SWT.SINGLE);
        passwordText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent event) {
                password = passwordText.getText();
            }
        });

        // create Key upload
        final FileUpload keyUpload = new FileUpload(composite, SWT.NONE);
        final Text keyText = new Text(composite, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        final ByteUploadReceiver keyReceiver = new ByteUploadReceiver();
        final FileUploadHandler keyHandler = new FileUploadHandler(keyReceiver);
        keyText.setLayoutData(new GridData(200, SWT.DEFAULT));
        keyUpload.setText("Select Private Key");
        keyUpload.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                keyText.setText(keyUpload.getFileName());
            }
        });
        keyUpload.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        FileUploadListener keyUploadListener = new FileUploadListener() {
            @Override
            public void uploadProgress(FileUploadEvent event) {
                // Upload progress is not used
            }

            @Override
            public void uploadFinished(FileUploadEvent event) {
                logger.debug("Private key upload finished [{}]",
                        keyReceiver.getData() == null ? ">null<" : keyReceiver.getData().length);
                // Example: the key finishes first, so certificateData is still null and nothing
                // happens. When the certificate finishes, it sees keyData set and calls
                // handleUpload. If both finish together, both may call it, and uploadStarted lets
                // only the first one through.
                keyData = keyReceiver.getData();
                if (certificateData != null) {
                    handleUpload(parent, keyData, certificateData);
                }
            }

            @Override
            public void uploadFailed(FileUploadEvent event) {
                // Either upload failing closes the form and shows the error. The other upload's
                // result may still arrive and call handleUpload.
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
        keyHandler.addUploadListener(keyUploadListener);

        // create Certificate upload
        final FileUpload certUpload = new FileUpload(composite, SWT.NONE);
        final Text certText = new Text(composite, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        final ByteUploadReceiver certReceiver = new ByteUploadReceiver();
        final FileUploadHandler certHandler = new FileUploadHandler(certReceiver);
        certText.setLayoutData(new GridData(200, SWT.DEFAULT));
        certUpload.setText("Select Certificate");
        certUpload.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                certText.setText(certUpload.getFileName());
            }
        });
        certUpload.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

        FileUploadListener certUploadListener = new FileUploadListener() {
            @Override
            public void uploadProgress(FileUploadEvent event) {
                // Upload progress is not used
            }

            @Override
            public void uploadFinished(FileUploadEvent event) {
                logger.debug("Certificate upload finished [{}]",
                        certReceiver.getData() == null ? ">null<" : certReceiver.getData().length);
                // Mirror of the key callback: stores the certificate bytes and proceeds only once
                // the key bytes are present.
                certificateData = certReceiver.getData();
                if (keyData != null) {
                    handleUpload(parent, keyData, certificateData);
                }
            }

            @Override
            public void uploadFailed(FileUploadEvent event) {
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
        certHandler.addUploadListener(certUploadListener);

        // One listener disposes both handlers. It fires when handleUpload or a failure callback
        // disposes the parent.
        parent.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent event) {
                keyHandler.dispose();
                certHandler.dispose();
            }
        });

        ElementFactory.insertVerticalSpacer(composite);

        final Button okButton = ElementFactory.createOkCancelButtons(composite);
        okButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Both submissions start together; their callbacks may finish in either order,
                // which the shared fields and handleUpload cope with.
                keyUpload.submit(keyHandler.getUploadUrl());
                certUpload.submit(certHandler.getUploadUrl());
            }
        });

        ElementFactory.insertVerticalSpacer(composite);

        // OK depends on not-empty rules for both file name fields and the alias, registered with a
        // service built around the button.
        final ValidationService validationService = new ValidationService(okButton);
        validationService.addValidationListener(keyText, new NotEmptyRule("Private Key Selection"));
        validationService.addValidationListener(certText, new NotEmptyRule("Certificate Selection"));
        validationService.addValidationListener(aliasText, new NotEmptyRule("Alias"));

        return composite;
    }

    /**
     * Runs from whichever upload callback sees both byte arrays present. Its arguments are the
     * shared fields read at that moment.
     */
    private synchronized void handleUpload(Composite parent, byte[] privateKey, byte[] certificate) {
        if (uploadStarted) {
            logger.debug("Upload already started");
            return;
        }

        uploadStarted = true;
        // syncExec runs the block on the UI thread while the calling callback waits.
        Display.getDefault().syncExec(new Runnable() {
            @Override
            public void run() {
                // Closes the form first; the dispose listeners then stop the push session and
                // dispose both handlers.
                if (!parent.isDisposed()) {
                    parent.dispose();
                }

                final SslContextInformation currentContext = editContextComposite.getCurrentContext();
                try {
                    SoapHelper.getCryptoService().addKeypairToContext(currentContext, alias, privateKey, certificate,
                            password);
                } catch (SoapRequestException e) {
                    // A SOAP fault from the server is shown by its own message alone; any other
                    // cause gets the generic text along with the exception and the logger.
                    if (e.getCause() instanceof SoapFault_Exception) {
                        DialogFactory.createErrorMessageBox(e.getCause().getMessage());
                    } else {
                        DialogFactory.createErrorMessageBox("Error while uploading file", e, logger);
                    }
                }

                // Runs after success and after a reported error alike, so the context view always
                // reloads after a call attempt.
                editContextComposite.refresh();
            }
        });
    }

    @Override
    public String getTitle() {
        // Evaluates to "Upload Private Key and Certificate".
        return "Upload Private Key" + " and " + "Certificate";
    }
}
