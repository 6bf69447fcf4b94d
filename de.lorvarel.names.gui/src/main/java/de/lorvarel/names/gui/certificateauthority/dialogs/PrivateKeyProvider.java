/*
 * Supplies the private-key page as a standalone content provider. It builds a PrivateKeyComposite
 * for the given CA, passing false where the wizard-mode flag goes, and takes its title from the
 * PRIVATE_KEY wizard state. The constructor rejects a null CA.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Ca;

import org.eclipse.swt.widgets.Composite;

public class PrivateKeyProvider extends ContentProvider {
	private final Ca ca;

	public PrivateKeyProvider(Ca ca) {
		if (ca == null) {
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new PrivateKeyComposite(parent, style, ca, false);
	}

	@Override
	public String getTitle() {
		return CAWizardState.PRIVATE_KEY.getTitle();
	}
}
