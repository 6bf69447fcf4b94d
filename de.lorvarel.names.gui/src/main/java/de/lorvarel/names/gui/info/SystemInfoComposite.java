/*
 * Places the build information and license panels in a two-column grid, each with a border,
 * followed by a close button. Each panel reads its data in its own constructor, so building this
 * view triggers the SOAP request and the manifest read.
 */
package de.lorvarel.names.gui.info;

import de.lorvarel.names.gui.ElementFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SystemInfoComposite extends Composite {

	public SystemInfoComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 30, 10);
		ElementFactory.setGridLayoutMargin(this, 30, 20);

		// Create build information
		new BuildInformationComposite(this, SWT.BORDER);

		// Create license information
		new LicenseComposite(this, SWT.BORDER);

		ElementFactory.createCloseButton(this);
	}

}
