/*
 * Adapts a WebServiceIf client to the SnmpService interface for one fixed user. Each method
 * forwards to the matching web service call with that user and rethrows any failure as a
 * SoapRequestException carrying the cause. The two constructor arguments are the only state, so
 * instances hold no per-call data.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.ConfigSnmp;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.List;

public class SnmpServiceImpl implements SnmpService {

    private final WebServiceIf webService;

    private final User user;

    /**
     * Both collaborators are checked up front, so later calls cannot fail on a null service or
     * user.
     */
    public SnmpServiceImpl(final WebServiceIf webService, final User user) {
        if (webService == null) {
            throw new IllegalArgumentException("Argument 'webService' must not be null");
        }
        if (user == null) {
            throw new IllegalArgumentException("Argument 'user' must not be null");
        }
        this.webService = webService;
        this.user = user;
    }

    @Override
    public ConfigSnmp getSnmpConfig() throws SoapRequestException {
        List<ConfigSnmp> result;
        // Catching Exception also wraps unchecked failures, so callers only need to handle
        // SoapRequestException.
        try {
            result = this.webService.getConfigSnmp(this.user);
        } catch (Exception e) {
            throw new SoapRequestException("Error while requesting SNMP configurations", e);
        }

        // A null or empty result is reported as an error rather than returned as null; if several
        // configurations come back, only the first one is used.
        if (result == null || result.isEmpty()) {
            throw new SoapRequestException("Error while requesting SNMP configuration: no SNMP configuration found");
        } else {
            return result.get(0);
        }
    }

    @Override
    public void updateSnmp(final int snmpVersion, final String peerName, final int peerPort, final String communityName, final int snmpV3SecureLevel, final String userName, final String password,
            final int snmpV3AuthProtocol, final int snmpV3PrivacyProtocol, final String engineId, final int sendInform) throws SoapRequestException {
        try {
            // The second argument is always passed as 0L here; no caller-supplied value reaches
            // it.
            this.webService.updateSnmp(this.user, 0L, snmpVersion, peerName, peerPort, communityName, snmpV3SecureLevel, userName, password, snmpV3AuthProtocol,
                    snmpV3PrivacyProtocol, engineId, sendInform);
        } catch (Exception e) {
            throw new SoapRequestException("Error while updating SNMP configurations", e);
        }
    }

    @Override
    public void sendTestTrap() throws SoapRequestException {
        try {
            this.webService.sendTestTrap(this.user);
        } catch (Exception e) {
            throw new SoapRequestException("Error while sending SNMP test trap", e);
        }
    }
}
