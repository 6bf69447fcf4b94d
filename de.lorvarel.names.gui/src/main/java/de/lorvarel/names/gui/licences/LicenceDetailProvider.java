/*
 * Wraps one licence so the shell manager can open its detail view. getShellId appends the licence
 * id, so each licence gets its own shell id; licence 42, for example, adds "42" to the base id.
 */
package de.lorvarel.names.gui.licences;

import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class LicenceDetailProvider extends ContentProvider {

	private final LicenceProperties licenceProperties;

	public LicenceDetailProvider(LicenceProperties licenceProperties) {
		super();
		this.licenceProperties = licenceProperties;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new LicenceDetailComposite(parent, style, licenceProperties);
	}

	@Override
	public String getTitle() {
		return "Licence Details";
	}
	
	@Override
	public String getShellId() {
		return super.getShellId() + licenceProperties.getLicenceId();
	}
}
