/*
 * Builds the content panel that asks whether to shut down the NAME-Server, with a checkbox for
 * graceful mode. The checkbox listener keeps the graceful field in step with the box, and the yes
 * button reads that field when it sends the shutdown request. A failed request is reported in an
 * error message box instead of being thrown.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide the user with a dialog to shutdown the service
 * 
 */
public class ShutdownDialog extends ContentProvider {
	private static final Logger logger = LoggerFactory.getLogger(ShutdownDialog.class);

	/**
	 * Starts as true and is passed as the checkbox's initial state, so field and checkbox agree
	 * before the user clicks anything.
	 */
	private boolean graceful = true;

	@Override
	public Composite getContent(Composite parent, int style) {
		Composite composite = ElementFactory.createContentComposite(parent, 1);
		ElementFactory.setGridLayoutMargin(composite, 80, 20);

		ElementFactory.createLabel(composite, "Shutdown NAME-Server?");
		Composite checkComposite = ElementFactory.createContentComposite(composite, 2);
		ElementFactory.insertVerticalSpacer(checkComposite, 20);
		Button checkBox = ElementFactory.createCheckBox(checkComposite, "Graceful shutdown", graceful);
		checkBox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Without this the yes handler would always send the initial value.
				graceful = checkBox.getSelection();
			}
		});

		ElementFactory.insertVerticalSpacer(checkComposite, 20);

		// Index 0 is the yes button; only that button gets a listener here.
		Button[] buttons = ElementFactory.createYesNoButtons(composite);
		Button yesButton = buttons[0];
		yesButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// The service cache is cleared before the shutdown request, so it is cleared even
				// when the request then fails.
				SoapHelper.invalidateServiceCache();
				try {
					SoapHelper.shutdown(graceful);
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while shutting down", e, logger);
				}
			}
		});

		return composite;
	}

	@Override
	public String getTitle() {
		return "Shutdown";
	}
}
