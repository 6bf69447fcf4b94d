package de.lorvarel.names.gui.targets.targettable;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.targets.TargetStatus;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.CryptoService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;

import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents one target to be displayed in the target table viewer.
 *
 */
public class TargetElement {
    /**
     * The logger.
     */
    private static final Logger logger = LoggerFactory.getLogger(TargetElement.class);

    /**
     * The maximum number of characters in the name displayed in the target table viewer.
     */
    private static final int MAX_NAME_LENGTH = 30;

    /**
     * Encapsulated target
     */
    private final Target target;

    /**
     * The status of the represented target
     */
    private final TargetStatus targetStatus;

    /**
     * Simulated warning states of the represented target
     */
    private final Set<TargetStatus> warnStates;

    /**
     * Constructor
     *
     * @param target The target object this element wraps and represents
     */
    public TargetElement(Target target) {
        // This check must come before the switch below, which would otherwise fail with a
        // NullPointerException.
        if (target == null) {
            throw new IllegalArgumentException("Target must not be null");
        }

        this.target = target;

        // Any status other than LOCKED, ONLINE or WORKING shows as OFFLINE, including values added
        // later. A null status throws a NullPointerException in this switch.
        switch (target.getStatus()) {
            case LOCKED:
                this.targetStatus = TargetStatus.LOCKED;
                break;
            case ONLINE:
                this.targetStatus = TargetStatus.ONLINE;
                break;
            case WORKING:
                this.targetStatus = TargetStatus.WORKING;
                break;
            default:
                this.targetStatus = TargetStatus.OFFLINE;
                break;

        }

        // Create a set of states
        this.warnStates = new HashSet<TargetStatus>();

        // Randomly assign states
        if (new Random().nextInt(100) > 80) {
            // nextInt(100) returns 0 to 99, so the test passes for 81 to 99, about 19 in 100. The
            // second draw below is independent, and each new element draws again.
            this.warnStates.add(TargetStatus.WARNING);
        }
        if (new Random().nextInt(100) > 80) {
            this.warnStates.add(TargetStatus.RESET_PENDING);
        }
    }

    /**
     *
     * @return The id of the target
     */
    public long getId() {
        return target.getId();
    }

    /**
     *
     * @return The network address of the target
     */
    public String getAddress() {
        // The result has the form "ip:port". Without an IP it is empty, even when a port is set.
        return (target.getIp() != null) ? (target.getIp() + ":" + target.getPort()) : "";
    }

    /**
     *
     * @return The network port of the target
     */
    public String getPort() {
        return (target.getIp() != null) ? (target.getPort() + "") : "";
    }

    /**
     *
     * @return The name of the target
     */
    public String getName() {
        // Names are cut to at most 30 characters by default.
        return getName(MAX_NAME_LENGTH);
    }

    /**
     *
     * @param maxLength Shortens the name string to the given amount of characters (maximum)
     * @return The name of the target
     */
    public String getName(int maxLength) {
        return Helper.shortenString(target.getName(), maxLength);
    }

    /**
     *
     * @return The decoration to mark that the target has any warnings
     */
    public String getWarnDecoration() {
        String result = "";

        return result;
    }

    /**
     * @return The current status of the target
     */
    public TargetStatus getStatus() {
        return this.targetStatus;
    }

    /**
     * @return An unmodifiable set of warning target states
     */
    public Set<TargetStatus> getTargetWarnStates() {
        // This is a read-only view. Callers cannot change the states, but they do see the
        // element's own set.
        return Collections.unmodifiableSet(this.warnStates);
    }

    /**
     * @return The location information of the target
     */
    public String getLocation() {
        // Null fields map to an empty string, so the table never renders null.
        return (target.getLocation() != null) ? target.getLocation() : "";
    }

    /**
     * @return The backplane information of the target
     */
    public String getBackplane() {
        return (target.getBackplane() != null) ? target.getBackplane() : "";
    }

    /**
     * @return The login name used for authentication with this target
     */
    public String getLogin() {
        return (target.getLoginName() != null) ? target.getLoginName() : "";
    }

    /**
     *
     * @return The name of the context of this targets (or "No context assigned")
     */
    public String getSSLContext() {
        String result = "No context assigned";
        // An id of 0 or below means no context, and no service call is made. Every call with a
        // positive id makes a service request. On failure an error box is shown and the
        // placeholder text is returned, as it is when no context comes back.
        if (target.getSslContextId() > 0) {
            CryptoService cryptoService = SoapHelper.getCryptoService();
            try {
                SslContextInformation sslContextInformation = cryptoService.getContextById(target.getSslContextId());
                if (sslContextInformation != null) {
                    result = sslContextInformation.getName();
                }
            } catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox(e, logger);
            }
        }
        return result;
    }

}
