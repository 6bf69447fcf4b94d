package de.lorvarel.names.gui.modules.deviceconfig;

import de.lorvarel.names.devconf.tools.Helper;
import de.lorvarel.names.gui.modules.deviceconfig.custom.ErrorDialogProvider;
import de.lorvarel.names.gui.modules.deviceconfig.shellmanager.ShellManager;

import org.eclipse.rap.rwt.widgets.DialogUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class to create Dialogs.
 */
public class DialogFactory {

    /**
     * Display.getCurrent() is only non-null on a UI thread, so this class must first be loaded on
     * a thread that owns a Display, or these constants fail to initialize.
     */
    public static final Color COLOR_GREY = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
    public static final Color COLOR_LIGHT_GREY = new Color(Display.getCurrent(), 240, 240, 240);
    public static final Color COLOR_WHITE = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
    public static final Color COLOR_RED = Display.getCurrent().getSystemColor(SWT.COLOR_RED);
    public static final Color COLOR_GREEN = Display.getCurrent().getSystemColor(SWT.COLOR_GREEN);
    public static final Color COLOR_YELLOW = Display.getCurrent().getSystemColor(SWT.COLOR_YELLOW);
    public static final Color COLOR_DARKBLUE = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_BLUE);
    public static final Color COLOR_BLUE = Display.getCurrent().getSystemColor(SWT.COLOR_BLUE);


    public static final Color BACKGROUND_INPUT = COLOR_LIGHT_GREY;
    public static final Color BACKGROUND_INPUT_INVALID = COLOR_YELLOW;

    private static final Logger logger = LoggerFactory.getLogger(DialogFactory.class);

    private DialogFactory() {
    }

    /**
     * Creates an Error message box.
     * 
     * @param throwable
     * @param logger
     */
    public static void createErrorMessageBox(Throwable throwable, Logger logger) {

        if (throwable == null) {
            Helper.throwRuntimeException("Argument 'throwable' must not be null", logger);
        }
        createErrorMessageBox(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString(), throwable, logger);
    }

    /**
     * calls {@link #createErrorMessageBox(String, Throwable, Logger)}
     * with null Logger and Throwable
     * @param message
     */
    public static void createErrorMessageBox(String message) {
        // With no throwable and no logger, nothing is logged and the plain warning box is always
        // shown.
        createErrorMessageBox(message, null, null);
    }

    /**
     * Creates a messagebox with a given message and an optional throwable. The message must not be
     * "null". Logs the message and throwable if logger is != null.<br/>
     * If the throwable indicates an invalid session, a MessageBox is shown.<br/>
     * For all other throwables an Error Dialog is shown.
     * 
     * @param message
     * @param throwable
     * @param logger
     *            Logger into which message and throwable should be written
     */
    public static void createErrorMessageBox(String message, Throwable throwable, Logger logger) {

        if (message == null) {
            if (logger != null) {
                // The caller's logger records the throwable; the rejected argument is then
                // reported through this class's own logger.
                logger.error("Unkown error [null message]", throwable);
            }
            Helper.throwRuntimeException("Argument 'message' must not be null", DialogFactory.logger);
        }

        if (logger != null) {
            logger.error(message, throwable);
        }

        if (throwable != null) {
            // The session check comes before everything else: an invalid session gets a fixed
            // warning box instead of the detail dialog. The message has already been logged above.
            if (Helper.isInvalidSession(throwable)) {
                MessageBox mb = new MessageBox(GuiHelper.getRootShell(), SWT.OK | SWT.ICON_WARNING);
                mb.setMessage("Session not found or timed out\n\nPress OK to return to login");
                mb.setText("Error");
                DialogUtil.open(mb, null);
            } else {
                createErrorDialog(message, throwable);
            }
        } else {
            MessageBox mb = new MessageBox(GuiHelper.getRootShell(), SWT.OK | SWT.ICON_WARNING);
            mb.setMessage(message);
            mb.setText("Error");
            DialogUtil.open(mb, null);
        }

    }

    private static Shell createErrorDialog(String message, Throwable t) {

        Shell shell = ShellManager.openShell(new ErrorDialogProvider(message, t));
        // Must run before getSize() is read below, or the position is computed from the unpacked
        // size.
        shell.pack();

        // Centers the dialog horizontally and puts it a quarter of the way down the root shell.
        // For example, a 1000x800 client area and a 400x200 dialog give x=300, y=150, which
        // toDisplay then turns into display coordinates.
        int x = (GuiHelper.getRootShell().getClientArea().width - shell.getSize().x) / 2;
        int y = (GuiHelper.getRootShell().getClientArea().height - shell.getSize().y) / 4;
        shell.setLocation(GuiHelper.getRootShell().toDisplay(x, y));

        return shell;
    }
}
