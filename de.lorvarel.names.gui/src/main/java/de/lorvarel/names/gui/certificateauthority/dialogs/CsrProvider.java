/*
 * Supplies a CsrComposite for a non-null Ca outside the wizard. It therefore shows a close button
 * instead of the wizard footer, under the title of the wizard's CSR step.
 */
package de.lorvarel.names.gui.certificateauthority.dialogs;

import de.lorvarel.names.gui.certificateauthority.CAWizardState;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Ca;

import org.eclipse.swt.widgets.Composite;

public class CsrProvider extends ContentProvider
{
	private final Ca ca;

	public CsrProvider(final Ca ca)
	{
		if(ca == null)
		{
			throw new IllegalArgumentException("Argument 'ca' must not be null");
		}

		this.ca = ca;
	}

	@Override
	public Composite getContent(final Composite parent, final int style)
	{
		return new CsrComposite(parent, style, this.ca, false);
	}

	@Override
	public String getTitle()
	{
		return CAWizardState.NAMES_CSR.getTitle();
	}
}
