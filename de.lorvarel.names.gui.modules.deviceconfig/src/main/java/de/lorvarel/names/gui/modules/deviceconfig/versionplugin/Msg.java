/*
 * Holds the localized texts of one resource bundle as public String fields, which RWT's NLS
 * support fills by reflection when get() is called. Each field's value comes from the bundle key
 * that has exactly the field's name, so code reads a text as Msg.get().Add and never through an
 * accessor. Adding a text means adding both a field here and a key of the same name to the
 * bundle's properties files, and removing a field leaves its key unread.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin;

import org.eclipse.rap.rwt.RWT;

/**
 * RWT creates the instance reflectively, so the class must stay public and keep its implicit
 * no-argument constructor.
 */
public class Msg {

    /**
     * Base name of the bundle, with no package prefix, so the properties files are looked up at
     * the root of the class path; locale variants carry the usual locale suffix appended to this
     * name.
     */
    private static final String BUNDLE_NAME = "config_manager_modul";

    /**
     * Field names are the bundle keys verbatim, case included, so renaming a field changes which
     * key is read.
     */
    public String EMPTY_COMBO;

    /**
     * The blank lines between groups are only visual; the order and grouping of fields have no
     * effect on lookup.
     */
    public String Add;
    public String Remove;
    public String Edit;
    public String Commit;
    public String Cancel;

    public String Configuration;
    public String Running;
    public String Startup;

    public String Manage;
    public String ActivePolicy;

    public String SystemSettings;

    public String Hardware;
    public String Security;
    public String Telephony;
    public String SystemInformation;
    public String Network;
    public String NAMEServers;

    public String RemoteAccess;
    public String TimeSettings;
    public String Monitoring;
    public String Chassis;
    public String AnalogueProfiles;
    public String VoIPPortProfiles;
    public String ToneGeneration;

    public String TLS;
    public String tlsManagement;
    public String TLSSIP;
    public String SCEP;
    public String TLSOptions;
    public String RequestParameters;
    public String TrustedCertificates;
    public String MLPP;

    public String Localisation;
    public String VoIP;

    public String Synchronisation;
    public String CallDataProfiles;
    public String ChannelPermissions;
    public String DialingCodes;
    public String AdvancedLeastCostRouting;
    public String CallRouting;
    public String MsnMaps;
    public String CallTakeOverGroups;
    public String BChannelToBChannelAssignment;

    public String ISDN;
    public String ProtocolSettings;
    public String ProtocolProfiles;
    public String InterfaceProtocolAssignment;
    public String isdnTrunks;

    public String NAT;
    public String STUN;
    public String ENUMServers;

    public String SIP;
    public String SIPTrunks;
    public String GlobalSIPOptions;
    public String SIPGWOptions;
    public String SIPTimeoutOptions;
    public String SIPCodecMappings;

    public String GlobalOptions;
    public String BankHolidays;
    public String PremiumRateNumbers;
    public String NetworkServiceProviders;

    /**
     * Mixed-case names such as Budgetlimitreached must match their keys exactly, because bundle
     * keys are case-sensitive.
     */
    public String Source;
    public String Budgetlimitreached;
    public String Calldatafilled;
    public String DHCPApplicationNAMES;
    public String ASRbelowThreshold;
    public String InvalidFWlicenseEvent;
    public String InvalidTLSlicenseEvent;
    public String ISDNASRevent;
    public String Layer1active;
    public String Layer1inactive;
    public String Layer2active;
    public String Layer2inactive;
    public String Logfilled;
    public String PingtimeouttoTIMEserver;
    public String SIPASRevent;
    public String Systemstartnormal;
    public String TLSCAcertificateinvalidinoneweek;
    public String TLScertificateinvalidinoneweek;
    public String TLShasdefaulttime;
    public String TLSownchaininvalid;
    public String Traceerror;
    public String Tracefatal;
    public String Tracefilled;
    public String Tracewarning;

    /**
     * Keys are plain field names, not dotted paths, and this class defines no fallback text for a
     * key missing from the bundle.
     */
    public String ASRSettings;
    public String Context;
    public String MinimalCallDuration;
    public String AlarmTriggerASR;
    public String MinimalCallsforAlarm;
    public String ParameterlessAlarms;
    public String CPUUsageAlarm;
    public String ThresholdMaximumPerCent;
    public String ThresholdMaximumMs;
    public String ThresholdMaximumDuration;
    public String ThresholdNormalKB;
    public String ThresholdNormalPerCent;
    public String ThresholdNormalMs;
    public String ThresholdNormalDuration;
    public String sendAlarm;
    public String sendClear;
    public String CallSetupTime;
    public String MemoryFullAlarm;
    public String ThresholdMinimumKB;
    public String ThresholdMinimumDuration;
    public String Heartbeat;
    public String RepeatInterval;
    public String AuthorisedIP;
    public String IpAddress;
    public String AnalogueProfile;
    public String ID;
    public String MaxHookFlashDuration;
    public String CallChargePulseLengthType;
    public String CallChargePulseKHz;
    public String CallerID;
    public String CountryID;
    public String ToneDetection;
    public String Belgium;
    public String Austria;
    public String Denmark;
    public String ETSI;
    public String Finland;
    public String France;
    public String Germany;
    public String Greece;
    public String Italy;
    public String Norway;
    public String Spain;
    public String Sweden;
    public String Switzer;
    public String UK;
    public String USA;
    public String VoIPPortProfile;
    /**
     * VoIPPortProfile and VoIPPortProfile_Name are two distinct keys; the suffix does not derive
     * one value from the other.
     */
    public String VoIPPortProfile_Name;
    public String Setting;
    public String ISDNNearEndEchoCanncellationIsEnabled;
    public String ComfortNoiseGenerationIsEnabled;
    public String AdaptiveNoiseReductionIsEnabled;
    public String PacketLossConcealmentToMaskLostPacketsIsEnabled;
    public String SilenceSuppression;
    public String sendComfortNoiseInSID;
    public String VoiceQualityEnhancementIsEnabled;
    public String AdaptiveJBSettings;
    public String StaticJBSettings;
    public String InitJBTime;
    public String Underrun;
    public String Overrun;
    public String MinJBTime;
    public String MaxPlayoutDelay;
    public String DelayDecreaseRatio;
    public String DelayIncreaseMax;
    public String Country;
    public String Tones;
    public String NationalPrefix;
    public String InternationalPrefix;
    public String CountryCode;

    public String MLPPResourcePriorityNamespace;
    public String unused;
    public String NamespaceName;
    public String FlashOverride;
    public String Flash;
    public String Immediate;
    public String Priority;
    public String Routine;

    public String PriorityTexts;
    public String Interface;
    public String Channel;
    public String Mode;
    public String Incoming;
    public String Going;
    public String Blocked;
    public String CallDataProfile;
    public String CallDataProfile_Name;
    public String dialing;
    public String alerting;
    public String connected;
    public String InternalInternal;
    public String save;
    public String print;
    public String InternalExternal;
    public String ExternalInternal;
    public String ExternalExternal;
    public String RTPStream;
    /**
     * Lowercase names with underscores are keys as well; their style differs from the rest, but
     * lookup treats all fields the same way.
     */
    public String enable_synch_w_RTP_stream_SIP_caller;
    public String priority_using_internal_clk;
    public String priority_using_external_clk;
    public String RMCSParameters;
    public String ActAs;
    public String RMCS_Mode;
    public String RMCS_Priority;
    public String SynchPriorityInterfaces;
    public String Interface_Name;
    public String Interface_Priority;
    public String Interface_use_as_clock;
    public String RMCSServersNumber;

    /**
     * Names such as ActAsRMCSModeOption_None are single keys; the underscore is part of the key,
     * not a separator the lookup interprets.
     */
    public String ActAsRMCSModeOption_None;
    public String ActAsRMCSModeOption_Client;
    public String ActAsRMCSModeOption_Server;

    public String SelectionMethodOption_RoundRobin;
    public String SelectionMethodOption_Sequential;

    public String clear_held_call;
    public String activate_cfb_prefix;
    public String clear_active_call;
    public String activate_cfb_postfix;
    public String hold;
    public String deactivate_cfu;
    public String alternation_between_lines;
    public String deactivate_cfnr;
    public String activate_cfu_prefix;
    public String deactivate_cfb;
    public String activate_cfu_postfix;
    public String call_pick_up;
    public String activate_cfnr_prefix;
    public String abb_dial;
    public String activate_cfnr_postfix;
    public String station_guarding;
    public String activate_mlpp_prefix;
    /**
     * A Java identifier cannot start with a digit, so this field starts with an underscore, and
     * its bundle key must be written with that leading underscore too.
     */
    public String _3party_start;
    public String activate_mlpp_postfix;
    public String _3party_stop;
    public String clir;
    public String transfer;
    public String fax;
    public String mcid;
    public String activate_cw;
    public String deactivate_cw;

    /**
     * Asks RWT's NLS support for an instance of this class filled from the bundle, with the
     * properties read as UTF-8 and the locale taken from the current UI session; the cast is
     * needed because that call returns Object.
     */
    public static Msg get() {
        return (Msg) RWT.NLS.getUTF8Encoded(BUNDLE_NAME, Msg.class);
    }

}
