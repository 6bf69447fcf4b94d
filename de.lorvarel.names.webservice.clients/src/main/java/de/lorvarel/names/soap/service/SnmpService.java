package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.ConfigSnmp;

/**
 * Interface for NAMES SNMP configuration hiding the webservice operation for requesting and storing them.
 * <p/>
 */
public interface SnmpService
{
   /**
    * Gets the SNMP configuration.
    * @return <code>ConfigSnmp</code>
    * @throws SoapRequestException
    */
   public ConfigSnmp getSnmpConfig()
         throws SoapRequestException;

   /**
    * Updates the SNMP configuration.
    * @param snmpVersion SNMP version
    * @param ipAddress IP address
    * @param port port
    * @param snmpCommunity community
    * @param retries retries to send a trap
    * @param snmpUser user
    * @param snmpAuthPassword authentication password
    * @param snmpAuthEncrypt authentication encryption
    * @param snmpPrivEncrypt privacy encryption
    * @param snmpPrivPassword privacy password
    * @param timeout timeout
    * @throws SoapRequestException
    */
   public void updateSnmp(int snmpVersion, String ipAddress, int port, String snmpCommunity, int retries,
                          String snmpUser, String snmpAuthPassword, int snmpAuthEncrypt, int snmpPrivEncrypt,
                          String snmpPrivPassword, int timeout)
         throws SoapRequestException;

   /**
    * Action. Sends a test trap.
    * @throws SoapRequestException
    */
   public void sendTestTrap()
         throws SoapRequestException;
}
