/*
 * Builds a two-column form of five spinners filled from the settings SOAP service, and on
 * confirmation writes the chosen values back and disposes its parent. The constructor reads every
 * value and limit up front. A failed read shows an error box and is rethrown unchecked, so no
 * half-filled form is returned. The inner listener reuses the spinner fields to save.
 */
package de.lorvarel.names.gui.settings;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.SettingsService;
import de.lorvarel.names.tools.SoapHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralSettingsComposite extends Composite {

	private static final Logger logger = LoggerFactory.getLogger(GeneralSettingsComposite.class);
	/**
	 * This key is used for both the generic read and the generic write of the reconfiguration
	 * limit, so the two sides must use the same string.
	 */
	private static final String MAX_PENDING_RECONF_REQS = "MAX_PENDING_RECONF_REQS";
	
	private final Spinner jobs;
	private final Spinner logins;
	private final Spinner reconfs;
	private final Spinner cdrs;
	private final Spinner logs;

	public GeneralSettingsComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, 50, 30);
		ElementFactory.setGridLayoutSpacing(this, 30, -1);
		SettingsService settingsService = SoapHelper.getSettingsService();
		try {
			// Each spinner gets its lower bound, then its upper bound, then its current value.
			// Jobs and logins run from 1 to a limit the server reports, reconfigurations from 1 to
			// 20, and both retention periods from 0 to 360 days.
			jobs = ElementFactory.createSpinner(this, "Maximum number of simultaneous jobs", 1, settingsService.getMaxJobsLimit(), settingsService.getMaxJobs());
			logins = ElementFactory.createSpinner(this, "Maximum number of simultaneous logins", 1, settingsService.getMaxUsersLimit(), settingsService.getMaxUser());
			reconfs = ElementFactory.createSpinner(this, "Maximum number of simultaneous reconfigurations", 1, 20, (Integer) settingsService.getParameter(MAX_PENDING_RECONF_REQS));
			cdrs = ElementFactory.createSpinner(this, "Keep CDRs (days)", 0, 360, settingsService.getCdrStoreDays());
			logs = ElementFactory.createSpinner(this, "Keep Log Entries (days)", 0, 360, settingsService.getLogStoreDays());
		}
		catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting settings", e, logger);
			// The error is rethrown so that ShellManager, which disposes its new shell on a
			// RuntimeException from getContent, does not show an empty window.
			throw new RuntimeException(e);
		}
		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createOkCancelButtons(this).addSelectionListener(new SaveListener());
		ElementFactory.insertVerticalSpacer(this);
	}

	private class SaveListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent event) {
			SettingsService settingsService = SoapHelper.getSettingsService();
			try {
				// The five values are sent as separate calls in this order. If one fails, the
				// earlier ones have already been sent, and the window stays open because the
				// dispose below is skipped.
				settingsService.setMaxJobs(jobs.getSelection());
				settingsService.setMaxUser(logins.getSelection());
				settingsService.setParameter(MAX_PENDING_RECONF_REQS, reconfs.getSelection());
				settingsService.setCdrStoreDays(cdrs.getSelection());
				settingsService.setLogStoreDays(logs.getSelection());
			}
			catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while saving settings", e, logger);
				throw new RuntimeException(e);
			}						
			// When this form is built through ShellManager.openShell, the parent is the shell
			// itself. Disposing it closes the window, and its dispose listener removes the shell
			// id from the open set.
			getParent().dispose();
		}
	}
}
