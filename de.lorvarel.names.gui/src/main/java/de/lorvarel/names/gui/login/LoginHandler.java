/*
 * Callback that receives the authenticated User after a successful login.
 */
package de.lorvarel.names.gui.login;

import de.lorvarel.names.webservice.clients.User;

public interface LoginHandler
{
    void successfulLogin(User user);
}
