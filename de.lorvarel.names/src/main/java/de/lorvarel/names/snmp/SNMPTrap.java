package de.lorvarel.names.snmp;

import de.lorvarel.names.Names;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.log.JavaLogFactory;
import org.snmp4j.log.LogFactory;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/*
 * Diese Klasse dient zum Erstellen und Versenden der SNMP-Trap-PDU.
 */

public class SNMPTrap {
    // ---- Zugelassene SNMP-Protokollversionen ====
    /**
     * SNMP-Protokoll-Version 1 (RFC 1157)
     */
    public static final byte V1    = 1;
    /**
     * SNMP-Protokoll-Version 2c (RFC 1901, RFC 1905)
     */
    public static final byte V2C   = 2;
    /**
     * SNMP-Protokoll-Version 3 (RFC 2572)
     */
    public static final byte V3    = 3;
    
    /**
     * Zur Authentifizierung:
     * Message Digest Algorithm 5 (RFC 1321)
     */
    public static final OID authMD5     = AuthMD5.ID;
    /**
     * Zur Authentifizierung:
     * Secure Hash Algorithm (160 bit) (RFC 3174)
     */
    public static final OID authSHA     = AuthSHA.ID;
    
    /**
     * Zur Verschlüsselung:
     * Data Encryption Standard (56 bit)
     */
    public static final OID privDES     = PrivDES.ID;
    /**
     * Zur Verschlüsselung:
     * Data Encryption Standard (168 bit)
     */
    public static final OID priv3DES    = Priv3DES.ID;
    /**
     * Zur Verschlüsselung:
     * Advanced Encryption Standard (128 bit)
     */
    public static final OID privAES128  = PrivAES128.ID;
    /**
     * Zur Verschlüsselung:
     * Advanced Encryption Standard (192 bit)
     */
    public static final OID privAES192  = PrivAES192.ID;
    /**
     * Zur Verschlüsselung:
     * Advanced Encryption Standard (256 bit)
     */
    public static final OID privAES256  = PrivAES256.ID;
    
    /**
     * Mögliche Benachrichtigungstypen (Lorvarel Product Library).
     */
    public static final byte ntNormalStart  = 1;
    /**
     * In SNMPv1 a type becomes specificTrap. In v2c and v3 it is appended to the enterprise OID,
     * so ntLinkDown (3) under v2c gives .1.3.6.1.4.1.29638.5.0.3.
     */
    public static final byte ntDefaultStart = 2;
    public static final byte ntLinkDown     = 3;
    public static final byte ntMemoryOK     = 4;
    public static final byte ntMemoryFull   = 5;
    public static final byte ntCPULoadOK    = 6;
    public static final byte ntCPULoadFull  = 7;
    public static final byte ntLinkUp       = 8;
    public static final byte ntL1Deactive   = 9;
    public static final byte ntL1Active     = 10;
    public static final byte ntL2Deactive   = 11;
    public static final byte ntL2Active     = 12;
    public static final byte ntCallDataStorageFull   = 13;
    public static final byte ntASRLow       = 14;
    public static final byte ntASRISDNLow   = 15;
    public static final byte ntASRSIPLow    = 16;
    public static final byte ntLogStorageFull        = 17;
    public static final byte ntTraceStorageFull      = 18;
    public static final byte ntTraceWarning = 19;
    public static final byte ntTraceError   = 20;
    public static final byte ntCSTHigh      = 21;
    public static final byte ntCSTOK        = 22;
    public static final byte ntInvalidFWLicence      = 23;
    public static final byte ntInvalidTLSLicence     = 24;
    public static final byte ntTLSCertificateInvalidInOneWeek = 25;
    public static final byte ntTLSOwnChainInvalid    = 26;
    public static final byte ntSystemHasDefaultTime  = 27;
    public static final byte ntPSURedundancyFailed   = 28;
    public static final byte ntPSURedundancyRestored = 29;
    
    public static final byte ntTraceFatal            = 30;
    public static final byte ntRMCSConnectionLost    = 31;
    public static final byte ntRMCSConnectionAttemptFailed = 32;
    
    /**
     * Fehler bei der Ausführung eines manuellen Jobs.  Die Job-Variablen-Bindings
     * enthalten folgende Informationen:<br />
     * 0 - interne Job-ID (java.lang.Integer)<br />
     * 1 - Bezeichnung des Jobs (java.lang.String)<br />
     * 2 - Information zum Fehlerhergang (java.lang.String)
     */
    public static final byte ntJobFailed    = 99;
    /**
     * SNMP-Einheit wurde (neu) gestartet. Die Job-Variablen-Bindings
     * enthalten folgende Informationen:<br />
     * 0 - Startzeit (java.lang.Long)<br />
     * 1 - Versionsbezeichnung und denkbare Zusätze (java.lang.String)<br />
     * 2 - Beschreibung der Maschine, Betriebssystem, etc. (java.lang.String)
     */
    public static final byte ntNAMESstarted                = 100;
    public static final byte ntNAMESstopped                = 101;
    public static final byte ntNAMESDatabaseConnectionFailure  = 102;
    
    public static final byte ntTestTrap     = 127;
    
    // Zusatzdaten von LorvaRel-Traps ------------------------------------------
    public static final byte lorvarelIPAdrType = 0;  // Int (1: IPv4, 2: IPv6)
    /**
     * These indices are appended to ntBindings as the last sub-identifier. For example,
     * lorvarelMacAdr (2) yields .1.3.6.1.4.1.29638.5.7.2. They also index ntBindingTypes, so they
     * must stay in 0..8.
     */
    public static final byte lorvarelIPAdr     = 1;  // als InetAddress
    public static final byte lorvarelMacAdr    = 2;  // Mac-Adresse
    public static final byte lorvarelThreshold = 3;  // Threshold Integer Wert
    public static final byte lorvarelBackplaneID = 4;        // Integer-Wert mit Backplane-ID
    public static final byte lorvarelPhysicalAddress    = 5;        // Modul mit Hardwareadresse
    public static final byte lorvarelCurrentValue       = 6;    // Integer-Wert mit Messergebnis
    public static final byte lorvarelSystemName         = 7;    // String mit Produktname
    public static final byte lorvarelUnitID             = 8;    // String mit Unit Identifikation

    private static final Logger logger = LoggerFactory.getLogger(SNMPTrap.class);

    /**
     * Variablenbinding enthält einen OctetString-Wert
     */
    private static final byte vbOctetString = 1;
    /**
     * Variablenbinding enthält einen InetAddress-Wert
     */
    private static final byte vbInetAddress = 2;
    /**
     * Variablenbinding enthält einen Integer-Wert
     */
    private static final byte vbInt32       = 3;
    /**
     * Zuordnung eines Variablenbindings-Typen (byte)
     * zu ganzzahligen Index des SNMP-ntBindings
     */
    private static final byte [] ntBindingTypes = {
        0,              // lorvarelIPAdrType (kein String-Typ)
        vbInetAddress,  // lorvarelIPAdr
        vbOctetString,  // lorvarelMacAdr
        vbOctetString,  // lorvarelThreshold
        vbOctetString,  // lorvarelBackplaneID
        vbOctetString,  // lorvarelPhysicalAddress
        vbInt32,        // lorvarelCurrentValue
        vbOctetString,  // lorvarelSystemName
        vbOctetString   // lorvarelUnitID
    };
    /**
     * Gewählte SNMP-Version der PDU (0: nicht konfiguriert).
     */
    private static byte version = 0;

    /**
     * Community String.
     * Wird nur bei den Protokollen SNMPv1 und SNMPv2c verwendet.
     */
    private static OctetString community = null;

    /**
     * User name, Authentication und Privacy für SNMPv3 Security USM.
     */
    private static OctetString username = null;
    /**
     * A null authtype or privtype means no authentication or no privacy. setUser requires a secret
     * for each type that is set.
     */
    private static OctetString securityname = null;
    private static OID authtype = null;
    private static OID privtype = null;
    private static OctetString authsecret = null;
    private static OctetString privsecret = null;

    /**
     * All of this state is static. Every SNMPTrap instance shares one target, one UDP transport
     * and one Snmp session.
     */
    private static Target target = null;
    private static TransportMapping<?> transport = null;
    private static Snmp snmp = null;
    
    /** Enterprise-Bezeichner für NeT-SLS Traps
     * aktuell Lorvarel-Enterprise: 1.3.6.1.4.1.29638 */
    private static OID enterprise = null;
    
    /**
     * Standard-ntBindings für Trap-Daten
     */
    private static OID ntBindings = new OID(".1.3.6.1.4.1.29638.5.7");
    
    /**
     * The USM exists only while the version is V3. The global SecurityModels registry keeps
     * whichever instance was added.
     */
    private static USM usm = null;
    private static UsmUser user = null;
    private static UdpAddress host = null;
    
    /**
     * Only the PDU belongs to an instance. Its type and its first bindings are fixed by the
     * version and inform flag in effect at construction.
     */
    private PDU pdu;
    
    private static boolean inform = false;

    static {
        // This runs before any Snmp object exists, so SNMP4J logging goes through java.util.logging
        // from the start (SNMP4J 2.8 has no log4j adapter).
        LogFactory.setLogFactory(new JavaLogFactory());
    }

    /**
     * Einfacher Basis-Konstruktor für ein Trap-PDU. Erzeugt bei Bedarf die
     * SNMP-Session und ein PDU der konfigurierten Version ohne Trap-Typ.
     * Bei Version 1 wird genericTrap auf enterpriseSpecific gesetzt,
     * bei Version 2c und 3 enthält das PDU nur die Zeitmarke.
     * 
     * @throws IOException Wenn der entsprechende Port bereits belegt ist
     * @throws SNMPConfigurationException Wenn die SNMP-Versions-Parameter kein
     * korrektes PDU-Objekt liefert
     */
    public SNMPTrap() throws IOException, SNMPConfigurationException {
        // SNMP Session erzeugen
        if (transport == null) {
            // The transport is created once and shared with setEngineId. listen() is needed so
            // that inform responses can be received on the local port.
            transport = new DefaultUdpTransportMapping();
            transport.listen();
        }
        if (snmp == null) {
            snmp = new Snmp(transport);
        }
        
        // PDU Objekt erzeugen
        switch (getVersion()) {
            case V1:    // SNMP Version 1
                // Reads the static version, so setVersion must be called before any PDU is
                // constructed.
                pdu = new PDUv1();
                pdu.setType(PDU.V1TRAP);
                // Initialisierung enterprise
                ((PDUv1)pdu).setEnterprise(enterprise);
                // Initialisierung genericTrap - enterpriseSpecific ist der Default
                ((PDUv1)pdu).setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
                // Initialisierung timeStamp
                ((PDUv1)pdu).setTimestamp(
                        ManagementFactory.getRuntimeMXBean().getUptime() / 10);
                break;
            case V2C:   // SNMP Version 2c
                pdu = new PDU();
                if (inform) {
                    pdu.setType(PDU.INFORM);
                } else {
                    pdu.setType(PDU.NOTIFICATION); // entspricht SNMPv2c-Trap
                }
                // sysUpTime.0 must be the first binding and snmpTrapOID.0 the second. This is why
                // setType should run before any addData call.
                pdu.add(new VariableBinding(SnmpConstants.sysUpTime,
                        new TimeTicks(
                                ManagementFactory.getRuntimeMXBean().getUptime() / 10)));
                break;
            case V3:    // SNMP Version 3
                pdu = new ScopedPDU();
                if (inform) {
                    pdu.setType(PDU.INFORM);
                } else {
                    pdu.setType(PDU.NOTIFICATION);
                }
                pdu.add(new VariableBinding(SnmpConstants.sysUpTime,
                        new TimeTicks(
                                ManagementFactory.getRuntimeMXBean().getUptime() / 10)));
                break;
            
            default:    // Ungültige Version
                    // This branch also covers the unset default of 0, when setVersion was never
                    // called.
                    throw new SNMPConfigurationException("Keine oder ung\u00fcltige SNMP-Version konfiguriert: " + new Integer(getVersion()).toString());
        }
    }
    
    /**
     * Konstruktor für ein Trap-PDU, das bereits den Trap-Typ mitbringt.
     * Bei der Version 1 kein weiterer Parameter nötig. Bei Version 2c und 3 ist
     * das Bindungsfeld ntType gesetzt.
     * 
     * @param ntType bezeichnet die Art des SNMP-Traps (Typ)
     * @throws IOException Wenn der entsprechende Port bereits belegt ist
     * @throws SNMPConfigurationException Wenn die SNMP-Versions-Parameter kein
     * korrektes PDU-Objekt liefert
    */
    public SNMPTrap(final byte ntType)
    throws IOException, SNMPConfigurationException {
        // this() must run first so that sysUpTime is already bound when setType adds snmpTrapOID.
        this();
        setType(ntType);
    }
    
    /**
     * Initialisiert den Trap-Typ entsprechend der gewählten PDU Version.<br/>
     * Bei Version 1: specificTrap wird gesetzt
     * (genericTrap=ENTERPRISE_SPECIFIC, RFC 1157)<br/>
     * Bei Version 2c und 3: Dazu wird in das Bindungsfeld snmpTrapOID.0 die
     * Notification-Type Kennung (OID) angegeben.
     * (RFC 1905)
     * 
     * @param ntType Trap-Typ mit dem die PDU initialisiert werden soll
    */
    public void setType(final byte ntType) {
        // This uses the current static version. If the version changed after construction, the
        // cast or the bindings would not match this PDU.
        switch (getVersion()) {
            case V1:
                ((PDUv1)pdu).setSpecificTrap(ntType);
                break;
                
            case V2C:
            case V3:
                // Under V3, ntTestTrap (127) gives snmpTrapOID = .1.3.6.1.4.1.29638.5.0.127.
                pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID,
                        (new OID(enterprise)).append(ntType)));
                break;
                
            // With no version configured, the type is silently not recorded.
            default:
                break;
        }
    }

    /**
     * Setzt Standard-Version für die PDU.
     *
     * @param version Zu setzende Standard-Version
     */
    public static void setVersion(final byte version) {
        // If version is already set, do nothing
        if (SNMPTrap.version == version) {
            // Returning early keeps the existing target, so host, community and v3 security
            // settings on it survive a repeated call.
            return;
        }
        SNMPTrap.version = version;
        
        // Configure SNMP 3 USM/community
        if (version == V3) {
            // A version change replaces the target. Security name and security level are lost and
            // must be set again afterwards through setUserName, setAuth and setPriv.
            target = new UserTarget();
        } else {
            // A community given before the version is applied here. When the version is not 3,
            // target is always a CommunityTarget, which setCommunity relies on.
            target = new CommunityTarget();
            
            // Use community string if it was set
            if ((community != null) && (community.length() > 0)) {
                ((CommunityTarget) target).setCommunity(community);
            }
        }
        
        // Host may be set before or after the version. setHost updates an existing target too.
        if (host != null) {
            target.setAddress(host);
        }
        
        switch (version) {
            case V1:
                target.setVersion(SnmpConstants.version1);
                // V1 uses a different enterprise OID than v2c and v3, so the same type number
                // yields different identifiers per version.
                enterprise = new OID(".1.3.6.1.4.1.29638.15");
                usm = null;
                logger.debug("Set version to V1");
                break;
            case V2C:
                target.setVersion(SnmpConstants.version2c);
                enterprise = new OID(".1.3.6.1.4.1.29638.5.0");
                usm = null;
                logger.debug("Set version to V2C");
                break;
            case V3:
                target.setVersion(SnmpConstants.version3);
                enterprise = new OID(".1.3.6.1.4.1.29638.5.0");
                // Create and announce new USM if there isn't one already.
                if (usm == null) {
                    // The USM uses a fresh local engine ID with 0 boots. Because discovery is
                    // disabled, each target's engine ID must be registered through setEngineId.
                    usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
                    usm.setEngineDiscoveryEnabled(false);
                    SecurityModels.getInstance().addSecurityModel(usm);
                }
                logger.debug("Set version to V3");
                break;
        }
    }

    /**
     * Liefert die gewählte SNMP-Version.
     * @return SNMP-Version
     */
    public static int getVersion() {
        return SNMPTrap.version;
    }

    /**
     * Type-safe setter for SNMP v1/2c Community string.
     * Throws exception if version is SNMP v3.
     * 
     * @param stringCommunity
     *            Community string
     * @throws SNMPConfigurationException
     *             if version is SNMP v3 or if community string is null or empty
     */
    public static void setCommunity(final String stringCommunity) throws SNMPConfigurationException {
        // With no version set, target is null. The community is then only stored and applied by a
        // later setVersion.
        if (version == V3) {
            throw new SNMPConfigurationException("Cannot use community setting with SNMP v3");
        }
        if (stringCommunity == null) {
            throw new SNMPConfigurationException("Community string must not be null");
        }
        if (stringCommunity.length() == 0) {
            throw new SNMPConfigurationException("Community string must contain at least one character");
        }
        logger.debug("Set community");
        community = new OctetString(stringCommunity);
        
        if (target != null) {
            ((CommunityTarget) target).setCommunity(community);
        }
    }

    /**
     * Liefert den Community String für die SNMPv1/V2c PDU.
     *
     * @return Community String
     */
    public static String getCommunity() {
        // Always returns null under V3, even if a community was stored earlier.
        if ((version != V3) && (community != null)) {
            return community.toString();
        }
        // Keine Community-Information, wenn nicht SNMPv1 oder SNMPv2c.
        return null;
    }

    /**
     * Setzt die Zieladresse für das Senden der PDUs.
     *
     * @param stringHost IP-Adresse des Host, an die PDUs gesendet werden sollen
     * @throws SNMPConfigurationException Host-Adresse nicht parsebar
     */
    public static void setHost(final String stringHost) throws SNMPConfigurationException {
        try {
            // Parse errors from UdpAddress arrive as IllegalArgumentException and are rethrown as
            // a configuration error.
            host = new UdpAddress(stringHost);
        } catch (final IllegalArgumentException ex) {
            throw new SNMPConfigurationException("Illegal Host Address", ex);
        }
        logger.debug("Set host to {}", stringHost);
        if (target != null) {
            target.setAddress(host);
        }
    }

    /**
     * Liefert die Zieladresse der PDU.
     *
     * @return IP-Adresse des zu versendenden PDUs
     */
    public static String getHost() {
        // host is null until setHost succeeds, so calling this earlier throws a
        // NullPointerException.
        return host.toString();
    }

    /**
     * Setzt User und Security name für USM (SNMP V3)
     * @param username User name
     * @param securityname Security name
     * @throws SNMPConfigurationException
     */
    public static void setUserName(
            final String username,
            final String securityname)
    throws SNMPConfigurationException {
        // Requires setVersion(V3) first. That call also creates the usm that setUser writes to.
        if (version != V3) {
            throw new SNMPConfigurationException(
                    "setUserName is an invalid operation when not using SNMPv3 with USM (currently using SNMPv" + new Integer(getVersion()).toString() + ")");
        }
        SNMPTrap.username = new OctetString(username);
        SNMPTrap.securityname = new OctetString(securityname);
        // Name fields are assigned before setUser validates. If it throws, the fields hold the new
        // names while the target keeps the old security name.
        setUser();
        ((UserTarget)target).setSecurityName(SNMPTrap.securityname);
    }
    
    /**
     * Removes stale user and adds new user (with defined security settings)
     * into USM.
     * Called by setUserName, setAuth, setPriv
     * @throws SNMPConfigurationException 
     */
    private static void setUser() throws SNMPConfigurationException {
        logger.trace("setUser()");
        if ((authtype != null) && (authsecret == null)) {
            throw new SNMPConfigurationException("If AUTH is selected, authsecret must not be null.");
        }
        if ((privtype != null) && (privsecret == null)) {
            throw new SNMPConfigurationException("If PRIV is selected, privsecret must not be null.");
        }
        try {
            // The USM holds exactly one user. Each change replaces all entries with a user rebuilt
            // from the current fields.
            user = new UsmUser(securityname, authtype, authsecret, privtype, privsecret);
            usm.removeAllUsers();
            usm.addUser(username, user);
        } catch (final IllegalArgumentException e) {
            throw new SNMPConfigurationException("IllegalArgumentException while creating new UsmUser object", e);
        }
        logger.debug("Re-set user with authtype = {}, privtype = {}", authtype, privtype);
    }

    /**
     * Sets user name and security name to same name
     * @param username User name
     * @throws SNMPConfigurationException
     */
    public static void setUserName(
            final String username)
    throws SNMPConfigurationException {
        // Security name and user name are the same in this variant.
        setUserName(username, username);
    }
    
    /**
     * @return User name
     */
    public static String getUserName() {
        // Throws NullPointerException before setUserName has run.
        return SNMPTrap.username.toString();
    }
    
    /**
     * @return Security name
     */
    public static String getSecurityName() {
        return SNMPTrap.securityname.toString();
    }

    /**
     * Sets authentication mechanism and secret
     * 
     * @param type  Authentication mechanism - use null for NOAUTH
     * @param secret  Authentication secret
     * @throws SNMPConfigurationException 
     */
    public static void setAuth(
            final OID type,
            final String secret)
    throws SNMPConfigurationException {
        logger.trace("setAuth() with type = {}", type);
        if (version != V3) {
            throw new SNMPConfigurationException(
            "Kann keine Authentifizierung einstellen, wenn nicht SNMPv3 verwendet wird");
        }
        // This compares references, so passing the constants authMD5 or authSHA is what detects
        // "no change". An equal but new OID just recomputes the level.
        if (type != authtype) {
            authtype = type;
            
            // Set appropriate security level
            if (type != null) {
                // The level depends on both settings. Adding auth while privacy is already set
                // gives AUTH_PRIV.
                if (privtype == null) {
                    logger.debug("Set security level to AUTH_NOPRIV");
                    ((UserTarget)target).setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
                }
                else {
                    logger.debug("Set security level to AUTH_PRIV");
                    ((UserTarget)target).setSecurityLevel(SecurityLevel.AUTH_PRIV);
                }
            } else {
                logger.debug("Set security level to NOAUTH_NOPRIV");
                privtype = null;
                ((UserTarget)target).setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
            }
        } else {
            logger.debug("No change for auth type {}", type);
        }
        authsecret = (secret == null) ? null : new OctetString(secret);
        // user is non-null only after setUserName. Settings made earlier take effect when
        // setUserName calls setUser.
        if (user != null) {
            // Re-add user with new settings.
            setUser();
        }
    }
    
    /**
     * Sets privacy mechanism and secret
     * 
     * @param type  Privacy mechanism - use null for NOPRIV
     * @param secret  Privacy secret
     * @throws SNMPConfigurationException 
     */
    public static void setPriv(
            final OID type,
            final String secret)
    throws SNMPConfigurationException {
        logger.trace("setPriv() with type = {}", type);
        if (version != V3) {
            throw new SNMPConfigurationException(
            "Kann keine Verschl\u00fcsselung einstellen, wenn nicht SNMPv3 verwendet wird");
        }
        // Privacy requires authentication, so setAuth must precede setPriv.
        if ((authtype == null) && (type != null)) {
            throw new SNMPConfigurationException(
            "Kann keine Verschl\u00fcsselung ohne Authentifizierung einstellen");
        }
        if (type != privtype) {
            privtype = type;
            
            // Set appropriate security level
            if (type != null) {
                // AUTH_PRIV is valid here because the check above guarantees an auth type.
                logger.debug("Set security level to AUTH_PRIV");
                ((UserTarget)target).setSecurityLevel(SecurityLevel.AUTH_PRIV);
            } else {
                logger.debug("Set security level to AUTH_NOPRIV");
                ((UserTarget)target).setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
            }
        }
        privsecret = (secret == null) ? null : new OctetString(secret);
        if (user != null) {
            // Re-add user with new settings.
            setUser();
        }
    }
    
    /**
     * Konstruiert ein Variablenbinding für eine IP-Adresse und fügt diese
     * zur Liste der zusätzlichen Instanznamen hinzu.
     * Ferner wird der Typ der IP-Adresse als Bindung mit dem
     * Index lorvarelIPAdrType hinzugefügt.
     * 
     * @param inetaddr beliebige IP-Adresse
     */
    public void addLorvaRelIPAddress(final InetAddress inetaddr) {
        int iType;

        // Bestimmung des Typs der IP-Adresse
        if (inetaddr instanceof Inet4Address) {
            // Codes: 1 for IPv4, 2 for IPv6, 0 for anything else. This matches the
            // lorvarelIPAdrType comment.
            iType = 1;
        } else if (inetaddr instanceof Inet6Address) {
            iType = 2;
        } else {
            iType = 0;  // unbekannt
        }
        // The type binding is added before the address, so receivers see the type first.
        addData(lorvarelIPAdrType, iType);
        // The InetAddress overload stores the raw address bytes (4 or 16) as an OctetString, not
        // as an IpAddress value.
        addData(lorvarelIPAdr, inetaddr);
    }

    /**
     * Konstruiert ein Trap-Enterprise-Variablen-Binding mit einem beliebigen
     * String-Wert (Format siehe statischer Integer-Wert).
     * Es können nur String-Werte (auch Mac-Adressen) oder IPv4-Adressen
     * übergeben werden. 
     * 
     * @param index Feld der Bindung,
     * wie z.B. lorvarelIPAdrType, lorvarelBackplaneID, usw. angegeben wird.
     * @param stringData beliebiger String-Wert
     */
    public void addData(final int index, final String stringData) {
        // A null value adds nothing and reports nothing.
        if (stringData == null) {
            return;
        }
        // index must be 0..8, otherwise ArrayIndexOutOfBoundsException. Indices 0 and 6 have no
        // string type and are dropped silently.
        switch (ntBindingTypes[index]) {
            case vbOctetString:
                pdu.add(new VariableBinding(
                        (new OID(ntBindings)).append(index),
                        new OctetString(stringData)));
                break;
                
            case vbInetAddress:
                // Only lorvarelIPAdr takes this path, where the string is converted into an SNMP
                // IpAddress.
                pdu.add(new VariableBinding(
                        (new OID(ntBindings)).append(index),
                        new IpAddress(stringData)));
                break;
                
            default:
                break;
        }
    }
    
    /**
     * Konstruiert ein VariableBinding-Objekt mit den Adressbytes einer
     * InetAddress.
     * 
     * @param index Feld der Bindung,
     * wie z.B. lorvarelIPAdrType, lorvarelBackplaneID, usw. angegeben wird.
     * @param inetAddress eine InetAddress
     */
    public void addData(final int index, final InetAddress inetAddress) {
        if (inetAddress == null) {
            return;
        }
        // Unlike the String overload, this one does not check the type table, so any index is
        // accepted.
        pdu.add(new VariableBinding(
                (new OID(ntBindings)).append(index),
                new OctetString(inetAddress.getAddress())));
    }

    /**
     * Konstruiert ein Variablen-Binding für einen beliebigen Integer-Wert.
     * Dieser kann sowohl positiv wie negativ sein.
     * 
     * @param index Feld der Bindung,
     * wie z.B. lorvarelThreshold angegeben wird.
     * @param intData Ganzzahl
     */
    public void addData(final int index, final int intData) {
        // No type check is done, so integers can be bound under any index, including string-typed
        // ones.
        pdu.add(new VariableBinding(
                (new OID(ntBindings)).append(index),
                new Integer32(intData)));
    }

    /** Überprüft, ob die PDU sendefertig ist und liefert im Fehlerfall eine
     * entsprechende SNMPConfigurationException.
     * @throws SNMPConfigurationException Wenn PDU nicht vollständig ist */
    private void preparePdu() throws SNMPConfigurationException {
        // A PDU can only exist after the constructor ran, so snmp is non-null past this check.
        if ((pdu == null)
         || (target == null)
         || (version == 0))
        {
            throw new SNMPConfigurationException(
                    "Ung\u00fcltige oder fehlende SNMP-Konfigurationsparameter");
        }
        
        if (version == V3) {
            // Since engine discovery is off, a V3 send to a host without a registered engine ID is
            // refused here.
            final MPv3 mpv3 = (MPv3) snmp.getMessageProcessingModel(MessageProcessingModel.MPv3);
            if (mpv3.getEngineID(host) == null) {
                throw new SNMPConfigurationException("Engine-ID f\u00fcr Zielhost " + host.toString() + " nicht konfiguriert.");
            }
        }
    }

    /**
     * Versendet den PDU an die registrierten SNMP-Zielstationen
     *
     * @throws IOException Message couldn't be sent
     * @throws SNMPConfigurationException Wenn PDU nicht vollständig ist
     */
    public void send() throws IOException, SNMPConfigurationException {
        // Without a licence, nothing is sent and no exception is raised.
        if (!Names.isLicenced()) {
            return;
        }
        // The static flag decides the path at send time. It should match the flag used when this
        // PDU was built.
        if (inform) {
            inform();
            return;
        }
        preparePdu();
        
        // A notification gets no response, so the result is ignored.
        snmp.send(pdu, target);
    }
    
    /**
     * Sends an inform to a manager.
     * Only available for PDU versions 2 and 3.
     * Returns null if no response from manager.
     * @return response PDU or null
     * @throws IOException
     * @throws SNMPConfigurationException 
     */
    public PDU inform() throws IOException, SNMPConfigurationException {
        if (!Names.isLicenced()) {
            return null;
        }
        // v1 has no inform PDU type.
        if (version == V1) {
            throw new SNMPConfigurationException("SNMPv1 unterst\u00fctzt keine SNMP Informs");
        }
        if (!inform) {
            throw new SNMPConfigurationException("SNMP Informs sind nicht aktiviert");
        }
        preparePdu();
        
        // This call waits for the response, with timeout and retries taken from the target's
        // settings.
        final ResponseEvent responseEvent = snmp.send(pdu, target);
        if (null == responseEvent) {
            return null;
        }
        // The response is null when the manager did not answer in time.
        return responseEvent.getResponse();
    }
    
    /**
     * Determines whether a PDU has to be sent as inform
     * @return true if sent, false if only notification
     */
    public boolean getInform() {
        // Reports the shared static flag, not a per-instance value.
        return inform;
    }
    
    /**
     * Set the inform flag
     * @param inform true or false
     */
    public static void setInform(final boolean inform) {
        // Affects PDUs constructed later and the dispatch in send() for every instance.
        SNMPTrap.inform = inform;
        logger.debug("Set inform to {}", inform);
    }
    
    /**
     * Set the Engine ID for the configured target host.
     * Needed for sending with SNMP v3, since engine discovery is disabled
     * in the USM of this class.
     * 
     * @param engineId Engine ID
     * @throws SNMPConfigurationException 
     */
    public static void setEngineId(final String engineId)
    throws IOException, SNMPConfigurationException {
        // Call after setVersion(V3) and setHost. The ID is stored per host address, so a new host
        // needs a new call.
        if (version != V3) {
            throw new SNMPConfigurationException(
                "Engine ID can only be set when using SNMP v3");
        }
        if (host == null) {
            throw new SNMPConfigurationException(
                "Target Host must be configured before its Engine ID");
        }
        // Uses the same lazy setup as the constructor, so engine IDs can be registered before any
        // trap object exists.
        if (transport == null) {
            transport = new DefaultUdpTransportMapping();
            transport.listen();
        }
        if (snmp == null) {
            snmp = new Snmp(transport);
        }
        
        final MPv3 mpv3 = (MPv3) snmp.getMessageProcessingModel(MessageProcessingModel.MPv3);
        // The string's characters become the octets; it is not parsed as hex.
        final OctetString octetEngineId = new OctetString(engineId);
        logger.debug("Setting engine ID for {} to {} (octet string: {})",
                    host, engineId, octetEngineId);
        mpv3.addEngineID(host, octetEngineId);
    }
    
    public static OctetString getLocalEngineIdOctetString() {
        // Requires the shared session, which exists only after a constructor or setEngineId has
        // run.
        final MPv3 mpv3 = (MPv3) snmp.getMessageProcessingModel(MessageProcessingModel.MPv3);
        final byte[] localEngineIdByteArray = mpv3.getLocalEngineID();
        final OctetString octetEngineId = new OctetString(localEngineIdByteArray);
        return octetEngineId;
    }
    
    public static String getLocalEngineId() {
        return getLocalEngineIdOctetString().toString();
    }
}
