/*
 * Wraps a web service User for the user table. It passes the id and active flag through, shortens
 * long names, asks the session service for the online state and maps the stored language number to
 * a Language constant.
 */
package de.lorvarel.names.gui.users.usertable;

import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.users.Language;
import de.lorvarel.names.webservice.clients.User;

public class UserElement {

    private static final int MAX_NAME_LENGTH = 24;
    private final User user;

    public UserElement(User user) {
        if (user == null) throw new IllegalArgumentException("Argument 'user' must not be null");
        this.user = user;
    }

    public long getId() {
        return user.getId();
    }

    public boolean isActive() {
        return user.isActive();
    }

    public boolean isOnline() {
        return UserSessionService.isOnline(user);
    }

    public boolean isLocked() {
        return false;
    }

    public String getName() {
        return getName(MAX_NAME_LENGTH);
    }

    /**
     * Returns the name
     *
     * @param maxLength
     *         If > 0 then this maxLength will applied. If <= 0 then no maxLength check will be applied
     */
    public String getName(int maxLength) {
        String name = user.getName();
        // A name longer than the limit keeps its first maxLength characters plus a marker; e.g. a
        // 30 character name with limit 24 becomes 24 characters followed by " [...]".
        if (maxLength > 0 && name.length() > maxLength) {
            name = name.substring(0, maxLength);
            name += " [...]";
        }
        return name;
    }

    public Language getLanguage() {
        // The stored number is used as an ordinal, so a value outside Language.values() throws
        // ArrayIndexOutOfBoundsException.
        return Language.values()[user.getLanguage()];
    }

    // TODO: implement phone
    public String getPhone() {
        return "no phone";
    }

    // TODO: implement e-mail
    public String getMail() {
        return "no mail";
    }

}
