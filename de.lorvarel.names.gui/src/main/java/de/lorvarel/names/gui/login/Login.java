/*
 * Builds the login form inside a parent composite and runs the login when its button is pressed.
 * The inner listener first authenticates through the SOAP helper. It then creates a JMS connection
 * factory with the same credentials, hands it to a CoreServiceImpl and the job message receiver,
 * and registers the user session with that CoreService stored in it. On success the form is
 * disposed and the LoginHandler receives the User. On any failure a message is kept in the
 * listener and shown in a dialog.
 */
package de.lorvarel.names.gui.login;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.core.CoreServiceImpl;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobMessageReceiver;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;

import javax.jms.ConnectionFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.widgets.DialogUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Login
{
    private static final Logger logger = LoggerFactory.getLogger(Login.class);
    private final LoginHandler loginHandler;
    private final LoginComposite loginComposite;

    public Login(final Composite parent, final LoginHandler loginHandler)
    {
        this.loginHandler = loginHandler;
        loginComposite = new LoginComposite(parent, SWT.NONE);
        loginComposite.setLoginSelectionListener(new LoginSelection());
        loginComposite.layout();

        // Disable session timeout
        RWT.getUISession().getHttpSession().setMaxInactiveInterval(-1);
    }

    private class LoginSelection extends SelectionAdapter
    {
        /**
         * Written only by login's catch block and read by showLoginFailedMessage, so login must
         * run before the dialog opens; it keeps the last failure's text until the next failure
         * overwrites it.
         */
        private String failMessage = null;

        @Override
        public void widgetSelected(final SelectionEvent e)
        {
            User user = login(loginComposite.getLoginName(), loginComposite.getPassword());
            if (user != null)
            {
                // The form is disposed before the handler runs, so the handler can build the main
                // view into the same parent without the form still occupying it.
                loginComposite.dispose();
                loginHandler.successfulLogin(user);
            }
            else
            {
                showLoginFailedMessage(loginComposite);
            }
        }

        private void showLoginFailedMessage(final Composite parent)
        {
            MessageBox messageBox = new MessageBox(parent.getShell(), SWT.OK);
            messageBox.setMessage(failMessage);
            messageBox.setText("Error");
            // The dialog is opened with no callback, so nothing waits on or reads the user's
            // answer.
            DialogUtil.open(messageBox, null);
        }

        private User login(String name, String password)
        {
            if (name == null)
            {
                throw new IllegalArgumentException("Name must not be null");
            }
            if (password == null)
            {
                throw new IllegalArgumentException("Password must not be null");
            }

            User user = null;
            CoreService coreService = null;
            logger.debug("Trying to login with user name '{}'", name);
            try
            {
                user = SoapHelper.login(name, password);

                // The user's own credentials authenticate against the in-VM broker named in the
                // URL, with advisory watching turned off.
                ConnectionFactory conf = new ActiveMQConnectionFactory(name, password, "vm://names-embedded?jms.watchTopicAdvisories=false");
                coreService = new CoreServiceImpl(conf);
                // The same factory instance is shared by the CoreService and the job message
                // receiver.
                JobMessageReceiver.init(conf);

                UserSessionService.addUserSession(user);
                // MainComposite.successfulLogin reads this object back under the same
                // "CoreService" key and casts it, so the key must match there.
                UserSessionService.getCurrentUserSession().putObject("CoreService", coreService);
                logger.debug("User '{}' logged in", user.getName());
            }
            catch (Exception e)
            {
                // Only a SOAP rejection whose message starts with this prefix gets the friendly
                // text; any other exception shows its own message, or its toString when the
                // message is null.
                if (e instanceof SoapRequestException && e.getMessage() != null
                        && e.getMessage().startsWith("Login failed for user with name"))
                {
                    failMessage = "No active login found for user name '" + name + "' or wrong password."
                            + System.lineSeparator() + "Please contact your administrator.";
                }
                else
                {
                    failMessage = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                logger.debug("Error while trying to log in through SOAP API", e);
                try
                {
                    // Ends whatever part of the session was opened before the failure; an error
                    // here is only logged, so the first failure's message is what the user sees.
                    SoapHelper.logout();
                }
                catch (Exception ex)
                {
                    logger.debug("Error while closing down erroneous session", ex);
                }
                // Reset because the failure may come after SoapHelper.login already returned a
                // user, for example while setting up JMS or the session, and such a case must
                // still count as a failed login.
                user = null;
            }
            return user;
        }
    }
}
