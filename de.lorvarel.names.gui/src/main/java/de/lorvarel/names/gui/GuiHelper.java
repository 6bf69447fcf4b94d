package de.lorvarel.names.gui;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.main.MainComposite;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.User;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.BrowserNavigation;
import org.eclipse.rap.rwt.client.service.BrowserNavigationEvent;
import org.eclipse.rap.rwt.client.service.BrowserNavigationListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for external resources like images and fonts
 *
 */
public class GuiHelper {



    /**
     * Unique identifier of the root shell instance
     */
    public static final String ROOT_SHELL = "root_shell";

	/**
	 * Small font size
	 */
	public static final int FONT_SIZE_SMALL = 12;

	/**
	 * Normal font size
	 */
	public static final int FONT_SIZE_NORMAL = 16;

	/**
	 * Font family
	 */
	public static final String FONT = "Arial";

	/**
	 * Monospace font family
	 */
	public static final String MONOSPACE_FONT = "Courier New";


    /**
     * Callback for dirty listeners on controls.
     */
    public interface DirtyCallBack {

        /**
         * Method to be called if the control is modified.
         */
        void modified(Control control, TypedEvent event);
    }



    /**
     * Interface for notification if the CommitDialog should be committed.
     */
    public interface CommitDialog {

        /**
         * Method to be called if a commit would be nice.
         */
        void commit();

    }

	private static final Logger logger = LoggerFactory.getLogger(GuiHelper.class);





	private static final String ICON_THEME = "names_icon_theme";


	protected GuiHelper() {}


    /**
     * Stores the root shell instance in the UI session attributes.
     */
    public static void setRootShell(Shell shell) {
        // Rejects null so getRootShell can tell "never set" apart from a stored value.
        if (shell == null)
            throw new IllegalArgumentException("Argument 'shell' must not be null");

        // Stored per UI session, so each browser session keeps its own root shell.
        RWT.getUISession().setAttribute(ROOT_SHELL, shell);
    }

    /**
     * Returns the root shell instance for this UI session.
     *
     * @return The root shell for this UI session
     * @throws IllegalStateException
     *             Thrown if no root shell was initialized
     * @throws IllegalStateException
     *             Thrown if the root shell is disposed
     */
    public static Shell getRootShell() {
        // Fails fast rather than returning null, so callers never need their own null or disposed
        // check.
        Shell shell = (Shell) RWT.getUISession().getAttribute(ROOT_SHELL);
        if (shell == null)
            throw new IllegalStateException("RootShell was not initialized");
        else if (shell.isDisposed())
            throw new IllegalStateException("RootShell is disposed");
        return shell;
    }

	/**
	 * Disposes all Composites in the root shell and builds the main screen anew
	 */
	public static void redraw() {
		// Only direct Composite children are disposed; other controls directly under the root
		// shell stay in place.
		for (Control control : getRootShell().getChildren()) {
			if (control instanceof Composite)
				control.dispose();
		}
		// The main screen is built anew for the logged-in user, so it takes the new images.
		Composite parent = new Composite(getRootShell(), SWT.NONE);
		parent.setLayout(new GridLayout());
		parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		parent.setBackground(DialogFactory.COLOR_WHITE);
		new MainComposite(parent).successfulLogin(UserSessionService.getUserForCurrentSession());
		getRootShell().layout();
	}

	/**
	 * Returns a font with specific font size and style
	 *
	 * @param fontSize
	 *        Fontsize of the new font
	 * @param fontStyle
	 *        Fontstyle of the new font, (SWT.NORMAL|SWT.BOLD)
	 * @return new font
	 */
	public static Font getFont(int fontSize, int fontStyle) {
		// Each call creates a new Font that the caller owns and must dispose. Display.getCurrent()
		// requires the UI thread.
		return new Font(Display.getCurrent(), FONT, fontSize, fontStyle);
	}

    /**
     * @return monospace font with specific font size and style
     */
    public static Font getMonoSpaceFont(int fontSize, int fontStyle) {
        // Same ownership rule as getFont: the caller disposes the returned font.
        return new Font(Display.getCurrent(), MONOSPACE_FONT, fontSize, fontStyle);
    }

	/**
	 * Returns a small plain font
	 *
	 * @return Small plain font
	 */
	public static Font getSmallFont() {
		return getFont(FONT_SIZE_SMALL, SWT.NONE);
	}

	/**
	 * Returns a small font
	 *
	 * @param fontStyle
	 *        Fontstyle of the new font, (SWT.NORMAL|SWT.BOLD)
	 * @return Small font
	 */
	public static Font getSmallFont(int fontStyle) {
		return getFont(FONT_SIZE_SMALL, fontStyle);
	}

	/**
	 * Returns a normal plain font
	 *
	 * @return Normal plain font
	 */
	public static Font getNormalFont() {
		return getFont(FONT_SIZE_NORMAL, SWT.NONE);
	}

	/**
	 * Returns a normal font
	 *
	 * @param fontStyle
	 *        Fontstyle of the new font, (SWT.NORMAL|SWT.BOLD)
	 * @return Normal font
	 */
	public static Font getNormalFont(int fontStyle) {
		return getFont(FONT_SIZE_NORMAL, fontStyle);
	}

    /**
     * Returns the {@link BrowserNavigation} service.
     *
     * @return BrowserNavigation service
     */
    public static BrowserNavigation getBrowserNavigation() {
        return RWT.getClient().getService(BrowserNavigation.class);
    }

    /**
     * Init {@link BrowserNavigation}
     */
    public static synchronized void initNavigation() {
        BrowserNavigation service = GuiHelper.getBrowserNavigation();
        // Each call adds another listener, so calling this twice runs every navigation handler
        // twice.
        service.addBrowserNavigationListener(new BrowserNavigationListener() {

            @Override
            public void navigated(final BrowserNavigationEvent event) {
                String state = event.getState();
                // A state such as "target/42" opens the details of target 42; other states are
                // ignored.
                if (state.startsWith("target/")) {
                    String substring = state.substring("target/".length());
                    long id = 0;
                    try {
                        id = Long.parseLong(substring);
                    } catch (NumberFormatException e) {
                        DialogFactory.createErrorMessageBox("Invalid target query for ["+substring+"]");
                        return;
                    }
                    Target target = GuiHelper.getTarget(id);
                    if (target != null) {
                        DialogFactory.showTargetDetails(target);
                    } else {
                        logger.debug("No target found for ID [{}]", id);
                    }
                }
            }
        });
        logger.debug("Navigation initialized");
    }

	public static void setTheme(Theme theme) {
		// An unchanged theme returns early so the open UI is not disposed for nothing.
		if (getTheme().equals(theme))
			return;

		// The theme lives in the application context, so it is shared by all sessions. It is
		// stored before redraw so anything rebuilt afterwards reads the new value.
		RWT.getApplicationContext().setAttribute(ICON_THEME, theme);
		logger.debug("Set active theme to [{}]", theme);
		redraw();


		// Open dialogs keep their old images, so the user is told to reopen them.
		if (ShellManager.isOpenShells())
			DialogFactory.createMessagebox("Icon theme change", "Please reopen the active windows to use the new icon theme.", null);
	}

	public static Theme getTheme() {
		Theme theme = (Theme) RWT.getApplicationContext().getAttribute(ICON_THEME);

		// Defaults to STANDARD until a theme has been set.
		if (theme == null)
			theme = Theme.STANDARD;
		return theme;
	}

    public static Image getWarningDecoration() {
        return FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
    }

    /**
     * @return MEDIUM date with LONG time representation.
     */
    public static String getTimestamp(Date date) {
        // The locale is fixed to Germany whatever the user's locale. A new DateFormat per call
        // avoids sharing the non-thread-safe format.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, Locale.GERMANY);
        return format.format(date);
    }

    /**
     * @return MEDIUM date with LONG time representation.
     */
    public static String getTimestamp(Calendar date) {
        return getTimestamp(date.getTime());
    }

    /**
     * @return MEDIUM date with LONG time representation.
     */
    public static String getTimestamp(long milliseconds) {
        return getTimestamp(new Date(milliseconds));
    }

    /**
     * Returns the target for a given ID. The target is retrieved from the cache.
     *
     * @param targetId ID of the target
     * @return Target or null
     */
    public static Target getTarget(final long targetId) {
        // Defaults to the cached lookup; use refreshTarget or fromCache=false for current server
        // data.
        return getTarget(targetId, true);
    }

    /**
     * Returns the target for a given ID.
     *
     * @param targetId ID of the target
     * @param fromCache True, if uses the cache
     * @return Target or null
     */
    public static Target getTarget(final long targetId, boolean fromCache) {
        TargetService targetService = SoapHelper.getTargetService();
        Target target = null;

        try {
            if (fromCache) {
                target = targetService.getTargetByIdFromCache(targetId);
            } else {
                target = targetService.getTargetById(targetId);
            }
        } catch (SoapRequestException e) {
            // The failure goes to Helper.throwRuntimeException with the ID and, if used, the "from
            // cache" marker.
            Helper.throwRuntimeException("Error while requesting target [%s] %s", logger, targetId, fromCache ? "from cache" : "");
        }

        return target;
    }

    /**
     * Returns the refreshed target for the given target.
     *
     * @param targetToRefresh Target to refresh
     * @return Refreshed target
     */
    public static Target refreshTarget(final Target targetToRefresh) {
        if (targetToRefresh == null)
            throw new IllegalArgumentException("Argument 'target' must not be null");
        // IDs below 1 are not looked up.
        if (targetToRefresh.getId() < 1)
            Helper.throwRuntimeException("ID is invalid [%s]", logger, targetToRefresh.getId());

        // Always bypasses the cache, so the result reflects the server.
        return getTarget(targetToRefresh.getId(), false);
    }

    /**
     * Creates a link for a target.
     *
     * @param parent Parent composite
     * @param target Target to link to
     * @return Link
     */
    public static Link createTargetDetailLink(Composite parent, final Target target, final String labelText) {
        Link targetLink = new Link(parent, SWT.NONE);
        // The href only carries the ID; the click handler uses the captured Target object, not the
        // href.
        targetLink.setText("<a href=\"" + target.getId() + "\">" + labelText + "</a>");
        targetLink.addSelectionListener(new TargetDetailListener(target));
        targetLink.setToolTipText("Click to show target details");
        return targetLink;
    }

    private static class TargetDetailListener extends SelectionAdapter {

        private final Target target;

        public TargetDetailListener(final Target target) {
            this.target = target;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            DialogFactory.showTargetDetails(target);
        }
    }

    /**
     * Creates a link for a target to edit.
     *
     * @param parent Parent composite
     * @param target Target to link to
     * @return Link
     */
    public static Link createTargetEditLink(Composite parent, final Target target, final String labelText) {
        Link targetLink = new Link(parent, SWT.NONE);
        // Same markup as the detail link; only the listener differs.
        targetLink.setText("<a href=\"" + target.getId() + "\">" + labelText + "</a>");
        targetLink.addSelectionListener(new TargetEditListener(target));
        targetLink.setToolTipText("Click to edit target");
        return targetLink;
    }

    private static class TargetEditListener extends SelectionAdapter {

        private final Target target;

        public TargetEditListener(final Target target) {
            this.target = target;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            DialogFactory.editTargetDetails(target);
        }
    }


    /**
     * Creates a link for a user.
     *
     * @param parent Parent composite
     * @param user User to link to
     * @return Link
     */
    public static Link createUserLink(Composite parent, final User user, final String labelText) {
        Link userLink = new Link(parent, SWT.NONE);
        userLink.setText("<a href=\"" + user.getId() + "\">" + labelText + "</a>");
        userLink.addSelectionListener(new UserDetailListener(user));
        userLink.setToolTipText("Click to show user details");
        return userLink;
    }

    private static class UserDetailListener extends SelectionAdapter {

        private final User user;

        public UserDetailListener(final User user) {
            this.user = user;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            DialogFactory.showUserDetails(user);
        }
    }

    /**
     * Returns markup linking to the target, or the plain name if the ID is not valid.
     */
    public static String getTargetLinkText(long targetId, String targetName) {
        String targetLinkText;
        // IDs of 0 or less produce plain text without a link. RAP fires a selection event for
        // links with target "_rwt" instead of navigating the browser. The href holds the ID that
        // getTargetLinkSelectionListener parses back.
        if (targetId > 0)
            targetLinkText = "<a href=\"" + targetId + "\" target=\"_rwt\">" + targetName + "</a>";
        else
            targetLinkText = targetName;
        return targetLinkText;
    }

    /**
     * Returns a listener that opens the target details for links created by {@link #getTargetLinkText(long, String)}.
     */
    public static SelectionListener getTargetLinkSelectionListener() {
        return new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent event) {
                // detail value of a hyperlink selection in markup
                if (event.detail == 67108864) {
                    try {
                        // event.text is the href written by getTargetLinkText, e.g. "42" for
                        // target 42.
                        long targetId = Long.parseLong(event.text);
                        TargetService targetService = SoapHelper.getTargetService();
                        // Fetched from the server, not the cache, so the dialog shows current
                        // data.
                        Target target = targetService.getTargetById(targetId);
                        DialogFactory.showTargetDetails(target);
                    } catch (Exception e) {
                        DialogFactory.createErrorMessageBox(e, logger);
                    }
                }
            }
        };
    }

    public static void addEnterListener(final CommitDialog commitDialog) {
        if (commitDialog == null)
            throw new IllegalArgumentException("Argument 'commitDialog' must not be null");

        // The one-argument form needs the CommitDialog to be a Composite as well.
        if (!(commitDialog instanceof Composite))
            Helper.throwRuntimeException("[%s] is not a Composite", logger, commitDialog);

        addEnterListener(commitDialog, (Composite) commitDialog);
    }

    public static void addEnterListener(final CommitDialog commitDialog, final Composite composite) {
        if (commitDialog == null)
            throw new IllegalArgumentException("Argument 'commitDialog' must not be null");
        if (composite == null)
            throw new IllegalArgumentException("Argument 'composite' must not be null");

        // Only direct Text children get the listener; nested composites and controls added later
        // are not covered.
        for (Control queryControl : composite.getChildren()) {
            if (queryControl instanceof Text) {
                addEnterListener(commitDialog, queryControl);
            }
        }
    }

    public static void addEnterListener(final CommitDialog commitDialog, final Control control) {
        if (commitDialog == null)
            throw new IllegalArgumentException("Argument 'commitDialog' must not be null");
        if (control == null)
            throw new IllegalArgumentException("Argument 'control' must not be null");

        // Each call adds another listener, so calling twice for one control commits twice per key
        // press.
        control.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // Both CR and LF count as Enter, so either key code commits.
                if (e.keyCode == SWT.CR || e.keyCode == SWT.LF) {
                    commitDialog.commit();
                }
            }

        });
    }

    public static void addDirtyListeners(final Collection<Control> controls, final DirtyCallBack callBack) {
        for (final Control control : controls) {
            // Text, Combo and Spinner report changes through modify events and Button through
            // selection. Controls of any other type get no listener. The checks are not exclusive,
            // so a control matching two types would get two listeners.
            if (control instanceof Text) {
                ((Text) control).addModifyListener(new ModifyListener() {

                    @Override
                    public void modifyText(ModifyEvent e) {
                        callBack.modified(control, e);
                    }
                });
            }
            if (control instanceof Combo) {
                ((Combo) control).addModifyListener(new ModifyListener() {

                    @Override
                    public void modifyText(ModifyEvent e) {
                        callBack.modified(control, e);
                    }
                });
            }
            if (control instanceof Spinner) {
                ((Spinner) control).addModifyListener(new ModifyListener() {

                    @Override
                    public void modifyText(ModifyEvent e) {
                        callBack.modified(control, e);
                    }
                });
            }
            if (control instanceof Button) {
                ((Button) control).addSelectionListener(new SelectionAdapter() {

                    @Override
                    public void widgetSelected(SelectionEvent e) {
                        callBack.modified(control, e);
                    }
                });
            }
        }
    }


    /**
     * Returns the refreshed job for a given job object.
     */
    public static Job refreshJob(Job jobToRefresh) {
        if (jobToRefresh == null)
            throw new IllegalArgumentException("Argument 'job' must not be null");
        if (jobToRefresh.getId() < 1)
            Helper.throwRuntimeException("ID is invalid [%s]", logger, jobToRefresh.getId());

        Job job = null;
        try {
            // The ID check above keeps invalid IDs from reaching the service.
            job = SoapHelper.getJobService().getJobById(jobToRefresh.getId());
        } catch (SoapRequestException e) {
            // The user sees the error dialog first; the following exception then stops the caller,
            // without the SOAP cause attached.
            DialogFactory.createErrorMessageBox("Error while requesting job details", e, logger);
            throw new RuntimeException("Refresh exception");
        }

        return job;
    }

    /**
     * Returns the job for the given ID.
     */
    public static Job getJob(final long id) {
        Job job = null;
        try {
            // Unlike refreshJob there is no ID check, and a failure returns null after showing the
            // dialog.
            job = SoapHelper.getJobService().getJobById(id);
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting job [" + id + "]", e, logger);
        }

        return job;
    }

    /**
     * Returns the number of columns in the composite
     */
    public static int getColumns(Composite composite) {
        // Works only for composites with a GridLayout; any other layout throws ClassCastException.
        return ((GridLayout) composite.getLayout()).numColumns;
    }

    public static void disposeChildren(Composite composite) {
        // A null composite is a no-op.
        if (composite != null) {
            for (Control child : composite.getChildren()) {
                if (!child.isDisposed())
                    child.dispose();
            }
        }
    }

    public static User refreshUser(User userToRefresh) {
        if (userToRefresh == null)
            throw new IllegalArgumentException("Argument 'user' must not be null");
        if (userToRefresh.getId() < 1)
            Helper.throwRuntimeException("ID is invalid [%s]", logger, userToRefresh.getId());

        User user = null;
        try {
            user = SoapHelper.getUserService().getUserById(userToRefresh.getId());
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting user details", e, logger);
            throw new RuntimeException("Refresh exception");
        }

        return user;

    }

    public static String verticalAlign(final String string, final int px) {
        // Shifts the text vertically by px pixels: px = -2 gives "top:-2px" and raises it 2
        // pixels.
        final String pre = "<span style='position:relative;top:" + px + "px'>";
        final String post = "</span>";

        return pre + string + post;
    }

    public static DisposeListener getUnsubscribeListener(final Composite composite) {
        // The composite must implement Subscriber, since disposal unsubscribes it.
        if (!(composite instanceof Subscriber))
            throw new IllegalArgumentException("Composite [" + composite.getClass().getSimpleName() + "] is not a subscriber");

        // The caller must register this with addDisposeListener; it is not attached here.
        DisposeListener result = new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent e) {
                EventManager.unsubscribeAll((Subscriber) composite);
            }
        };
        return result;
    }
}
