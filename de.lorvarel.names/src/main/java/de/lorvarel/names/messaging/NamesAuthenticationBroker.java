/*
 * Authenticates each new broker connection through a JAAS login under a configured name and
 * attaches the resulting principals to that connection. addConnection finds the innermost
 * transport, derives the client address for non-VM connections, runs the login and stores a
 * JaasSecurityContext that keeps the LoginContext; removeConnection later logs that context out.
 * send reads the same stored principals, and the first one that is an AuthenticationInfoFilter may
 * add data to each outgoing JMS message before it goes down the broker chain. authenticate
 * performs the same login without an address or connection.
 */
package de.lorvarel.names.messaging;

import java.net.InetAddress;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.activemq.broker.Broker;
import org.apache.activemq.broker.ConnectionContext;
import org.apache.activemq.broker.ProducerBrokerExchange;
import org.apache.activemq.broker.TransportConnection;
import org.apache.activemq.command.ConnectionInfo;
import org.apache.activemq.command.Message;
import org.apache.activemq.security.AbstractAuthenticationBroker;
import org.apache.activemq.security.JaasAuthenticationBroker;
import org.apache.activemq.security.SecurityContext;
import org.apache.activemq.transport.Transport;
import org.apache.activemq.transport.TransportFilter;
import org.apache.activemq.transport.vm.VMTransport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NamesAuthenticationBroker extends AbstractAuthenticationBroker {

    /**
     * Security context that keeps the LoginContext alive for the connection so it can be logged
     * out later, together with its own copy of the subject's principals.
     */
    static class JaasSecurityContext extends SecurityContext {

        private final LoginContext loginContext;

        private final Set<Principal> principals = new HashSet<Principal>();

        public JaasSecurityContext(String userName, LoginContext loginContext,
                Set<Principal> principals) {
            super(userName);
            this.loginContext = loginContext;
            // Copies the given principals into this context's set, so later changes to the passed
            // set, such as removal on logout, do not alter this context.
            this.principals.addAll(principals);
        }

        @Override
        public Set<Principal> getPrincipals() {
            // Callers get a read-only view; the set is filled only in the constructor.
            return Collections.unmodifiableSet(this.principals);
        }

        public LoginContext getLoginContext() {
            return loginContext;
        }
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(NamesAuthenticationBroker.class);

    /**
     * Name handed to every LoginContext this broker creates; it selects the login modules in the
     * JAAS Configuration.
     */
    private final String jaasConfigurationName;

    public NamesAuthenticationBroker(Broker next, String jaasConfigurationName) {
        super(next);
        this.jaasConfigurationName = jaasConfigurationName;
    }

    @Override
    public void addConnection(ConnectionContext context, ConnectionInfo info) throws Exception {
        // Only connections without a security context are logged in; one that already has a
        // context goes straight to the next broker.
        if (context.getSecurityContext() == null) {
            Transport transport = null;
            // Follows getNext() through every TransportFilter layer so the VMTransport checks
            // below see the actual transport, not a wrapper.
            if (context.getConnection() instanceof TransportConnection) {
                transport = ((TransportConnection) context.getConnection()).getTransport();
                while (transport != null && transport instanceof TransportFilter) {
                    transport = ((TransportFilter) transport).getNext();
                }
            }

            String userName = info.getUserName();

            LoginContext lc = null;
            // An in-VM connection without a user name is recorded under the fixed name vmuser in
            // the security context.
            if ((transport instanceof VMTransport) && userName == null) {
                userName = "vmuser";
            }

            // Login modules run with ActiveMQ's class loader during the login; the finally block
            // restores the caller's loader even when login fails.
            final ClassLoader original = Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(JaasAuthenticationBroker.class.getClassLoader());

            final Set<Principal> principals;
            try {
                InetAddress address = null;
                if (!(transport instanceof VMTransport)) {
                    final String clientIp = info.getClientIp()
                            .replaceFirst("tcp://", "")
                            .replaceFirst(":\\d+$", "");

                    LOGGER.debug("info.getClientIp(): {} - clientIp: {}", info.getClientIp(), clientIp);
                    address = InetAddress.getByName(clientIp);
                }

                // The handler receives the user name as sent in the connection info, the password
                // as a char array or null, the resolved address and the connection.
                final NamesJaasCallbackHandler callback =
                        new NamesJaasCallbackHandler(info.getUserName(),
                                (info.getPassword() == null) ? null : info.getPassword().toCharArray(), address, context.getConnection());

                lc = new LoginContext(jaasConfigurationName, callback);
                lc.login();

                principals = lc.getSubject().getPrincipals();
            } catch (Exception e) {
                // A LoginException propagates unchanged; anything else, such as a failed address
                // lookup, is wrapped in a SecurityException with the original as its cause.
                if (e instanceof LoginException) {
                    throw (LoginException) e;
                }
                throw (SecurityException) (new SecurityException("Auth failed").initCause(e));
            } finally {
                Thread.currentThread().setContextClassLoader(original);
            }

            // The context is set on the connection and also registered in the inherited
            // securityContexts set.
            SecurityContext s = new JaasSecurityContext(userName, lc, principals);
            context.setSecurityContext(s);
            securityContexts.add(s);
        }

        // Runs both for connections just logged in and for those that already had a context.
        super.addConnection(context, info);
    }

    /**
     * Logs the user in through the same JAAS configuration, without an address or connection.
     */
    @Override
    public SecurityContext authenticate(String userName, String password, X509Certificate[] peerCertificates)
            throws SecurityException {
        try {
            // Address and connection are null here, so login modules get only the user name and
            // password; a failed login surfaces as a SecurityException.
            final LoginContext lc = new LoginContext(jaasConfigurationName, new NamesJaasCallbackHandler(userName,
                    (password == null) ? null : password.toCharArray(), null, null));
            lc.login();
            return new JaasSecurityContext(userName, lc, lc.getSubject().getPrincipals());
        } catch (LoginException e) {
            throw (SecurityException) (new SecurityException("Auth failed").initCause(e));
        }
    }

    @Override
    public void removeConnection(ConnectionContext context, ConnectionInfo info, Throwable error)
            throws Exception {

        SecurityContext securityContext = context.getSecurityContext();
        // Only contexts created by this broker carry a LoginContext to log out, and logout happens
        // before the removal is passed on.
        if (securityContext instanceof JaasSecurityContext) {
            LoginContext loginContext = ((JaasSecurityContext) securityContext).getLoginContext();
            if (loginContext != null) {
                loginContext.logout();
            }
        }

        super.removeConnection(context, info, error);
    }

    @Override
    public void send(ProducerBrokerExchange producerExchange, Message messageSend)
            throws Exception {

        // Only messages that also implement javax.jms.Message can be handed to the filter.
        if (messageSend instanceof javax.jms.Message) {

            final SecurityContext securityContext = producerExchange
                    .getConnectionContext()
                    .getSecurityContext();
            if (securityContext instanceof JaasSecurityContext) {

                final Set<Principal> principals = securityContext.getPrincipals();
                for (Principal principal : principals) {

                    // Only the first principal that is an AuthenticationInfoFilter is applied; the
                    // break ends the loop after it.
                    if (principal instanceof AuthenticationInfoFilter) {

                        // Body and properties are made writable so the filter can change the
                        // message.
                        messageSend.setReadOnlyBody(false);
                        messageSend.setReadOnlyProperties(false);

                        AuthenticationInfoFilter filter = (AuthenticationInfoFilter) principal;
                        filter.addAuthenticationInfo((javax.jms.Message) messageSend);

                        // Drops the cached marshalled properties so the changed properties are
                        // marshalled again instead of the old form being sent.
                        messageSend.setMarshalledProperties(null);

                        break;
                    }
                }
            }
        }

        super.send(producerExchange, messageSend);
    }
}
