/*
 * Supplies JAXB with a factory for the configuration classes of this package and with the element
 * declarations whose values need a JAXBElement wrapper. Every parameterless create method returns
 * a fresh object from that class's no-argument constructor, and callers build a configuration tree
 * from these objects. The annotated methods near the end wrap a value in a JAXBElement whose name
 * is one of the static QName constants and whose scope is the enclosing type. Because of that
 * scope, one element name can carry different value types under DeniedDestinationsType,
 * AllowedDestinationsType, TrunksRefType and MembersType. The class holds no instance state; the
 * only shared data are the immutable QName constants.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * When a JAXBContext is created from this package's name, JAXB looks up a class named
 * ObjectFactory here and reads its XmlElementDecl methods, so renaming or moving this class cuts
 * that path.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Element names in the configuration namespace, each built once and reused by every wrapper
     * method with the same local name, whatever its scope. The DeniedDestinationsType prefix does
     * not limit use: TrunkGroup, Subscriber, NumberGroup, Number, SubscriberGroup, AllSubscribers,
     * LineGroup and ALCR also name elements under AllowedDestinationsType. Each namespace and
     * local part must stay equal to the one in the matching XmlElementDecl annotation. If they
     * differ, created elements carry a name that JAXB did not register for that declaration.
     */
    private static final QName _DeniedDestinationsTypeTrunkGroup_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "TrunkGroup");
    /**
     * Shared by three scopes: DeniedDestinationsType and MembersType wrap a String under this
     * name, and AllowedDestinationsType wraps an ADSubscriberType. Editing the local part here
     * renames the Subscriber element in all three.
     */
    private static final QName _DeniedDestinationsTypeSubscriber_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "Subscriber");
    /**
     * NumberGroup wraps DDNumberGroupType when denied and ADNumberGroupType when allowed.
     */
    private static final QName _DeniedDestinationsTypeNumberGroup_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "NumberGroup");
    /**
     * Number uses the same value class as NumberGroup in each scope, DDNumberGroupType when denied
     * and ADNumberGroupType when allowed. Only this element name tells a Number entry from a
     * NumberGroup entry.
     */
    private static final QName _DeniedDestinationsTypeNumber_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "Number");
    private static final QName _DeniedDestinationsTypeSubscriberGroup_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "SubscriberGroup");
    /**
     * AllSubscribers carries a Flag in both destination scopes.
     */
    private static final QName _DeniedDestinationsTypeAllSubscribers_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "AllSubscribers");
    private static final QName _DeniedDestinationsTypeLineGroup_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "LineGroup");
    /**
     * ALCR carries a Flag under DeniedDestinationsType but an ADALCRType under
     * AllowedDestinationsType, so the value class depends on the scope.
     */
    private static final QName _DeniedDestinationsTypeALCR_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "ALCR");
    /**
     * Used only inside TrunksRefType, together with the ISDNTrunk name below. Both wrap a
     * TrunkRefType, so the element name is what separates the two kinds of entry.
     */
    private static final QName _TrunksRefTypeVoIPTrunk_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "VoIPTrunk");
    private static final QName _TrunksRefTypeISDNTrunk_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "ISDNTrunk");
    /**
     * Used only by createMembersTypeNamedNumber, where the element's value is a plain String.
     */
    private static final QName _MembersTypeNamedNumber_QNAME = new QName("http://www.lorvarel.de/configuration/1.0", "NamedNumber");

    /**
     * The factory has no fields, so any instance behaves like any other and one can be shared.
     */
    public ObjectFactory() {
    }

    /**
     * Each create method below returns a new, separate object on every call. Nothing is set here,
     * so the object holds only what its own constructor gives it, and the caller fills it before
     * marshalling.
     */
    public Configuration createConfiguration() {
        return new Configuration();
    }

    /**
     * Flag objects are the values of AllSubscribers in both destination scopes and of ALCR under
     * DeniedDestinationsType. Build one here, then pass it to the matching wrapper method so it
     * gets its element name.
     */
    public Flag createFlag() {
        return new Flag();
    }

    /**
     * The settings, hardware, security and telephony section objects are created independently;
     * this factory does not link them to a Configuration or to each other.
     */
    public SystemSettingsType createSystemSettingsType() {
        return new SystemSettingsType();
    }

    public HardwareType createHardwareType() {
        return new HardwareType();
    }

    public SecurityType createSecurityType() {
        return new SecurityType();
    }

    public TelephonyType createTelephonyType() {
        return new TelephonyType();
    }

    /**
     * The TLS, SRTP and cipher option objects come back empty like the others; no defaults are
     * applied here.
     */
    public TLSOptionsType createTLSOptionsType() {
        return new TLSOptionsType();
    }

    public SIPSRTPOptionsType createSIPSRTPOptionsType() {
        return new SIPSRTPOptionsType();
    }

    public TLSSettingsType createTLSSettingsType() {
        return new TLSSettingsType();
    }

    public VoIPTLSSettingsType createVoIPTLSSettingsType() {
        return new VoIPTLSSettingsType();
    }

    public CipherOptionsType createCipherOptionsType() {
        return new CipherOptionsType();
    }

    public RequestParametersType createRequestParametersType() {
        return new RequestParametersType();
    }

    public RAType createRAType() {
        return new RAType();
    }

    public SCEPType createSCEPType() {
        return new SCEPType();
    }

    public TrustedCAType createTrustedCAType() {
        return new TrustedCAType();
    }

    public SystemInformationType createSystemInformationType() {
        return new SystemInformationType();
    }

    /**
     * The network objects, such as static or dynamic IP configuration, interfaces, VLAN and
     * address types, are separate instances. This factory does not choose between static and
     * dynamic configuration.
     */
    public NetworkType createNetworkType() {
        return new NetworkType();
    }

    public StaticIPConfiguration createStaticIPConfiguration() {
        return new StaticIPConfiguration();
    }

    public DynamicIPConfiguration createDynamicIPConfiguration() {
        return new DynamicIPConfiguration();
    }

    public NetworkInterfaceType createNetworkInterfaceType() {
        return new NetworkInterfaceType();
    }

    public DNSServersType createDNSServersType() {
        return new DNSServersType();
    }

    public VLANType createVLANType() {
        return new VLANType();
    }

    public IPv4Type createIPv4Type() {
        return new IPv4Type();
    }

    public IPv6Type createIPv6Type() {
        return new IPv6Type();
    }

    public IPv4AddrAndTOSType createIPv4AddrAndTOSType() {
        return new IPv4AddrAndTOSType();
    }

    public IPv6AddrAndTCType createIPv6AddrAndTCType() {
        return new IPv6AddrAndTCType();
    }

    public NAMEServersType createNAMEServersType() {
        return new NAMEServersType();
    }

    public NAMEServerType createNAMEServerType() {
        return new NAMEServerType();
    }

    public RemoteAccessType createRemoteAccessType() {
        return new RemoteAccessType();
    }

    public RestrictedIPAddressesType createRestrictedIPAddressesType() {
        return new RestrictedIPAddressesType();
    }

    public AuthorisedIPv4Type createAuthorisedIPv4Type() {
        return new AuthorisedIPv4Type();
    }

    public AuthorisedIPv6Type createAuthorisedIPv6Type() {
        return new AuthorisedIPv6Type();
    }

    /**
     * The time-source, NTP, timezone and daylight-saving objects come back empty; the factory sets
     * no timezone or source by default.
     */
    public TimeSettingsType createTimeSettingsType() {
        return new TimeSettingsType();
    }

    public TimeSourceType createTimeSourceType() {
        return new TimeSourceType();
    }

    public TimeSourcesType createTimeSourcesType() {
        return new TimeSourcesType();
    }

    public NTPSettingsType createNTPSettingsType() {
        return new NTPSettingsType();
    }

    public TimezoneType createTimezoneType() {
        return new TimezoneType();
    }

    public DaylightSavingTimeSettingsType createDaylightSavingTimeSettingsType() {
        return new DaylightSavingTimeSettingsType();
    }

    public DSTSStaticType createDSTSStaticType() {
        return new DSTSStaticType();
    }

    /**
     * The monitoring, SNMP and alarm objects are created without thresholds; any threshold values
     * must be set on the returned instances.
     */
    public MonitoringType createMonitoringType() {
        return new MonitoringType();
    }

    public SNMPType createSNMPType() {
        return new SNMPType();
    }

    public AlarmsType createAlarmsType() {
        return new AlarmsType();
    }

    public ParameterlessAlarmsType createParameterlessAlarmsType() {
        return new ParameterlessAlarmsType();
    }

    public CPUUsageAlarmType createCPUUsageAlarmType() {
        return new CPUUsageAlarmType();
    }

    public CallSetupTimeAlarmType createCallSetupTimeAlarmType() {
        return new CallSetupTimeAlarmType();
    }

    public FreeRAMAlarmType createFreeRAMAlarmType() {
        return new FreeRAMAlarmType();
    }

    public HeartbeatAlarmType createHeartbeatAlarmType() {
        return new HeartbeatAlarmType();
    }

    public ASRSettingsType createASRSettingsType() {
        return new ASRSettingsType();
    }

    public ASRSettingType createASRSettingType() {
        return new ASRSettingType();
    }

    public ToneGenerationType createToneGenerationType() {
        return new ToneGenerationType();
    }

    /**
     * The chassis and module classes below are created the same way as every other type. The
     * factory applies no pairing rule between a chassis and the modules placed in it.
     */
    public SixteenSlotChassis createSixteenSlotChassis() {
        return new SixteenSlotChassis();
    }

    public S5Plus createS5Plus() {
        return new S5Plus();
    }

    public S6 createS6() {
        return new S6();
    }

    public S7 createS7() {
        return new S7();
    }

    public S8 createS8() {
        return new S8();
    }

    public S20 createS20() {
        return new S20();
    }

    public S21 createS21() {
        return new S21();
    }

    public CCU4 createCCU4() {
        return new CCU4();
    }

    public CCU5 createCCU5() {
        return new CCU5();
    }

    public CAU createCAU() {
        return new CAU();
    }

    public CAU2 createCAU2() {
        return new CAU2();
    }

    public ULU createULU() {
        return new ULU();
    }

    public Max128CodecsType createMax128CodecsType() {
        return new Max128CodecsType();
    }

    public CCU4OnBoardType createCCU4OnBoardType() {
        return new CCU4OnBoardType();
    }

    public S04 createS04() {
        return new S04();
    }

    public U042B1Q createU042B1Q() {
        return new U042B1Q();
    }

    public UK044B3T createUK044B3T() {
        return new UK044B3T();
    }

    public UP04 createUP04() {
        return new UP04();
    }

    public ULUOnBoardType createULUOnBoardType() {
        return new ULUOnBoardType();
    }

    public S2M2 createS2M2() {
        return new S2M2();
    }

    public ISDNInterfaceType createISDNInterfaceType() {
        return new ISDNInterfaceType();
    }

    public ANA4 createANA4() {
        return new ANA4();
    }

    public ANAInterfaceType createANAInterfaceType() {
        return new ANAInterfaceType();
    }

    public AnalogueProfilesType createAnalogueProfilesType() {
        return new AnalogueProfilesType();
    }

    public AnalogueProfileType createAnalogueProfileType() {
        return new AnalogueProfileType();
    }

    public VoIPPortProfilesType createVoIPPortProfilesType() {
        return new VoIPPortProfilesType();
    }

    public VoIPPortProfileType createVoIPPortProfileType() {
        return new VoIPPortProfileType();
    }

    public SilenceSuppressionType createSilenceSuppressionType() {
        return new SilenceSuppressionType();
    }

    public AdaptiveJBSettingsType createAdaptiveJBSettingsType() {
        return new AdaptiveJBSettingsType();
    }

    public StaticJBSettingsType createStaticJBSettingsType() {
        return new StaticJBSettingsType();
    }

    public DialingCodeType createDialingCodeType() {
        return new DialingCodeType();
    }

    public DialingCodesType createDialingCodesType() {
        return new DialingCodesType();
    }

    public LocalisationType createLocalisationType() {
        return new LocalisationType();
    }

    public TonesType createTonesType() {
        return new TonesType();
    }

    public ToneType createToneType() {
        return new ToneType();
    }

    /**
     * A subscriber-group container and its group objects come from separate calls, and the factory
     * itself links neither to the other.
     */
    public SubscriberGroupsType createSubscriberGroupsType() {
        return new SubscriberGroupsType();
    }

    public SubscriberGroupType createSubscriberGroupType() {
        return new SubscriberGroupType();
    }

    public SubscribersType createSubscribersType() {
        return new SubscribersType();
    }

    public SubscriberType createSubscriberType() {
        return new SubscriberType();
    }

    public SIPSubscriberType createSIPSubscriberType() {
        return new SIPSubscriberType();
    }

    public DeviceOptionsType createDeviceOptionsType() {
        return new DeviceOptionsType();
    }

    public CallDataProfilesType createCallDataProfilesType() {
        return new CallDataProfilesType();
    }

    public CallDataProfileEntryType createCallDataProfileEntryType() {
        return new CallDataProfileEntryType();
    }

    public CallDataProfileType createCallDataProfileType() {
        return new CallDataProfileType();
    }

    public MLPPType createMLPPType() {
        return new MLPPType();
    }

    public DigitsPriorityMappingType createDigitsPriorityMappingType() {
        return new DigitsPriorityMappingType();
    }

    public ResourcePriorityNamespaceType createResourcePriorityNamespaceType() {
        return new ResourcePriorityNamespaceType();
    }

    public NamespacePriorityValuesType createNamespacePriorityValuesType() {
        return new NamespacePriorityValuesType();
    }

    /**
     * The number-modification match and action objects (insert, cut, modify number, modify name)
     * are separate instances, and the factory adds no action to a match.
     */
    public NumberModificationsType createNumberModificationsType() {
        return new NumberModificationsType();
    }

    public NMMatchType createNMMatchType() {
        return new NMMatchType();
    }

    public NMActionInsertType createNMActionInsertType() {
        return new NMActionInsertType();
    }

    public NMActionCutType createNMActionCutType() {
        return new NMActionCutType();
    }

    public NMActionModifyNumberType createNMActionModifyNumberType() {
        return new NMActionModifyNumberType();
    }

    public NMActionModifyNameType createNMActionModifyNameType() {
        return new NMActionModifyNameType();
    }

    public NMActionType createNMActionType() {
        return new NMActionType();
    }

    public NumberModificationType createNumberModificationType() {
        return new NumberModificationType();
    }

    public ChannelPermissionType createChannelPermissionType() {
        return new ChannelPermissionType();
    }

    public ChannelPermissionsType createChannelPermissionsType() {
        return new ChannelPermissionsType();
    }

    public SynchronisationInterfaceType createSynchronisationInterfaceType() {
        return new SynchronisationInterfaceType();
    }

    public SynchronisationType createSynchronisationType() {
        return new SynchronisationType();
    }

    public SynchRMCSParameterType createSynchRMCSParameterType() {
        return new SynchRMCSParameterType();
    }

    public RMCSServersType createRMCSServersType() {
        return new RMCSServersType();
    }

    public RMCSServerType createRMCSServerType() {
        return new RMCSServerType();
    }

    public LineGroupsType createLineGroupsType() {
        return new LineGroupsType();
    }

    public LineGroupType createLineGroupType() {
        return new LineGroupType();
    }

    /**
     * MembersType is the scope for the Subscriber and NamedNumber element declarations at the end.
     * Those members are added through createMembersTypeSubscriber and
     * createMembersTypeNamedNumber, not through a typed object from this factory.
     */
    public MembersType createMembersType() {
        return new MembersType();
    }

    public NumbersType createNumbersType() {
        return new NumbersType();
    }

    public CallTakeOverGroupsType createCallTakeOverGroupsType() {
        return new CallTakeOverGroupsType();
    }

    public CallTakeOverGroupType createCallTakeOverGroupType() {
        return new CallTakeOverGroupType();
    }

    public ShortCodeMappingsType createShortCodeMappingsType() {
        return new ShortCodeMappingsType();
    }

    public ShortCodeMappingType createShortCodeMappingType() {
        return new ShortCodeMappingType();
    }

    public PermissionsType createPermissionsType() {
        return new PermissionsType();
    }

    public TrunkGroupsRefType createTrunkGroupsRefType() {
        return new TrunkGroupsRefType();
    }

    public TrunkGroupRefType createTrunkGroupRefType() {
        return new TrunkGroupRefType();
    }

    public TrunkGroupsType createTrunkGroupsType() {
        return new TrunkGroupsType();
    }

    public TrunkGroupType createTrunkGroupType() {
        return new TrunkGroupType();
    }

    public CDRType createCDRType() {
        return new CDRType();
    }

    /**
     * TrunkRefType is the value class of both the VoIPTrunk and the ISDNTrunk elements under
     * TrunksRefType. Wrap it with createTrunksRefTypeVoIPTrunk or createTrunksRefTypeISDNTrunk to
     * fix which element it becomes.
     */
    public TrunkRefType createTrunkRefType() {
        return new TrunkRefType();
    }

    /**
     * TrunksRefType is only the scope for the two trunk wrapper methods below; it is not itself a
     * wrapped value anywhere in this factory.
     */
    public TrunksRefType createTrunksRefType() {
        return new TrunksRefType();
    }

    public AdvancedLeastCostRoutingType createAdvancedLeastCostRoutingType() {
        return new AdvancedLeastCostRoutingType();
    }

    public GlobalOptionsType createGlobalOptionsType() {
        return new GlobalOptionsType();
    }

    public BankHolidaysType createBankHolidaysType() {
        return new BankHolidaysType();
    }

    public BankHolidayType createBankHolidayType() {
        return new BankHolidayType();
    }

    public PremiumRateNumbersType createPremiumRateNumbersType() {
        return new PremiumRateNumbersType();
    }

    public PremiumRateNumberType createPremiumRateNumberType() {
        return new PremiumRateNumberType();
    }

    public NetworkServiceProviders createNetworkServiceProviders() {
        return new NetworkServiceProviders();
    }

    public NetworkServiceProviderType createNetworkServiceProviderType() {
        return new NetworkServiceProviderType();
    }

    public RegionsType createRegionsType() {
        return new RegionsType();
    }

    public RegionType createRegionType() {
        return new RegionType();
    }

    public TimeChargeCategoriesType createTimeChargeCategoriesType() {
        return new TimeChargeCategoriesType();
    }

    public TimeChargeCategorieType createTimeChargeCategorieType() {
        return new TimeChargeCategorieType();
    }

    public DaysValidType createDaysValidType() {
        return new DaysValidType();
    }

    public RangeValidType createRangeValidType() {
        return new RangeValidType();
    }

    public TimeValidType createTimeValidType() {
        return new TimeValidType();
    }

    public CostsType createCostsType() {
        return new CostsType();
    }

    public ChargeRatesType createChargeRatesType() {
        return new ChargeRatesType();
    }

    public ChargeRateType createChargeRateType() {
        return new ChargeRateType();
    }

    public NRAssignmentType createNRAssignmentType() {
        return new NRAssignmentType();
    }

    public NRAssignmentsType createNRAssignmentsType() {
        return new NRAssignmentsType();
    }

    public VoIPType createVoIPType() {
        return new VoIPType();
    }

    public VoIPTrunksType createVoIPTrunksType() {
        return new VoIPTrunksType();
    }

    public VoIPTrunkType createVoIPTrunkType() {
        return new VoIPTrunkType();
    }

    public ISDNType createISDNType() {
        return new ISDNType();
    }

    public ISDNTrunksType createISDNTrunksType() {
        return new ISDNTrunksType();
    }

    public ISDNTrunkType createISDNTrunkType() {
        return new ISDNTrunkType();
    }

    public TrunkInterfaceType createTrunkInterfaceType() {
        return new TrunkInterfaceType();
    }

    public TrunkDSS1InterfaceType createTrunkDSS1InterfaceType() {
        return new TrunkDSS1InterfaceType();
    }

    public TrunkInterfacesType createTrunkInterfacesType() {
        return new TrunkInterfacesType();
    }

    public CallRoutingType createCallRoutingType() {
        return new CallRoutingType();
    }

    public RoutingType createRoutingType() {
        return new RoutingType();
    }

    /**
     * ADTrunkGroupType, ADSubscriberType, ADLineGroupType and ADALCRType are the values of the
     * TrunkGroup, Subscriber, LineGroup and ALCR elements under AllowedDestinationsType. Under
     * DeniedDestinationsType the same element names use String or Flag instead.
     */
    public ADTrunkGroupType createADTrunkGroupType() {
        return new ADTrunkGroupType();
    }

    public ADSubscriberType createADSubscriberType() {
        return new ADSubscriberType();
    }

    public ADLineGroupType createADLineGroupType() {
        return new ADLineGroupType();
    }

    public ADALCRType createADALCRType() {
        return new ADALCRType();
    }

    public DefaultRouteDefinition createDefaultRouteDefinition() {
        return new DefaultRouteDefinition();
    }

    /**
     * ADNumberGroupType serves both the NumberGroup and the Number element under
     * AllowedDestinationsType.
     */
    public ADNumberGroupType createADNumberGroupType() {
        return new ADNumberGroupType();
    }

    /**
     * DDNumberGroupType serves both the NumberGroup and the Number element under
     * DeniedDestinationsType.
     */
    public DDNumberGroupType createDDNumberGroupType() {
        return new DDNumberGroupType();
    }

    /**
     * AllowedDestinationsType and DeniedDestinationsType are the two scopes that the destination
     * wrapper methods refer to. An element such as TrunkGroup is resolved against whichever of
     * these encloses it.
     */
    public AllowedDestinationsType createAllowedDestinationsType() {
        return new AllowedDestinationsType();
    }

    public DeniedDestinationsType createDeniedDestinationsType() {
        return new DeniedDestinationsType();
    }

    public NumberGroupsType createNumberGroupsType() {
        return new NumberGroupsType();
    }

    public NumberGroupType createNumberGroupType() {
        return new NumberGroupType();
    }

    public DefinitionNumberType createDefinitionNumberType() {
        return new DefinitionNumberType();
    }

    public DefinitionRangeType createDefinitionRangeType() {
        return new DefinitionRangeType();
    }

    public DefinitionType createDefinitionType() {
        return new DefinitionType();
    }

    /**
     * NamedNumberType is a separate class; the NamedNumber element declared under MembersType
     * wraps a String, not this type.
     */
    public NamedNumberType createNamedNumberType() {
        return new NamedNumberType();
    }

    public NamedNumbersType createNamedNumbersType() {
        return new NamedNumbersType();
    }

    public NATType createNATType() {
        return new NATType();
    }

    public NATMappingv4Type createNATMappingv4Type() {
        return new NATMappingv4Type();
    }

    public NATMappingv6Type createNATMappingv6Type() {
        return new NATMappingv6Type();
    }

    public NATMappingsType createNATMappingsType() {
        return new NATMappingsType();
    }

    public STUNType createSTUNType() {
        return new STUNType();
    }

    public SIPCodecMappingsType createSIPCodecMappingsType() {
        return new SIPCodecMappingsType();
    }

    public SIPCodecMappingType createSIPCodecMappingType() {
        return new SIPCodecMappingType();
    }

    public RTPSettingsType createRTPSettingsType() {
        return new RTPSettingsType();
    }

    public SessionTimersRFC4028Type createSessionTimersRFC4028Type() {
        return new SessionTimersRFC4028Type();
    }

    public REFERMethodRFC3515Type createREFERMethodRFC3515Type() {
        return new REFERMethodRFC3515Type();
    }

    public SymmetricResponseRoutingRFC3581Type createSymmetricResponseRoutingRFC3581Type() {
        return new SymmetricResponseRoutingRFC3581Type();
    }

    public GlobalAdressingOptionsType createGlobalAdressingOptionsType() {
        return new GlobalAdressingOptionsType();
    }

    public FeatureOptionsType createFeatureOptionsType() {
        return new FeatureOptionsType();
    }

    public SDPOptionsType createSDPOptionsType() {
        return new SDPOptionsType();
    }

    public ISDNGWOptionsType createISDNGWOptionsType() {
        return new ISDNGWOptionsType();
    }

    public SpecificSignallingOptionsType createSpecificSignallingOptionsType() {
        return new SpecificSignallingOptionsType();
    }

    public GeneralSettingsType createGeneralSettingsType() {
        return new GeneralSettingsType();
    }

    public SecurityOptionsType createSecurityOptionsType() {
        return new SecurityOptionsType();
    }

    public PerformanceOptionsType createPerformanceOptionsType() {
        return new PerformanceOptionsType();
    }

    public RoutingOptionsType createRoutingOptionsType() {
        return new RoutingOptionsType();
    }

    public GlobalSIPOptionsType createGlobalSIPOptionsType() {
        return new GlobalSIPOptionsType();
    }

    public ExtGwIpType createExtGwIpType() {
        return new ExtGwIpType();
    }

    public SessionType createSessionType() {
        return new SessionType();
    }

    public SIPTimeoutOptionsType createSIPTimeoutOptionsType() {
        return new SIPTimeoutOptionsType();
    }

    public FoIPType createFoIPType() {
        return new FoIPType();
    }

    public T38SettingsType createT38SettingsType() {
        return new T38SettingsType();
    }

    public StartT38OnDetectionOfType createStartT38OnDetectionOfType() {
        return new StartT38OnDetectionOfType();
    }

    public UMSynchType createUMSynchType() {
        return new UMSynchType();
    }

    public AddressSettingsType createAddressSettingsType() {
        return new AddressSettingsType();
    }

    public CodecNegotiationSettingsType createCodecNegotiationSettingsType() {
        return new CodecNegotiationSettingsType();
    }

    public InRegSettingsType createInRegSettingsType() {
        return new InRegSettingsType();
    }

    public AddressMappingType createAddressMappingType() {
        return new AddressMappingType();
    }

    public OutRegSettingsType createOutRegSettingsType() {
        return new OutRegSettingsType();
    }

    /**
     * Under DeniedDestinationsType a TrunkGroup element holds only a String, while under
     * AllowedDestinationsType the same name holds an ADTrunkGroupType. The scope lets JAXB keep
     * the two apart. For example, a TrunkGroup found inside a denied list unmarshals to a
     * JAXBElement of String, and one inside an allowed list unmarshals to a JAXBElement of
     * ADTrunkGroupType.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "TrunkGroup", scope = DeniedDestinationsType.class)
    public JAXBElement<String> createDeniedDestinationsTypeTrunkGroup(String value) {
        // The constructor takes the name, declared type, scope and value, in that order. The
        // declared type and scope repeat the generic type and the annotation so the element object
        // matches its declaration. A null value gives an element whose isNil() reports true.
        return new JAXBElement<String>(_DeniedDestinationsTypeTrunkGroup_QNAME, String.class, DeniedDestinationsType.class, value);
    }

    /**
     * Denied Subscriber entries are plain Strings; the allowed scope uses ADSubscriberType for the
     * same element name.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "Subscriber", scope = DeniedDestinationsType.class)
    public JAXBElement<String> createDeniedDestinationsTypeSubscriber(String value) {
        return new JAXBElement<String>(_DeniedDestinationsTypeSubscriber_QNAME, String.class, DeniedDestinationsType.class, value);
    }

    /**
     * The value is a DDNumberGroupType; the allowed scope uses ADNumberGroupType for the same
     * element name.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "NumberGroup", scope = DeniedDestinationsType.class)
    public JAXBElement<DDNumberGroupType> createDeniedDestinationsTypeNumberGroup(DDNumberGroupType value) {
        return new JAXBElement<DDNumberGroupType>(_DeniedDestinationsTypeNumberGroup_QNAME, DDNumberGroupType.class, DeniedDestinationsType.class, value);
    }

    /**
     * Takes the same DDNumberGroupType as the NumberGroup method above. Passing one object to both
     * methods yields two elements that differ only in their name, Number or NumberGroup.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "Number", scope = DeniedDestinationsType.class)
    public JAXBElement<DDNumberGroupType> createDeniedDestinationsTypeNumber(DDNumberGroupType value) {
        return new JAXBElement<DDNumberGroupType>(_DeniedDestinationsTypeNumber_QNAME, DDNumberGroupType.class, DeniedDestinationsType.class, value);
    }

    /**
     * SubscriberGroup is a String in this scope and also in the allowed scope, so only the scope
     * argument differs between the two methods.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "SubscriberGroup", scope = DeniedDestinationsType.class)
    public JAXBElement<String> createDeniedDestinationsTypeSubscriberGroup(String value) {
        return new JAXBElement<String>(_DeniedDestinationsTypeSubscriberGroup_QNAME, String.class, DeniedDestinationsType.class, value);
    }

    /**
     * The Flag value is wrapped as is; the factory does not check its content.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "AllSubscribers", scope = DeniedDestinationsType.class)
    public JAXBElement<Flag> createDeniedDestinationsTypeAllSubscribers(Flag value) {
        return new JAXBElement<Flag>(_DeniedDestinationsTypeAllSubscribers_QNAME, Flag.class, DeniedDestinationsType.class, value);
    }

    /**
     * A denied LineGroup is a plain String, while an allowed LineGroup carries an ADLineGroupType.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "LineGroup", scope = DeniedDestinationsType.class)
    public JAXBElement<String> createDeniedDestinationsTypeLineGroup(String value) {
        return new JAXBElement<String>(_DeniedDestinationsTypeLineGroup_QNAME, String.class, DeniedDestinationsType.class, value);
    }

    /**
     * A denied ALCR entry is a Flag, unlike the allowed scope, which carries an ADALCRType.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "ALCR", scope = DeniedDestinationsType.class)
    public JAXBElement<Flag> createDeniedDestinationsTypeALCR(Flag value) {
        return new JAXBElement<Flag>(_DeniedDestinationsTypeALCR_QNAME, Flag.class, DeniedDestinationsType.class, value);
    }

    /**
     * Reuses the TrunkGroup QName of the denied scope, so marshalled output shows the same element
     * name. The ADTrunkGroupType content and the AllowedDestinationsType scope are what differ.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "TrunkGroup", scope = AllowedDestinationsType.class)
    public JAXBElement<ADTrunkGroupType> createAllowedDestinationsTypeTrunkGroup(ADTrunkGroupType value) {
        return new JAXBElement<ADTrunkGroupType>(_DeniedDestinationsTypeTrunkGroup_QNAME, ADTrunkGroupType.class, AllowedDestinationsType.class, value);
    }

    /**
     * Same Subscriber QName as the denied and members scopes, but here the value is an
     * ADSubscriberType rather than a String.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "Subscriber", scope = AllowedDestinationsType.class)
    public JAXBElement<ADSubscriberType> createAllowedDestinationsTypeSubscriber(ADSubscriberType value) {
        return new JAXBElement<ADSubscriberType>(_DeniedDestinationsTypeSubscriber_QNAME, ADSubscriberType.class, AllowedDestinationsType.class, value);
    }

    /**
     * NumberGroup and Number in this scope both carry ADNumberGroupType, matching the pairing that
     * DDNumberGroupType has under DeniedDestinationsType.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "NumberGroup", scope = AllowedDestinationsType.class)
    public JAXBElement<ADNumberGroupType> createAllowedDestinationsTypeNumberGroup(ADNumberGroupType value) {
        return new JAXBElement<ADNumberGroupType>(_DeniedDestinationsTypeNumberGroup_QNAME, ADNumberGroupType.class, AllowedDestinationsType.class, value);
    }

    /**
     * Same value class as createAllowedDestinationsTypeNumberGroup; the choice of method alone
     * sets whether the element is written as Number or NumberGroup.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "Number", scope = AllowedDestinationsType.class)
    public JAXBElement<ADNumberGroupType> createAllowedDestinationsTypeNumber(ADNumberGroupType value) {
        return new JAXBElement<ADNumberGroupType>(_DeniedDestinationsTypeNumber_QNAME, ADNumberGroupType.class, AllowedDestinationsType.class, value);
    }

    /**
     * Identical to the denied SubscriberGroup method except for the scope class, since both wrap a
     * String.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "SubscriberGroup", scope = AllowedDestinationsType.class)
    public JAXBElement<String> createAllowedDestinationsTypeSubscriberGroup(String value) {
        return new JAXBElement<String>(_DeniedDestinationsTypeSubscriberGroup_QNAME, String.class, AllowedDestinationsType.class, value);
    }

    /**
     * AllSubscribers stays a Flag in this scope, the one allowed-destination element besides
     * SubscriberGroup whose value class matches its denied counterpart.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "AllSubscribers", scope = AllowedDestinationsType.class)
    public JAXBElement<Flag> createAllowedDestinationsTypeAllSubscribers(Flag value) {
        return new JAXBElement<Flag>(_DeniedDestinationsTypeAllSubscribers_QNAME, Flag.class, AllowedDestinationsType.class, value);
    }

    /**
     * The value is an ADLineGroupType, where the denied scope uses a String for the same element
     * name.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "LineGroup", scope = AllowedDestinationsType.class)
    public JAXBElement<ADLineGroupType> createAllowedDestinationsTypeLineGroup(ADLineGroupType value) {
        return new JAXBElement<ADLineGroupType>(_DeniedDestinationsTypeLineGroup_QNAME, ADLineGroupType.class, AllowedDestinationsType.class, value);
    }

    /**
     * The value is an ADALCRType, where the denied scope uses a Flag; the QName is the same in
     * both.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "ALCR", scope = AllowedDestinationsType.class)
    public JAXBElement<ADALCRType> createAllowedDestinationsTypeALCR(ADALCRType value) {
        return new JAXBElement<ADALCRType>(_DeniedDestinationsTypeALCR_QNAME, ADALCRType.class, AllowedDestinationsType.class, value);
    }

    /**
     * Both trunk-reference elements take a TrunkRefType, so the wrapper's name, VoIPTrunk here, is
     * the only record of which list the reference belongs to.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "VoIPTrunk", scope = TrunksRefType.class)
    public JAXBElement<TrunkRefType> createTrunksRefTypeVoIPTrunk(TrunkRefType value) {
        return new JAXBElement<TrunkRefType>(_TrunksRefTypeVoIPTrunk_QNAME, TrunkRefType.class, TrunksRefType.class, value);
    }

    /**
     * Mirrors the VoIPTrunk method with the ISDNTrunk QName; the value class and scope are the
     * same.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "ISDNTrunk", scope = TrunksRefType.class)
    public JAXBElement<TrunkRefType> createTrunksRefTypeISDNTrunk(TrunkRefType value) {
        return new JAXBElement<TrunkRefType>(_TrunksRefTypeISDNTrunk_QNAME, TrunkRefType.class, TrunksRefType.class, value);
    }

    /**
     * Reuses the shared Subscriber QName with MembersType as scope, so a Subscriber inside
     * MembersType unmarshals to a String even though the allowed scope maps the same name to
     * ADSubscriberType.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "Subscriber", scope = MembersType.class)
    public JAXBElement<String> createMembersTypeSubscriber(String value) {
        return new JAXBElement<String>(_DeniedDestinationsTypeSubscriber_QNAME, String.class, MembersType.class, value);
    }

    /**
     * NamedNumber is declared only in the MembersType scope and wraps a String. The wrapper
     * carries the element name along with the value, which a bare String could not do.
     */
    @XmlElementDecl(namespace = "http://www.lorvarel.de/configuration/1.0", name = "NamedNumber", scope = MembersType.class)
    public JAXBElement<String> createMembersTypeNamedNumber(String value) {
        return new JAXBElement<String>(_MembersTypeNamedNumber_QNAME, String.class, MembersType.class, value);
    }

}
