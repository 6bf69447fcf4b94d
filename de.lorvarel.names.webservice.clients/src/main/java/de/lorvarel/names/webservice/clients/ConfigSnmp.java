/*
 * Holds one SNMP configuration record for the XML type configSnmp. It covers a community name,
 * engine ids, credentials, the peer host and port, and int codes for send inform, SNMPv3
 * authentication, privacy and security level, plus the SNMP version. Setters store values
 * unchecked and getters return them as stored, so any validation has to happen outside this class.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configSnmp", propOrder = {
    "communityName",
    "engineId",
    "id",
    "localEngineId",
    "passPhrase",
    "peerName",
    "portPeerHost",
    "sendInform",
    "snmpV3AuthProtocol",
    "snmpV3PrivacyProtocol",
    "snmpV3SecureLevel",
    "snmpVersion",
    "userName"
})
public class ConfigSnmp {

    protected String communityName;
    protected String engineId;
    protected long id;
    protected String localEngineId;
    // passPhrase is held and marshalled as a plain String, so it is sent as element text like
    // every other string field here.
    protected String passPhrase;
    protected String peerName;
    // portPeerHost accepts any int; nothing here limits it to the 0 to 65535 port range.
    protected int portPeerHost;
    // sendInform and the three SNMPv3 fields are ints, not booleans or enums, so their meaning
    // depends on the codes the service uses.
    protected int sendInform;
    protected int snmpV3AuthProtocol;
    protected int snmpV3PrivacyProtocol;
    protected int snmpV3SecureLevel;
    // snmpVersion is a byte, so only values from -128 to 127 fit, and JAXB writes it as an
    // xs:byte.
    protected byte snmpVersion;
    protected String userName;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String value) {
        this.communityName = value;
    }

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String value) {
        this.engineId = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getLocalEngineId() {
        return localEngineId;
    }

    public void setLocalEngineId(String value) {
        this.localEngineId = value;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String value) {
        this.passPhrase = value;
    }

    public String getPeerName() {
        return peerName;
    }

    public void setPeerName(String value) {
        this.peerName = value;
    }

    public int getPortPeerHost() {
        return portPeerHost;
    }

    public void setPortPeerHost(int value) {
        this.portPeerHost = value;
    }

    public int getSendInform() {
        return sendInform;
    }

    public void setSendInform(int value) {
        this.sendInform = value;
    }

    public int getSnmpV3AuthProtocol() {
        return snmpV3AuthProtocol;
    }

    public void setSnmpV3AuthProtocol(int value) {
        this.snmpV3AuthProtocol = value;
    }

    public int getSnmpV3PrivacyProtocol() {
        return snmpV3PrivacyProtocol;
    }

    public void setSnmpV3PrivacyProtocol(int value) {
        this.snmpV3PrivacyProtocol = value;
    }

    public int getSnmpV3SecureLevel() {
        return snmpV3SecureLevel;
    }

    public void setSnmpV3SecureLevel(int value) {
        this.snmpV3SecureLevel = value;
    }

    public byte getSnmpVersion() {
        return snmpVersion;
    }

    public void setSnmpVersion(byte value) {
        this.snmpVersion = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

}
