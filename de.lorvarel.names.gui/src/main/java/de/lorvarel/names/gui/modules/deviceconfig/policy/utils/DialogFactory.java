/*
 * Shared dialog colors and static helpers that log an error and show it to the user. The shorter
 * overloads delegate to the three-argument createErrorMessageBox. That method shows a session
 * warning when Helper.isInvalidSession reports an invalid session, a full error dialog for any
 * other throwable, and a plain warning box when there is no throwable. The colors are read from
 * Display.getCurrent() during class initialization, so the class must first be used on a UI
 * thread.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import org.eclipse.rap.rwt.widgets.DialogUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogFactory {

	public static final Color COLOR_GREY = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
	/**
	 * The only color built here rather than taken from the system colors; BACKGROUND_INPUT reuses
	 * it.
	 */
	public static final Color COLOR_LIGHT_GREY = new Color(Display.getCurrent(), 240, 240, 240);
	public static final Color COLOR_WHITE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
	public static final Color COLOR_RED = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
	public static final Color COLOR_GREEN = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
	public static final Color COLOR_YELLOW = Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
	public static final Color COLOR_DARKBLUE = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE);
	public static final Color COLOR_BLUE = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);
	public static final Color BACKGROUND_INPUT = COLOR_LIGHT_GREY;
	public static final Color BACKGROUND_INPUT_INVALID = COLOR_YELLOW;

	// private constructor to avoid instancing
	private DialogFactory() {

	}

	private static final Logger logger = LoggerFactory.getLogger(DialogFactory.class);

	public static void createErrorMessageBox(Throwable throwable, Logger logger) {
		if (throwable == null) {
			Helper.throwRuntimeException("Argument 'throwable' must not be null", logger);
		}
		// Uses the message text, or toString when the message is null, so the delegated call gets
		// a non-null message.
		createErrorMessageBox(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), throwable, logger);
	}

	public static void createErrorMessageBox(String message) {
		createErrorMessageBox(message, null, null);
	}
	
	/**
	 * Shows an error dialog and logs the given message to the given logger.
	 * 
	 * @param message		Message which will be logged.
	 * @param throwable		Exception which will be shown in the dialog.
	 * @param logger		Logger -> Should ideally be the logger of the calling class.
	 */
	public static void createErrorMessageBox(String message, Throwable throwable, Logger logger) {
		if (message == null) {
			(logger != null ? logger : DialogFactory.logger).error("Unkown error [null message]", throwable);
			Helper.throwRuntimeException("Argument 'message' must not be null", DialogFactory.logger);
		}
		// Logging happens only when a logger is passed; the one-argument overload passes none, so
		// its message is shown but not logged.
		if (logger != null) {
			logger.error(message, throwable);
		}
		if (throwable != null) {
			// An invalid session gets a fixed text asking the user to return to login instead of
			// the exception details.
			if(Helper.isInvalidSession(throwable)) {
				MessageBox messageBox = new MessageBox(GuiHelper2.getRootShell(), SWT.ICON_WARNING | SWT.OK);
				messageBox.setMessage("Session not found or timed out\n\nPress OK to return to login");
				messageBox.setText("Error");
				DialogUtil.open(messageBox, null);
			} else {
				createErrorDialog(message, throwable);
			}
		} else {
			MessageBox messageBox = new MessageBox(GuiHelper2.getRootShell(), SWT.ICON_WARNING | SWT.OK);
			messageBox.setMessage(message);
			messageBox.setText("Error");
			DialogUtil.open(messageBox, null);
		}
	}

	private static Shell createErrorDialog(String message, Throwable t) {
		Shell shell = ShellManager2.openShell(new ErrorDialogProvider(message, t));
		// set size
		shell.pack();
		// set position
		int x = (GuiHelper2.getRootShell().getClientArea().width - shell.getSize().x) / 2;
		int y = (GuiHelper2.getRootShell().getClientArea().height - shell.getSize().y) / 4;
		shell.setLocation(GuiHelper2.getRootShell().toDisplay(x, y));

		return shell;
	}
}
