package de.lorvarel.names.gui.modules.deviceconfig;

import de.lorvarel.names.gui.Theme;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.BrowserNavigation;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers for the Gui packages.<br/>
 * Helper must be initialized with {@link #setRootShell(Shell)} before usage!
 */
public class GuiHelper {

    /**
     * Dialog which can be committed.
     */
    public interface CommitDialog {
        /**
         * Called on OK press or when return is pressed in a registered control.
         */
        void commit();
    }

    public static final String ROOT_SHELL = "root_shell";

    public static final int FONT_SIZE_SMALL = 12;
    public static final int FONT_SIZE_NORMAL = 16;

    public static final String FONT = "Arial";
    public static final String MONOSPACE_FONT = "Courier New";

    private static final Logger logger = LoggerFactory.getLogger(GuiHelper.class);
    private static final String ICON_THEME = "names_icon_theme";

    private GuiHelper() {
    }

    /**
     * Sets the root shell to this class. The root_shell attribute of the UiSession must not be null and
     * this method must be called prior the usage of this helper.
     * 
     * @param shell
     *            the root shell
     */
    public static void setRootShell(Shell shell) {
        if (shell == null) {
            throw new IllegalArgumentException("Argument 'shell' must not be null");
        }
        // The shell is stored per UI session, so each user session has its own root shell and
        // setRootShell must be called once per session.
        RWT.getUISession().setAttribute(ROOT_SHELL, shell);
    }

    /**
     * @return the root shell of this application. This root shell must be set by using
     *         {@link #setRootShell(Shell)} before.<br>
     * 
     * @throws IllegalStateException
     *             if the root shell was not initialized or disposed.
     */
    public static Shell getRootShell() {
        // Every dialog helper depends on this call, so they all fail with IllegalStateException
        // until setRootShell has run or after the shell is disposed.
        Shell root = (Shell) RWT.getUISession().getAttribute(ROOT_SHELL);
        if (root == null) {
            throw new IllegalStateException("RootShell was not initialized");
        }
        if (root.isDisposed()) {
            throw new IllegalStateException("RootShell is disposed");
        }
        return root;
    }

    public static Theme getTheme() {
        // Read from the application context, which all sessions share; an unset attribute falls
        // back to STANDARD.
        Theme theme = (Theme) RWT.getApplicationContext().getAttribute(ICON_THEME);
        return theme == null ? Theme.STANDARD : theme;
    }

    public static void redraw() {
        // Disposes only the Composite children of the root shell; other direct children stay.
        for (Control c : getRootShell().getChildren()) {
            if (c instanceof Composite) {
                c.dispose();
            }
        }
    }

    // ----- FONTS -----

    /**
     * @param size
     * @param style
     * @return font with given settings
     */
    public static Font getFont(int size, int style) {
        // Each call creates a new Font instance.
        return new Font(Display.getCurrent(), FONT, size, style);
    }

    /**
     * @param size
     * @param style
     * @return monospace font with given settings
     */
    public static Font getMonoSpaceFont(int size, int style) {
        return new Font(Display.getCurrent(), MONOSPACE_FONT, size, style);
    }

    /**
     * @return font with size {@value GuiHelper#FONT_SIZE_SMALL} and no style
     */
    public static Font getSmallFont() {
        return getFont(FONT_SIZE_SMALL, SWT.NONE);
    }

    /**
     * @return font with size {@value GuiHelper#FONT_SIZE_SMALL} and with given style
     */
    public static Font getSmallFont(int style) {
        return getFont(FONT_SIZE_SMALL, style);
    }

    /**
     * @return font with size {@value GuiHelper#FONT_SIZE_NORMAL} and no style
     */
    public static Font getNormalFont() {
        return getFont(FONT_SIZE_NORMAL, SWT.NONE);
    }

    /**
     * @return font with size {@value GuiHelper#FONT_SIZE_NORMAL} and with given style
     */
    public static Font getNormalFont(int style) {
        return getFont(FONT_SIZE_NORMAL, style);
    }

    /**
     * @return RWT BrowserNavigation
     */
    public static BrowserNavigation getBrowserNavigation() {
        return RWT.getClient().getService(BrowserNavigation.class);
    }

    // --- TIME ---

    /**
     * Formats a date to a timestamp.
     * 
     * @param date
     * @return timestamp
     */
    public static String getTimestamp(Date date) {
        // A new formatter is built on each call because DateFormat instances are not thread-safe.
        // Medium date with long time in the German locale; the long time style includes a time
        // zone name.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, Locale.GERMANY);
        return formatter.format(date);
    }

    /**
     * Formats a calendar object to a timestamp.
     * 
     * @param calendar
     * @return timestamp
     */
    public static String getTimestamp(Calendar calendar) {
        return getTimestamp(calendar.getTime());
    }

    /**
     * Formats a date in milliseconds to a timestamp.
     * 
     * @param date
     * @return timestamp
     */
    public static String getTimestamp(long date) {
        return getTimestamp(new Date(date));
    }

    // --- MISC ---

    /**
     * Returns the number of columns of a composite with a grid layout.
     * 
     * @param parent
     *            grid layout composite
     * @return
     */
    public static int getColumns(Composite parent) {
        // The composite must have a GridLayout, or the cast fails.
        return ((GridLayout) parent.getLayout()).numColumns;
    }

    /**
     * Adds a key listener to all text* controls in the given composite.
     * Whenever return is pressed in any of these controls, the commit*
     * method in the listener is called.
     * 
     * @param commitDialog
     *            commit dialog for enter listener
     * @param composite
     *            which contains all controls for which the enter listener should be added
     */
    public static void addEnterListener(final CommitDialog commitDialog, Composite composite) {

        if (commitDialog == null) {
            throw new IllegalArgumentException("Argument 'commitDialog' must not be null");
        }
        if (composite == null) {
            throw new IllegalArgumentException("Argument 'composite' must not be null");
        }

        // Only direct Text children are covered; Text controls inside nested composites get no
        // listener.
        for (Control c : composite.getChildren()) {
            if (c instanceof Text) {
                addEnterListener(commitDialog, c);
            }
        }
    }

    /**
     * Adds a key listener to the given control. Whenever return is pressed, the commit* method in the
     * listener is called.
     * 
     * @param commitDialog
     *            commit dialog for enter listener
     * @param control
     *            control to which the enter listener is added
     */
    public static void addEnterListener(final CommitDialog commitDialog, Control control) {
        if (commitDialog == null) {
            throw new IllegalArgumentException("Argument 'commitDialog' must not be null");
        }
        if (control == null) {
            throw new IllegalArgumentException("Argument 'control' must not be null");
        }

        control.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Both CR and LF are accepted as return.
                if (e.keyCode == SWT.CR || e.keyCode == SWT.LF) {
                    commitDialog.commit();
                }
            }
        });
    }

    /**
     * Returns HTML of a vertically aligned text.
     * Useful since SWT itself does not offer vertical alignment.
     * 
     * @param text
     *            text to align
     * @param px
     *            vertical shift in pixels [ px > 0 means down ; px < 0 means up ]
     * @return HTML string
     */
    public static String verticalAlign(String text, int px) {
        String pre = "<span style='position:relative;top:" + px + "px'>";
        String post = "</span>";
        return pre + htmlEncode(text) + post;
    }

    /**
     * Matches '<', '>' and any '&' that does not already start a named, decimal or hex entity, so
     * existing entities are not double-encoded. For example, "a<b & c&lt;" becomes "a&lt;b &amp;
     * c&lt;".
     */
    private static final Pattern ENTITY_PATTERN = Pattern.compile("&(?![A-z]+;|#\\d+;|#[Xx][A-Fa-f\\d]+;)|[<>]");

    /**
     * Encodes a given value (String) to Html.
     * 
     * @param value
     *            string value
     * @return the encoded value as an html string
     */
    public static String htmlEncode(String value) {
        if (value == null) {
            return null;
        }

        Matcher matcher = ENTITY_PATTERN.matcher(value);

        StringBuffer builder = new StringBuffer();
        String replacement;

        while (matcher.find()) {
            replacement = "";
            switch (matcher.group()) {
            case "&":
                replacement = "&amp;";
                break;
            case "<":
                replacement = "&lt;";
                break;
            case ">":
                replacement = "&gt;";
                break;
            }
            // The replacements contain no '$' or '\', so appendReplacement inserts them literally.
            matcher.appendReplacement(builder, replacement);
        }
        matcher.appendTail(builder);

        return builder.toString();
    }
}
