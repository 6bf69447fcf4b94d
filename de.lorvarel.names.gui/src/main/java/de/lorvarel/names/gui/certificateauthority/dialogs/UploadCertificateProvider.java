/*
 * Supplies the certificate-upload page as a standalone content provider. It builds an
 * UploadCertificateComposite for the given CA with wizard mode off, so the page shows a close
 * button instead of the wizard footer. The title comes from the UPLOAD_CERTIFICATE wizard state.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Ca;

import org.eclipse.swt.widgets.Composite;

public class UploadCertificateProvider extends ContentProvider {
	private final Ca ca;

	public UploadCertificateProvider(Ca ca) {
		if (ca == null) {
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UploadCertificateComposite(parent, style, ca, false);
	}

	@Override
	public String getTitle() {
		return CAWizardState.UPLOAD_CERTIFICATE.getTitle();
	}
}
