/*
 * Opens a managed shell, on a selection event, with a two-column form that asks for a CCU serial
 * number. Committing the form sends the text to the target service for the captured Target. On a
 * SoapRequestException it shows an error box and returns, leaving both shells open. On success it
 * copies the serial into the local Target, then disposes the form's own shell and the shell passed
 * in as prevDialogue.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CcuSerialSetListener extends SelectionAdapter {

	private static final Logger LOGGER = LoggerFactory.getLogger(CcuSerialSetListener.class);

	/**
	 * Shell that held the triggering control; it is disposed only after a successful commit.
	 */
	private final Shell prevDialogue;
	private final Target target;

	public CcuSerialSetListener(Shell prevDialogue, final Target target) {
		this.prevDialogue = prevDialogue;
		this.target = target;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		ShellManager.openShell(new ContentProvider() {

			@Override
			public Composite getContent(Composite parent, int style) {
				return new SerialSetComposite(parent, style);
			}

			@Override
			public String getTitle() {
				return "Set CCU serial number";
			}
		});
	}

	private class SerialSetComposite extends Composite implements GuiHelper.CommitDialog {

		private final Text serialNumber;

		public SerialSetComposite(Composite parent, int style) {
			super(parent, style);

			setLayout(new GridLayout(2, false));

			serialNumber = ElementFactory.createInput(this, "CCU serial number", null);

			ElementFactory.createOkCancelButtons(this);
		}

		@Override
		public void commit() {
			final String serial = serialNumber.getText();
			try {
				SoapHelper.getTargetService().setCcuSerialNumber(target, serial);
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Could not set CCU serial number", e, LOGGER);
				return;
			}
			target.setCcuSerial(serial);
			getShell().dispose();
			prevDialogue.dispose();
		}

	}

}
