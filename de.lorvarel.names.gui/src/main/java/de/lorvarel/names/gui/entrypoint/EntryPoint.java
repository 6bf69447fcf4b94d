/*
 * Builds the UI of each web session. It sets up browser history navigation with an initial main
 * state and registers the root shell with GuiHelper. It then creates a fresh white container
 * holding the main composite, with the login dialog on top. The main composite is passed to the
 * login as its login handler, so it must exist before the login is created.
 */
package de.lorvarel.names.gui.entrypoint;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.login.Login;
import de.lorvarel.names.gui.login.LoginHandler;
import de.lorvarel.names.gui.main.MainComposite;

import org.eclipse.rap.rwt.application.AbstractEntryPoint;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntryPoint extends AbstractEntryPoint {
	private static final Logger logger = LoggerFactory.getLogger(EntryPoint.class);
	private Composite parent = null;

	/* (non-Javadoc)
	 * @see org.eclipse.rap.rwt.application.AbstractEntryPoint#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected synchronized void createContents(Composite shell) {
		GuiHelper.initNavigation();
		GuiHelper.getBrowserNavigation().pushState("main", "NAMES 3.0");
		shell.setLayout(new GridLayout());
		ElementFactory.setGridLayoutMargin(shell, 0, 0);
		
		GuiHelper.setRootShell(getShell());
		
		logger.debug("Creating content ...");
		
		// Any previous container still alive is disposed first, so repeated calls never stack two
		// containers in the shell.
		parent = getParent(parent);
		LoginHandler loginHandler = new MainComposite(parent); //create the main gui before the login dialog
		new Login(parent, loginHandler);
		
		shell.layout();
	}
	
	private Composite getParent(Composite composite) {
		if(composite != null && !composite.isDisposed()) {
			composite.dispose();
		}
		
		Composite result = new Composite(getShell(), SWT.NONE);
		result.setLayout(new GridLayout());
		result.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		result.setBackground(DialogFactory.COLOR_WHITE);
		return result;
	}
}
