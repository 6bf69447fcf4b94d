/*
 * Lets the user upload a CA certificate file and stores it on the server for the given CA. The
 * composite registers itself as the upload callback, so FileService calls uploadFinished with the
 * raw bytes. The bytes are checked first and then sent through the crypto service, and the CA view
 * is refreshed on success. In wizard mode a footer is added and its next item stays disabled until
 * an upload succeeds. Otherwise only a close button is shown, and nextButton stays null.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.WizardService;
import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityComposite;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Ca;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadCertificateComposite extends Composite implements FileService.UploadCallBack {
	private static final Logger logger = LoggerFactory.getLogger(UploadCertificateComposite.class);

	private final Ca ca;
	/**
	 * Null outside wizard mode; setButtonEnabled checks for that, so callers need not.
	 */
	private final ToolItem nextButton;

	public UploadCertificateComposite(Composite parent, int style, Ca ca, boolean wizardMode) {
		super(parent, style);

		if (ca == null) {
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;

		{ // Layout
			setLayout(new GridLayout());
			setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}

		ElementFactory.setGridLayoutSpacing(this, 30, 20);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		{ // Upload-group
			final Group uploadGroup = ElementFactory.createGroup(this, "Upload", 1);

			FileService.createUploadButton(uploadGroup, "Upload CA certificate", this);
		}

		if (wizardMode) {
			ToolItem[] toolItems = WizardService.createFooter(this, CAWizardState.UPLOAD_CERTIFICATE);

			// Index 2 of the footer items is the one this page treats as its next button.
			nextButton = toolItems[2];
			// The wizard must not advance before a valid certificate is stored, so the button
			// starts disabled.
			setButtonEnabled(false);
		} else {
			nextButton = null;

			ElementFactory.createCloseButton(this);
		}
	}

	@Override
	public void uploadFinished(byte[] data) {
		// A null result means the data passed the check; any other value is the message text shown
		// to the user.
		String validCertificate = Helper.checkCertificateData(data);

		if (validCertificate == null) {
			try{
				SoapHelper.getCryptoService().updateCaCertificate(ca, data);

				// The button is enabled only after the server call returns without a
				// SoapRequestException. A failed upload leaves it in its previous state.
				setButtonEnabled(true);

				CertificateAuthorityComposite.refresh();
				DialogFactory.createMessagebox("File upload", "CA certificate uploaded successfully", null);
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while uploading CA certificate", e, logger);
			}
		} else {
			DialogFactory.createErrorMessageBox(validCertificate);
		}
	}

	/**
	 * A no-op when nextButton is null, which is the case outside wizard mode.
	 */
	private void setButtonEnabled(boolean enabled) {
		if (nextButton != null) { nextButton.setEnabled(enabled); }
	}
}
