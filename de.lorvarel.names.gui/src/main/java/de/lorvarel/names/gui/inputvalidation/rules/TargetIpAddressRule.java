package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.IpValidationException;
import de.lorvarel.names.tools.IpValidationService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation for the IP address of a target. It is not mandatory to have an IP address, but if set then it must be
 * unique and valid. The uniqueness is checked against the data base.
 * 
 *
 */
public class TargetIpAddressRule implements ValidationRule {

    private static final Logger logger = LoggerFactory.getLogger(TargetIpAddressRule.class);

    private static final boolean CHECK_PRIVATE_NETWORK = false;

    private final String currentIp;

    private String message = null;

    /**
     * Creates a rule object for a target IP validation
     * 
     * @param currentIp
     *            the current IP (target clone) to check again, will be accepted as valid too
     */
    public TargetIpAddressRule(String currentIp) {
        // Null becomes "", so every non-empty IP gets the full check.
        this.currentIp = (currentIp != null) ? currentIp : "";
    }

    @Override
    public boolean isValid(String input) {
        String message = null;
        input = (input == null) ? "" : input.trim();
        // An empty IP is accepted.
        if (!input.isEmpty()) {
            // An unchanged IP is accepted without the format check or the lookup.
            if (!input.equals(this.currentIp)) {
                // Check entered IP format
                try {
                    IpValidationService.getInet4Address(input, true);
                } catch (IpValidationException e) {
                    // The format error text becomes the shown message.
                    message = e.getMessage();
                }
                // The lookup runs only for well-formed addresses.
                if (message == null) {
                    // Check if the IP is in use already
                    Target target = null;
                    try {
                        target = SoapHelper.getTargetService().getTargetByIp(input);
                    } catch (SoapRequestException e) {
                        // After a service error the dialog is shown, target stays null and the IP
                        // passes.
                        DialogFactory.createErrorMessageBox("Error while validating target IP [" + input + "]", e,
                                logger);
                    }
                    if (target != null) {
                        message = "IP is already in use by target '" + Helper.shortenString(target.getName(), 25)
                                + "'";
                    }
                }
            }
        }
        // Stored so getMessage() reports this run's result.
        this.message = message;
        return message == null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
