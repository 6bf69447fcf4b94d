/*
 * Edits the SIP timeout options of the session configuration's telephony VoIP section through
 * fifteen text fields holding long values and seven spinners holding short values, all placed in
 * one two-column composite. The constructor builds the widgets, registers every one of them with
 * the inherited addFocusLostListener, and then calls fillGui to load the current values before
 * packing. fillGui only reads the model, and it leaves the widgets at their initial values when
 * any level of the chain is missing. fillModel instead creates any missing telephony, VoIP or
 * timeout object through getPlaceholder before it writes every widget value back. The two methods
 * therefore differ in whether they change the configuration's structure.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.dom.deviceconfig.SIPTimeoutOptionsType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Each field is named after the model property it edits, and fillModel and fillGui pair each field
 * with the matching setter and getter in the same order.
 */
public class SIPTimeoutOptionsComposite extends AbstractEditorComposite {

  /**
   * Free-text fields; fillModel parses their contents with ConfigUtils.parseLong, and fillGui
   * shows model values in them through GuiUtils.setText.
   */
  private Text CallSetupTimeout;
  private Text RepeatIntervalMSec;
  private Text MaximalNumberOfRepeats;
  private Text PingTime;
  private Text DisconnectWait;
  private Text ExpireTimeForActiveCalls;
  private Text SystemSessionTimeout;
  private Text TimeLimitToCacheDNSResolutions;
  private Text MaximunNumberOfRetriesToResolveAnAddress;
  private Text BackoffTimeForUnresolvedName;
  private Text DNSRequestTimeout;
  private Text URISIPResolutionTimeout;
  private Text RegistrationExpireTime;
  private Text PublicRegistrationExpireTime;
  private Text ProxyLinkExpireTime;
  /**
   * The constructor bounds these spinners to 0..32767, and 32767 equals Short.MAX_VALUE, so
   * fillModel can cast a selection to short without wrap-around.
   */
  private Spinner InterDigitTimerDelayInSeconds;
  private Spinner FakeAlertingTimerDelayInSeconds;
  private Spinner WaitForAlertTimerDelayInSeconds;
  private Spinner WaitForConnectTimerDelayInSeconds;
  private Spinner WaitForReleaseTimerDelayInSeconds;
  private Spinner WaitForReleaseCompleteTimerDelayInSeconds;
  private Spinner DisconnectToneDurationInSeconds;

  public SIPTimeoutOptionsComposite(Composite parent, int style) {
    super(parent, SWT.NONE);

    Composite compositeGeneral = GuiUtils.createComposite(this, 2);
    CallSetupTimeout = GuiUtils.createText(compositeGeneral, "Call setup timeout (s)", null);
    RepeatIntervalMSec = GuiUtils.createText(compositeGeneral, "Repeat interval (ms)", null);
    MaximalNumberOfRepeats = GuiUtils.createText(compositeGeneral, "Maximal number of repeats", null);
    PingTime = GuiUtils.createText(compositeGeneral, "Ping time (s, 0 = disabled)", null);
    DisconnectWait = GuiUtils.createText(compositeGeneral, "Disconnect wait (s)", null);
    ExpireTimeForActiveCalls = GuiUtils.createText(compositeGeneral, "Expire time for active calls (s)", null);

    SystemSessionTimeout = GuiUtils.createText(compositeGeneral, "System session timeout (s) MUST > Expire time", null);

    TimeLimitToCacheDNSResolutions = GuiUtils.createText(compositeGeneral, "Time limit to cache DNS resolutions (s)", null);
    MaximunNumberOfRetriesToResolveAnAddress = GuiUtils.createText(compositeGeneral, "Maximum number of retries to resolve an address (s)", null);
    BackoffTimeForUnresolvedName = GuiUtils.createText (compositeGeneral, "Backoff time for unresolved name", null);
    DNSRequestTimeout = GuiUtils.createText (compositeGeneral, "DNS request timeout", null);

    URISIPResolutionTimeout = GuiUtils.createText(compositeGeneral, "URI SIP resolution timeout", null);
    RegistrationExpireTime = GuiUtils.createText (compositeGeneral, "Registration Expire Time", null);
    PublicRegistrationExpireTime = GuiUtils.createText (compositeGeneral,"Public registration expire time", null);
    ProxyLinkExpireTime = GuiUtils.createText (compositeGeneral, "Proxy link expire time", null);


    // Each spinner starts at 0 with a range of 0 to 32767; fillGui later replaces the selection
    // with the model value when the options object exists.
    InterDigitTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Inter digit timer delay (s)", 0, 32767, 0);
    FakeAlertingTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Fake alerting timer delay (s)", 0, 32767, 0);
    WaitForAlertTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Wait for alert timer delay (s)", 0, 32767, 0);
    WaitForConnectTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Wait for connect timer delay (s)", 0, 32767, 0);
    WaitForReleaseTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Wait for release timer delay (s)", 0, 32767, 0);
    WaitForReleaseCompleteTimerDelayInSeconds = GuiUtils.createSpinner(compositeGeneral, "Wait for release complete timer delay (s)", 0, 32767, 0);
    DisconnectToneDurationInSeconds = GuiUtils.createSpinner(compositeGeneral, "Disconnect tone duration (s)", 0, 32767, 0);

    GuiUtils.createSpacerControl(compositeGeneral);

    // Every text field and spinner is passed here; a control added to the form but left out of
    // this call would not get the focus-lost registration.
    addFocusLostListener(CallSetupTimeout, RepeatIntervalMSec, MaximalNumberOfRepeats, PingTime, DisconnectWait,
            ExpireTimeForActiveCalls, SystemSessionTimeout,TimeLimitToCacheDNSResolutions,
            MaximunNumberOfRetriesToResolveAnAddress, BackoffTimeForUnresolvedName, DNSRequestTimeout, URISIPResolutionTimeout,
            RegistrationExpireTime, PublicRegistrationExpireTime, ProxyLinkExpireTime,
            InterDigitTimerDelayInSeconds, FakeAlertingTimerDelayInSeconds, WaitForAlertTimerDelayInSeconds,
            WaitForConnectTimerDelayInSeconds, WaitForReleaseTimerDelayInSeconds, WaitForReleaseCompleteTimerDelayInSeconds,
            DisconnectToneDurationInSeconds);

    // Called only after all widgets exist and the listeners are attached, so the loaded values
    // replace the initial empty text and zero spinners before pack sizes the composite.
    fillGui();
    pack();

  }
  /**
   * Writes every widget back into the configuration; it is not called from within this class.
   * Missing levels are created from parent to child (telephony, then VoIP, then the timeout
   * options), so each setter below has an object to attach to. Objects that already exist are
   * reused, and only their fields are overwritten.
   */
  protected void fillModel() {
    if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
      ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
    }
    VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
    if (voIP == null) {
      voIP = getPlaceholder(new VoIPType());
      ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(voIP);

    }
    SIPTimeoutOptionsType model = voIP.getSIPTimeoutOptions();
    if (model == null) {
      model = getPlaceholder(new SIPTimeoutOptionsType());
      voIP.setSIPTimeoutOptions(model);
    }

    // Each text is converted by ConfigUtils.parseLong, so the result for empty or non-numeric
    // input is decided there, not here.
    model.setCallSetupTimeout(ConfigUtils.parseLong(CallSetupTimeout.getText()));
    model.setRepeatIntervalMSec(ConfigUtils.parseLong(RepeatIntervalMSec.getText()));
    model.setMaximalNumberOfRepeats(ConfigUtils.parseLong(MaximalNumberOfRepeats.getText()));
    model.setPingTime(ConfigUtils.parseLong(PingTime.getText()));
    model.setDisconnectWait(ConfigUtils.parseLong(DisconnectWait.getText()));
    model.setExpireTimeForActiveCalls(ConfigUtils.parseLong(ExpireTimeForActiveCalls.getText()));

    model.setSystemSessionTimeout(ConfigUtils.parseLong(SystemSessionTimeout.getText()));
    model.setTimeLimitToCacheDNSResolutions(ConfigUtils.parseLong(TimeLimitToCacheDNSResolutions.getText()));
    model.setMaximunNumberOfRetriesToResolveAnAddress(ConfigUtils.parseLong(MaximunNumberOfRetriesToResolveAnAddress.getText()));
    model.setBackoffTimeForUnresolvedName(ConfigUtils.parseLong(BackoffTimeForUnresolvedName.getText()));
    model.setDNSRequestTimeout(ConfigUtils.parseLong(DNSRequestTimeout.getText()));

    model.setURISIPResolutionTimeout(ConfigUtils.parseLong(URISIPResolutionTimeout.getText()));
    model.setRegistrationExpireTime(ConfigUtils.parseLong(RegistrationExpireTime.getText()));
    model.setPublicRegistrationExpireTime(ConfigUtils.parseLong(PublicRegistrationExpireTime.getText()));
    model.setProxyLinkExpireTime(ConfigUtils.parseLong(ProxyLinkExpireTime.getText()));

    // Example: a spinner at 32767 casts to the short 32767, the largest short; the range set in
    // the constructor keeps every selection within short.
    model.setInterDigitTimerDelayInSeconds((short)InterDigitTimerDelayInSeconds.getSelection());
    model.setFakeAlertingTimerDelayInSeconds((short)FakeAlertingTimerDelayInSeconds.getSelection());
    model.setWaitForAlertTimerDelayInSeconds((short)WaitForAlertTimerDelayInSeconds.getSelection());
    model.setWaitForConnectTimerDelayInSeconds((short)WaitForConnectTimerDelayInSeconds.getSelection());
    model.setWaitForReleaseTimerDelayInSeconds((short)WaitForReleaseTimerDelayInSeconds.getSelection());
    model.setWaitForReleaseCompleteTimerDelayInSeconds((short) WaitForReleaseCompleteTimerDelayInSeconds.getSelection());
    model.setDisconnectToneDurationInSeconds((short) DisconnectToneDurationInSeconds.getSelection());

  }

  /**
   * Reads the timeout options without creating anything, so opening the editor alone leaves the
   * configuration unchanged. If telephony, VoIP or the options object is null, the widgets keep
   * their initial values.
   */
  private void fillGui() {

    if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
      return; // nothing to fill
    }
    VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
    if (voIP == null) {
      return; // nothing to fill
    }
    SIPTimeoutOptionsType model = voIP.getSIPTimeoutOptions();
    if (model == null) {
      return; // nothing to fill
    }

    // Values go to GuiUtils.setText exactly as the model getters return them, so GuiUtils decides
    // how null or numeric values become text.
    GuiUtils.setText(CallSetupTimeout, model.getCallSetupTimeout());
    GuiUtils.setText(RepeatIntervalMSec, model.getRepeatIntervalMSec());
    GuiUtils.setText(MaximalNumberOfRepeats, model.getMaximalNumberOfRepeats());
    GuiUtils.setText(PingTime, model.getPingTime());
    GuiUtils.setText(DisconnectWait, model.getDisconnectWait());
    GuiUtils.setText(ExpireTimeForActiveCalls, model.getExpireTimeForActiveCalls());


    GuiUtils.setText(SystemSessionTimeout, model.getSystemSessionTimeout());
    GuiUtils.setText(TimeLimitToCacheDNSResolutions, model.getTimeLimitToCacheDNSResolutions());
    GuiUtils.setText(MaximunNumberOfRetriesToResolveAnAddress, model.getMaximunNumberOfRetriesToResolveAnAddress());
    GuiUtils.setText(BackoffTimeForUnresolvedName, model.getBackoffTimeForUnresolvedName());
    GuiUtils.setText(DNSRequestTimeout, model.getDNSRequestTimeout());

    GuiUtils.setText(URISIPResolutionTimeout, model.getURISIPResolutionTimeout());
    GuiUtils.setText(RegistrationExpireTime, model.getRegistrationExpireTime());
    GuiUtils.setText(PublicRegistrationExpireTime, model.getPublicRegistrationExpireTime());
    GuiUtils.setText(ProxyLinkExpireTime, model.getProxyLinkExpireTime());

    // Each model value is passed to GuiUtils.setSpinner, and the spinner's own range stays 0 to
    // 32767 as set in the constructor.
    GuiUtils.setSpinner(InterDigitTimerDelayInSeconds, model.getInterDigitTimerDelayInSeconds());
    GuiUtils.setSpinner(FakeAlertingTimerDelayInSeconds, model.getFakeAlertingTimerDelayInSeconds());
    GuiUtils.setSpinner(WaitForAlertTimerDelayInSeconds, model.getWaitForAlertTimerDelayInSeconds());
    GuiUtils.setSpinner(WaitForConnectTimerDelayInSeconds, model.getWaitForConnectTimerDelayInSeconds());
    GuiUtils.setSpinner(WaitForReleaseTimerDelayInSeconds, model.getWaitForReleaseTimerDelayInSeconds());
    GuiUtils.setSpinner(WaitForReleaseCompleteTimerDelayInSeconds, model.getWaitForReleaseCompleteTimerDelayInSeconds());
    GuiUtils.setSpinner(DisconnectToneDurationInSeconds, model.getDisconnectToneDurationInSeconds());
  }

}
