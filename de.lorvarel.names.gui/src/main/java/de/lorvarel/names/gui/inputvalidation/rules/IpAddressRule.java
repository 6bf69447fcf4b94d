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
            // Only IPv4 (digits and dots) or IPv6 (contains ':') literals are
            // parsed; empty input and host names are invalid.
            if (string != null && (string.contains(":") || string.matches("[0-9.]+"))) {
                InetAddress.getByName(string);
                ipValid = true;
            }
        } catch (UnknownHostException e) {
        }
        return ipValid;
    }

    @Override
    public String getMessage() {
        return "Invalid IP string";
    }

}
