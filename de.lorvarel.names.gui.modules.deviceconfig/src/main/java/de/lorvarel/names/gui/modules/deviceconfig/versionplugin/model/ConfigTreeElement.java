/*
 * Enumerates the nodes of the device-configuration tree and builds the editing page for each node.
 * Each constant carries a label from Msg.get(), except SECURITY_SIPSRTP, which uses a literal. The
 * static group methods list which constants sit under each parent node, and hasChildren checks a
 * constant against the parent list. getComposite picks a page class for each constant and falls
 * back to an empty Composite. Except for two pages, it moves the page into a scrollable frame
 * whose disposal also disposes the page.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.ConfigurationContext;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.AnalogueProfilesComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.VoIPPortProfilesComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.SCEPComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.SIPSRTPComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.SecurityComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.TLSComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.source.ConfigurationSourceCodeComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.MonitoringComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NAMEServersComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NetworkComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.RemoteAccessComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.SystemInformationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.TimeSettingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.BankHolidaysComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.CallDataProfileComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.CallTakeOverGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.ChannelPermissionsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.DialingCodesComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.GlobalOptionsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.ISDNTrunksComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.LocalisationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.MLPPComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.PremiumRateNumbersComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.SynchronisationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.GlobalSIPOptionsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.NATMappingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.SIPCodecMappingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.SIPTimeoutOptionsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.STUNComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.SipTrunksComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public enum ConfigTreeElement {
  /**
   * Each label is evaluated once, when the enum class initializes. Declaration order here sets
   * ordinal() and values() order only; the order the tree shows comes from the group methods
   * below.
   */
  SYSTEM_SETTINGS(Msg.get().SystemSettings), HARDWARE(Msg.get().Hardware), SECURITY(
      Msg.get().Security), TELEPHONY(Msg.get().Telephony), SYSTEM_INFORMATION(
      Msg.get().SystemInformation), NETWORK(Msg.get().Network), NAME_SERVERS(
      Msg.get().NAMEServers), REMOTE_ACCESS(Msg.get().RemoteAccess), TIME_SETTINGS(
      Msg.get().TimeSettings), MONITORING(Msg.get().Monitoring), CHASSIS(
      Msg.get().Chassis), ANALOGUE_PROFILES(Msg.get().AnalogueProfiles), VOIP_PORT_PROFILES(
      Msg.get().VoIPPortProfiles), SECURITY_TLS(Msg.get().TLS), SECURITY_TLS_MANAGEMENT(
      Msg.get().tlsManagement), SECURITY_TLS_SIP(Msg.get().TLSSIP), SECURITY_SCEP(
      Msg.get().SCEP), SECURITY_SIPSRTP("SRTP/SIP"), TLS_OPTIONS(
      Msg.get().TLSOptions), REQUEST_PARAMETERS(Msg.get().RequestParameters), TRUSTED_CERTIFICATES(
      Msg.get().TrustedCertificates), MLPP(Msg.get().MLPP), LOCALISATION(
      Msg.get().Localisation), VOIP(Msg.get().VoIP), SYNCHRONISATION(
      Msg.get().Synchronisation), CALLDATA_PROFILES(Msg.get().CallDataProfiles), CHANNEL_PERMISSIONS(
      Msg.get().ChannelPermissions), DIALING_CODES(Msg.get().DialingCodes), ADVANCED_LEAST_COST_ROUTING(
      Msg.get().AdvancedLeastCostRouting), CALL_ROUTING(Msg.get().CallRouting), CALL_TAKE_OVER_GROUPS(
      Msg.get().CallTakeOverGroups), B_CHANNEL_TO_B_CHANNEL_ASSIGNMENT(
      Msg.get().BChannelToBChannelAssignment), ISDN(Msg.get().ISDN), ISDN_TRUNKS(
      Msg.get().isdnTrunks), NAT(Msg.get().NAT), STUN(Msg.get().STUN), SIP(
      Msg.get().SIP), SIP_TRUNKS(Msg.get().SIPTrunks), GLOBAL_SIP_OPTIONS(
      Msg.get().GlobalSIPOptions), SIP_TIMEOUT_OPTIONS(Msg.get().SIPTimeoutOptions), SIP_CODEC_MAPPINGS(
      Msg.get().SIPCodecMappings), GLOBAL_OPTIONS(Msg.get().GlobalOptions), BANK_HOLIDAYS(
      Msg.get().BankHolidays), PREMIUM_RATE_NUMBERS(
      Msg.get().PremiumRateNumbers), NETWORK_SERVICE_PROVIDERS(
      Msg.get().NetworkServiceProviders), SOURCE(Msg.get().Source);
  private ConfigTreeElement(String text) {
    this.text = text;
  }
  /**
   * Set only by the constructor and never reassigned in this code, so a label stays as it was read
   * at class initialization.
   */
  private String text;
  public String getText() {
    return text;
  }
  /**
   * Lists the eight parent nodes, and hasChildren answers true only for these. Every group method
   * builds a fresh array on each call, so a caller that modifies one does not affect later calls.
   */
  public static ConfigTreeElement[] getAllElementsWithChildren() {
    return new ConfigTreeElement[] { SYSTEM_SETTINGS, HARDWARE, SECURITY,
        TELEPHONY, VOIP, ADVANCED_LEAST_COST_ROUTING, SIP, ISDN };
  }
  /**
   * Children of SYSTEM_SETTINGS, in display order.
   */
  public static ConfigTreeElement[] getSystemSettingsElements() {
    return new ConfigTreeElement[] { SYSTEM_INFORMATION, NETWORK, NAME_SERVERS,
        REMOTE_ACCESS, TIME_SETTINGS, MONITORING };
  }
  public static ConfigTreeElement[] getHardwareElements() {
    return new ConfigTreeElement[] { CHASSIS, ANALOGUE_PROFILES,
        VOIP_PORT_PROFILES };
  }
  /**
   * VOIP, ISDN and ADVANCED_LEAST_COST_ROUTING sit under TELEPHONY and are parents themselves, so
   * nesting reaches four levels, for example TELEPHONY, VOIP, SIP, SIP_TRUNKS.
   */
  public static ConfigTreeElement[] getTelephonyElements() {
    return new ConfigTreeElement[] { LOCALISATION, VOIP, ISDN, CALL_ROUTING,
        CALL_TAKE_OVER_GROUPS,
        DIALING_CODES, SYNCHRONISATION, CALLDATA_PROFILES, CHANNEL_PERMISSIONS,
        MLPP, ADVANCED_LEAST_COST_ROUTING };
  }
  /**
   * One of two alternative child lists for SECURITY. This one splits TLS into a management entry
   * and a SIP entry.
   */
  public static ConfigTreeElement[] getSecurityElementsSeperately() {
    return new ConfigTreeElement[] { SECURITY_TLS_MANAGEMENT,
        SECURITY_TLS_SIP,
        SECURITY_SIPSRTP };
  }
  /**
   * The combined variant uses the single SECURITY_TLS entry. Both variants end with
   * SECURITY_SIPSRTP.
   */
  public static ConfigTreeElement[] getSecurityElementsCommon() {
    return new ConfigTreeElement[] { SECURITY_TLS, SECURITY_SIPSRTP };
  }
  /**
   * Children of VOIP. SIP among them is itself a parent.
   */
  public static ConfigTreeElement[] getVoipElements() {
    return new ConfigTreeElement[] { SIP, NAT, STUN };
  }
  public static ConfigTreeElement[] getSipElements() {
    return new ConfigTreeElement[] { SIP_CODEC_MAPPINGS, GLOBAL_SIP_OPTIONS,
        SIP_TIMEOUT_OPTIONS, SIP_TRUNKS };
  }
  public static ConfigTreeElement[] getIsdnElements() {
    return new ConfigTreeElement[] { ISDN_TRUNKS };
  }
  /**
   * Children of ADVANCED_LEAST_COST_ROUTING.
   */
  public static ConfigTreeElement[] getALCRElements() {
    return new ConfigTreeElement[] { GLOBAL_OPTIONS, BANK_HOLIDAYS,
        PREMIUM_RATE_NUMBERS, NETWORK_SERVICE_PROVIDERS };
  }
  /**
   * Builds the page for this constant on parent and usually returns a scrollable frame holding it,
   * not the page itself. For example, NETWORK yields a border composite containing a
   * ScrolledComposite whose content is the NetworkComposite. HARDWARE, which has no case, yields
   * the same frame around an empty Composite.
   */
  public Composite getComposite(Refreshable editor, ConfigurationContext cCont,
      Composite parent, int style) throws NotInModelException {
    Composite result = null;
    switch (this) {
    case SYSTEM_INFORMATION:
      result = new SystemInformationComposite(parent, style);
      break;
    case NETWORK:
      result = new NetworkComposite(parent, style);
      break;
    case NAME_SERVERS:
      result = new NAMEServersComposite(parent, style);
      break;
    case REMOTE_ACCESS:
      result = new RemoteAccessComposite(parent, style);
      break;
    case TIME_SETTINGS:
      result = new TimeSettingsComposite(parent, style);
      break;
    case MONITORING:
      result = new MonitoringComposite(parent, style);
      break;
    case CHASSIS:
      // The chassis page receives false in place of the style argument.
      result = new ChassisComposite(parent, false);
      break;
    case ANALOGUE_PROFILES:
      result = new AnalogueProfilesComposite(parent, style);
      break;
    case SECURITY:
      // Only the security overview page receives the editor.
      result = new SecurityComposite(parent, style, editor);
      break;
    case SECURITY_TLS:
      // The three TLS entries share TLSComposite, which receives the constant itself to tell them
      // apart.
      result = new TLSComposite(parent, style, SECURITY_TLS);
      break;
    case SECURITY_TLS_MANAGEMENT:
      result = new TLSComposite(parent, style,
          SECURITY_TLS_MANAGEMENT);
      break;
    case SECURITY_TLS_SIP:
      result = new TLSComposite(parent, style, SECURITY_TLS_SIP);
      break;
    case SECURITY_SCEP:
      result = new SCEPComposite(parent, style);
      break;
    case SECURITY_SIPSRTP:
      result = new SIPSRTPComposite(parent, style);
      break;
    case MLPP:
      result = new MLPPComposite(parent, style);
      break;
    case CALL_TAKE_OVER_GROUPS:
      result = new CallTakeOverGroupComposite(parent, style);
      break;
    case CALL_ROUTING:
      // Returns the page directly on parent, skipping the scroll frame and both dispose listeners
      // below. SOURCE does the same.
      return new CallRoutingComposite(parent, style);
    case CHANNEL_PERMISSIONS:
      result = new ChannelPermissionsComposite(parent, style);
      break;
    case CALLDATA_PROFILES:
      result = new CallDataProfileComposite(parent, style);
      break;
    case DIALING_CODES:
      result = new DialingCodesComposite(parent, style);
      break;
    case SYNCHRONISATION:
      result = new SynchronisationComposite(parent, style);
      break;
    case LOCALISATION:
      result = new LocalisationComposite(parent, style);
      break;
    case GLOBAL_OPTIONS:
      result = new GlobalOptionsComposite(parent, style);
      break;
    case BANK_HOLIDAYS:
      result = new BankHolidaysComposite(parent, style);
      break;
    case PREMIUM_RATE_NUMBERS:
      result = new PremiumRateNumbersComposite(parent, style);
      break;
    case ISDN_TRUNKS:
      result = new ISDNTrunksComposite(parent, style);
      break;
    case VOIP_PORT_PROFILES:
      result = new VoIPPortProfilesComposite(parent, style);
      break;
    case NAT:
      result = new NATMappingsComposite(parent, style);
      break;
    case STUN:
      result = new STUNComposite(parent, style);
      break;
    case SIP_CODEC_MAPPINGS:
      result = new SIPCodecMappingsComposite(parent, style);
      break;
    case GLOBAL_SIP_OPTIONS:
      result = new GlobalSIPOptionsComposite(parent, style);
      break;
    case SIP_TIMEOUT_OPTIONS:
      result = new SIPTimeoutOptionsComposite(parent, style);
      break;
    case SIP_TRUNKS:
      result = new SipTrunksComposite(parent, style);
      break;
    case NETWORK_SERVICE_PROVIDERS:
      result = new NetworkServiceProviderComposite(parent, style);
      break;
    case SOURCE:
      return new ConfigurationSourceCodeComposite(parent, style);
    }
    // Constants without a case, such as SYSTEM_SETTINGS, VOIP, SIP or TRUSTED_CERTIFICATES, get an
    // empty Composite, so the wrapping below always has content to hold.
    if (result == null) {
      result = new Composite(parent, style);
    }
    // wrap the content in a scrollable border composite
    Composite borderComposite = new Composite(parent, style);
    // A default GridLayout lets the scrolled composite's GridData fill the frame.
    GridLayout layoutBorder = new GridLayout();
    borderComposite.setLayout(layoutBorder);
    // Fills and grabs space in both directions; this takes effect when parent lays out with
    // GridLayout.
    GridData layoutDataBorder = new GridData(GridData.FILL, GridData.FILL,
        true, true);
    borderComposite.setLayoutData(layoutDataBorder);
    final ScrolledComposite scrolledComposite = new ScrolledComposite(
        borderComposite, style | SWT.H_SCROLL | SWT.V_SCROLL);
    // Matches parent's background, so the area beside a page smaller than the view blends in.
    scrolledComposite.setBackground(parent.getBackground());
    // SWT widgets need a parent when constructed, so the page was first built on parent. setParent
    // moves it under the scrolled composite, which must be its parent for setContent.
    result.setParent(scrolledComposite);
    scrolledComposite.setContent(result);
    // ScrolledComposite shows content at the content's own size, so the page gets its preferred
    // size once, here at creation. Scroll bars appear when that size exceeds the visible area.
    result.setSize(result.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
    scrolledComposite.setLayoutData(layoutData);
    // Disposing the frame disposes the scrolled composite, which in turn fires the listener below
    // that disposes the page.
    borderComposite.addDisposeListener(new DisposeListener() {
      @Override
      public void widgetDisposed(DisposeEvent e) {
        scrolledComposite.dispose();
      }
    });
    // The page was created on parent and moved into the scrolled composite. This listener also
    // disposes it explicitly.
    scrolledComposite.addDisposeListener(new DisposeListener() {
      @Override
      public void widgetDisposed(DisposeEvent e) {
        if (scrolledComposite.getContent() != null) {
          scrolledComposite.getContent().dispose();
        }
      }
    });
    // Lays out the frame so the scrolled composite has bounds before the caller shows it.
    borderComposite.layout();
    return borderComposite;
  }
  /**
   * Linear scan that returns false for an empty list. Enum equals is identity, so this matches ==.
   * It tests only its first argument and does not use this.
   */
  private boolean isContained(ConfigTreeElement configTreeElement,
      ConfigTreeElement... configTreeElements) {
    for (ConfigTreeElement tmpConfigTreeElement : configTreeElements) {
      if (configTreeElement.equals(tmpConfigTreeElement)) { return true; }
    }
    return false;
  }
  /**
   * Answers from the static parent list, not from any built tree: SIP gives true and SIP_TRUNKS
   * gives false.
   */
  public boolean hasChildren() {
    return isContained(this, getAllElementsWithChildren());
  }
}
