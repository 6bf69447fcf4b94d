/*
 * Lets the user pick one certificate file, uploads it through an upload panel, and then adds the
 * CA certificates found in it to the trusted CA list of the given TLS settings. Pressing OK does
 * not close the dialog: it starts the upload and locks the dialog. The validation handler's
 * enablement callback then calls updateOkButtonState, which saves once the progress collector
 * reports the upload finished. saveAndClose parses the file, drops non-CA and expired
 * certificates, appends the rest as PEM strings, refreshes the editor's trusted CA table and
 * disposes the shell in every outcome.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.dialog;

import de.lorvarel.names.devconf.tools.Helper;
import de.lorvarel.names.dom.deviceconfig.TLSSettingsType;
import de.lorvarel.names.dom.deviceconfig.TrustedCAType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.PKCTools;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.TLSComposite;

import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt2.internal.widgets.ExtensionValidationStrategy;
import org.eclipse.swt2.internal.widgets.ProgressCollector;
import org.eclipse.swt2.internal.widgets.UploadPanel;
import org.eclipse.swt2.internal.widgets.ValidationHandler;

/**
 * opens the certificate upload dialog
 *
 */

public class CertificateUploadDialog extends AbstractDialog {
	
	private final TLSComposite editor;
	private final TLSSettingsType tlsSettings;
	private final UploadPanel uploadPanel;
	private ProgressCollector progressCollector;
	/**
	 * Set once OK has started the upload; until then updateOkButtonState does nothing, so
	 * validation callbacks fired while a file is being chosen never trigger saving.
	 */
	private boolean uploadLocked = false;
	
	public CertificateUploadDialog(TLSComposite editor, TLSSettingsType tlsSettings) {
		super("Certificate Upload");
		this.editor = editor;
		this.tlsSettings = tlsSettings;
		
		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		ExtensionValidationStrategy validationStrategy = new ExtensionValidationStrategy(null, 0);
		
		// This callback drives the dialog to completion, because it routes every enablement change
		// into updateOkButtonState.
		ValidationHandler validationHandler = new ValidationHandler() {
			public void updateEnablement() {
				updateOkButtonState();
			}
		};
		validationHandler.addValidationStrategy(validationStrategy);
		validationHandler.setNumUploads(1);
		progressCollector = new ProgressCollector(validationHandler);
		
		uploadPanel = new UploadPanel(composite, 1);
		uploadPanel.setValidationHandler(validationHandler);
		uploadPanel.setProgressCollector(progressCollector);
		// Nothing is sent until the user presses OK, which calls startUploads.
		uploadPanel.setAutoUpload(false);
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		gridData.minimumHeight = 40;
		uploadPanel.setLayoutData(gridData);
		
		createOKCancelButtons();
		
		// Added after createOKCancelButtons, because okButton only exists from that call on.
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				startUploads();
			}
		});
		
		shell.pack();
		openShell();
	}

	/**
	 * The upload is started only if the panel has not started it, so a second OK press does not
	 * restart it. The panel is disabled so the file cannot change mid-upload. The final call
	 * either saves at once, if the collector is already finished, or disables OK.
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
	 * Called both from startUploads and from the validation handler. Before the lock is set it
	 * does nothing. Once locked, a finished collector leads to saveAndClose; otherwise OK stays
	 * disabled so it cannot be pressed again.
	 */
	public void updateOkButtonState() {
		if (uploadLocked) {
			if (progressCollector.isFinished()) {
				saveAndClose();
			} else {
				okButton.setEnabled(false);
			}
		}
	}
	
	private void saveAndClose() {
		File uploadedFile = uploadPanel.getUploadedFile();
		String fileName = uploadedFile.getAbsolutePath();
		try {
			byte[] fileBytes = Helper.loadFile(fileName);
			List<X509Certificate> certs = PKCTools.getCertificates(fileBytes);
			// The IOException is caught below and shown as an error box; the finally block still
			// disposes the shell.
			if (certs.isEmpty()) {
				throw new IOException("No certificate found in file.");
			}
			Iterator<X509Certificate> i = certs.iterator();
			while (i.hasNext()) {
				X509Certificate cert = i.next();
				// getBasicConstraints returns -1 for a certificate that is not a CA, so such
				// certificates are removed through the iterator, which keeps the loop valid while
				// the list shrinks.
				if (cert.getBasicConstraints() < 0) {
					i.remove();
					continue;
				}
				// A certificate that is not yet valid is kept; only an expired one is removed.
				try {
					cert.checkValidity();
				} catch (CertificateNotYetValidException e) {
				} catch (CertificateExpiredException e) {
					i.remove();
				}
			}
			if (certs.isEmpty()) {
				throw new IOException("No valid CA certificate found in file.");
			}
			
			TrustedCAType trustedCA = tlsSettings.getTrustedCA();
			if (trustedCA == null) {
				// A new trusted CA element is created only when none exists, and it is attached to
				// the settings below after its certificates have been added.
				trustedCA = getPlaceholder(new TrustedCAType());
			}
			List<String> trustedCerts = trustedCA.getCertificate();
			for (X509Certificate cert : certs) {
				byte[] certBytes = PKCTools.pemEncode(cert);
				String certString = new String(certBytes);
				// Nothing checks for duplicates, so uploading a certificate that is already
				// trusted appends it a second time.
				trustedCerts.add(certString);
			}
			
			if (tlsSettings.getTrustedCA() == null) {
				tlsSettings.setTrustedCA(trustedCA);
			}
			
			//
			// Refresh trusted CA table.
			//
			editor.refreshTableTrustedCAs();
			
		} catch (IOException e) {
			// Reached for IOExceptions from loading or parsing and for the two empty-list checks
			// above.
			DialogFactory.createErrorMessageBox("Error while uploading or decoding certificate file", e, null);
		} finally {
			shell.dispose();
		}
	}
}
