package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Validation rule to check entered IP addresses for validity
 * 
 *
 */
public class IpAddressRule implements ValidationRule {

    @Override
    public boolean isValid(String string) {
        boolean ipValid = false;
        try {
            // Host names are resolved too, so any resolvable name passes; only
            // UnknownHostException makes it invalid.
            InetAddress.getByName(string);
            ipValid = true;
        } catch (UnknownHostException e) {
        }
        return ipValid;
    }

    @Override
    public String getMessage() {
        return "Invalid IP string";
    }

}
