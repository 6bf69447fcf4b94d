/*
 * Implements the LoginHandler and, on a successful login, builds the main screen into the parent
 * composite given at construction. It starts server push and sets the English locale and the exit
 * confirmation text. It then lays out the logo, the alerts box, the main tab folder, the action
 * box and the toolbars. The custom toolbar is added only when the CoreService that Login stored in
 * the user session reports a licence. The side boxes are sized from the main tab folder's height,
 * and the three columns are given one common height hint. Disposing the content composite stops
 * server push; logout removes the user session and disposes the parent.
 */
package de.lorvarel.names.gui.main;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.actionbox.ActionBox;
import de.lorvarel.names.gui.custom.CustomToolBarComposite;
import de.lorvarel.names.gui.login.LoginHandler;
import de.lorvarel.names.gui.session.UserSession;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.toolbar.ToolBarComposite;
import de.lorvarel.names.webservice.clients.User;

import java.util.Locale;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.ExitConfirmation;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainComposite implements LoginHandler
{
    private static final Logger logger = LoggerFactory.getLogger(MainComposite.class);
    private static final int TABLE_HEIGHT = 450;
    public static final int V_INDENT = 33;
    public static final int V_INDENT_EVENT_BOX = 48;
    public static final int BOX_WIDTH = 250;
    /**
     * Created once per instance; started in successfulLogin and stopped when the content composite
     * is disposed.
     */
    private final ServerPushSession pushSession = new ServerPushSession();
    private final Composite parent;

    public MainComposite(Composite parent)
    {
        this.parent = parent;
    }

    @Override
    public void successfulLogin(final User user)
    {
        if (user == null)
        {
            throw new IllegalArgumentException("User must not be null");
        }

        logger.debug("Successful login");
        logger.debug("Active theme [{}]", GuiHelper.getTheme());

        // Server push lets UI updates from non-UI threads reach the client while the session is
        // open.
        pushSession.start();
        RWT.setLocale(Locale.ENGLISH);
        logger.debug("Set locale for [{}] to [{}]", user.getName(), RWT.getLocale().toString());

        ExitConfirmation exitConfirmation = RWT.getClient().getService(ExitConfirmation.class);
        exitConfirmation.setMessage("You are about to close your NAMES session. Please confirm.");

        Composite contentComposite = new Composite(parent, SWT.NONE);
        contentComposite.setLayout(new GridLayout(3, false));
        contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));

        createLogo(contentComposite);
        ElementFactory.insertVerticalSpacer(contentComposite, 50);

        final EventBoxTabFolder eventBoxTabFolder = new EventBoxTabFolder(contentComposite, TABLE_HEIGHT);
        final MainTabFolder mainTabFolder = new MainTabFolder(contentComposite, TABLE_HEIGHT);

        ActionBox actionBox = new ActionBox(contentComposite);

        // The side boxes follow the main folder's preferred height; for a height of 530 the event
        // box gets 250 by 482 and the action box 250 by 497 with an indent of 33.
        int height = mainTabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
        eventBoxTabFolder.getEventBoxComposite().setSize(BOX_WIDTH, height - V_INDENT_EVENT_BOX);
        actionBox.setSize(BOX_WIDTH, height - V_INDENT, V_INDENT);

        new ToolBarComposite(contentComposite);

        // Relies on Login having stored the CoreService under this key before it called
        // successfulLogin.
        CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");
        if (coreService.isLicensed())
        {
            CustomToolBarComposite customToolBarComposite = new CustomToolBarComposite(contentComposite);
            UserSessionService.getCurrentUserSession().setCustomToolBarComposite(customToolBarComposite);
        }

        contentComposite.addDisposeListener(new DisposeListener()
        {
            @Override
            public void widgetDisposed(DisposeEvent event)
            {
                pushSession.stop();
            }
        });

        // Applied after all three columns exist so their preferred sizes can be measured; the new
        // hints take effect with the layout call below.
        makeControlsEqualHeight(eventBoxTabFolder, mainTabFolder, actionBox);

        parent.layout();
    }

    /**
     * Each control's height is the larger of its preferred height and its current GridData
     * heightHint; every hint is then set to the largest of these. With preferred heights 300, 450
     * and 400 and hints -1, 530 and 0, the heights are 300, 530 and 400, so all three hints become
     * 530. Every control must carry GridData layout data, or the cast fails. With no controls
     * nothing changes.
     */
    public static void makeControlsEqualHeight(Control... pControls)
    {
        int maxHeight = 0;
        for (Control control : pControls)
        {
            int height = control.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
            if (height < ((GridData) control.getLayoutData()).heightHint)
            {
                height = ((GridData) control.getLayoutData()).heightHint;
            }
            if (height > maxHeight)
            {
                maxHeight = height;
            }
        }
        for (Control control : pControls)
        {
            ((GridData) control.getLayoutData()).heightHint = maxHeight;
        }
    }

    private void createLogo(Composite parent)
    {
        final Label logoLabel = new Label(parent, SWT.NONE);
        logoLabel.setImage(GuiImage.LOGO.getImage());
        // Spans the number of columns GuiHelper.getColumns reports for the parent and is centred
        // at the top.
        logoLabel.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, false, GuiHelper.getColumns(parent), 1));
    }

    class LogoutSelectionListener extends SelectionAdapter
    {
        @Override
        public void widgetSelected(final SelectionEvent e)
        {
            // Logging out without a current session is tolerated; the view is still disposed.
            UserSession current = UserSessionService.getCurrentUserSession();
            if (current != null)
            {
                UserSessionService.removeUserSession(current);
            }
            else
            {
                logger.debug("UserSession is null");
            }
            // Disposing the parent also disposes the content composite, whose dispose listener
            // then stops server push.
            parent.dispose();
        }
    }
}
