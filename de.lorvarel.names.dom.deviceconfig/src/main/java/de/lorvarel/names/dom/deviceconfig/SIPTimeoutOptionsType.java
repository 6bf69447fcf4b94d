package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SIPTimeoutOptionsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIPTimeoutOptionsType", propOrder = {
    "callSetupTimeout",
    "repeatIntervalMSec",
    "maximalNumberOfRepeats",
    "pingTime",
    "disconnectWait",
    "expireTimeForActiveCalls",
    "systemSessionTimeout",
    "timeLimitToCacheDNSResolutions",
    "maximunNumberOfRetriesToResolveAnAddress",
    "backoffTimeForUnresolvedName",
    "dnsRequestTimeout",
    "urisipResolutionTimeout",
    "registrationExpireTime",
    "publicRegistrationExpireTime",
    "proxyLinkExpireTime",
    "interDigitTimerDelayInSeconds",
    "fakeAlertingTimerDelayInSeconds",
    "waitForAlertTimerDelayInSeconds",
    "waitForConnectTimerDelayInSeconds",
    "waitForReleaseTimerDelayInSeconds",
    "waitForReleaseCompleteTimerDelayInSeconds",
    "disconnectToneDurationInSeconds"
})
public class SIPTimeoutOptionsType
    implements Serializable {

    // The schema type unsignedInt spans 0 to 4294967295, past int's maximum of 2147483647, so Long
    // holds these values. The setters do not check the range. A negative value, or one above
    // 4294967295, is written as given and falls outside the schema type.
    @XmlElement(name = "CallSetupTimeout")
    @XmlSchemaType(name = "unsignedInt")
    protected Long callSetupTimeout;
    @XmlElement(name = "RepeatIntervalMSec")
    @XmlSchemaType(name = "unsignedInt")
    protected Long repeatIntervalMSec;
    @XmlElement(name = "MaximalNumberOfRepeats")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maximalNumberOfRepeats;
    @XmlElement(name = "PingTime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long pingTime;
    @XmlElement(name = "DisconnectWait")
    @XmlSchemaType(name = "unsignedInt")
    protected Long disconnectWait;
    @XmlElement(name = "ExpireTimeForActiveCalls")
    @XmlSchemaType(name = "unsignedInt")
    protected Long expireTimeForActiveCalls;
    @XmlElement(name = "SystemSessionTimeout")
    @XmlSchemaType(name = "unsignedInt")
    protected Long systemSessionTimeout;
    @XmlElement(name = "TimeLimitToCacheDNSResolutions")
    @XmlSchemaType(name = "unsignedInt")
    protected Long timeLimitToCacheDNSResolutions;
    @XmlElement(name = "MaximunNumberOfRetriesToResolveAnAddress")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maximunNumberOfRetriesToResolveAnAddress;
    @XmlElement(name = "BackoffTimeForUnresolvedName")
    @XmlSchemaType(name = "unsignedInt")
    protected Long backoffTimeForUnresolvedName;
    @XmlElement(name = "DNSRequestTimeout")
    @XmlSchemaType(name = "unsignedInt")
    protected Long dnsRequestTimeout;
    @XmlElement(name = "URISIPResolutionTimeout")
    @XmlSchemaType(name = "unsignedInt")
    protected Long urisipResolutionTimeout;
    @XmlElement(name = "RegistrationExpireTime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long registrationExpireTime;
    @XmlElement(name = "PublicRegistrationExpireTime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long publicRegistrationExpireTime;
    @XmlElement(name = "ProxyLinkExpireTime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long proxyLinkExpireTime;
    // The schema type unsignedByte spans 0 to 255, past Java byte's maximum of 127, so Short holds
    // these values. For example, 200 fits in a Short but would wrap to 200 - 256 = -56 in a byte.
    // The setters accept any Short, including values outside 0 to 255.
    @XmlElement(name = "InterDigitTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short interDigitTimerDelayInSeconds;
    @XmlElement(name = "FakeAlertingTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short fakeAlertingTimerDelayInSeconds;
    @XmlElement(name = "WaitForAlertTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short waitForAlertTimerDelayInSeconds;
    @XmlElement(name = "WaitForConnectTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short waitForConnectTimerDelayInSeconds;
    @XmlElement(name = "WaitForReleaseTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short waitForReleaseTimerDelayInSeconds;
    @XmlElement(name = "WaitForReleaseCompleteTimerDelayInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short waitForReleaseCompleteTimerDelayInSeconds;
    @XmlElement(name = "DisconnectToneDurationInSeconds")
    @XmlSchemaType(name = "unsignedByte")
    protected Short disconnectToneDurationInSeconds;

    /**
     * Gets the value of the callSetupTimeout property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getCallSetupTimeout() {
        // Returns null when CallSetupTimeout was absent. Callers must check before unboxing to a
        // long.
        return callSetupTimeout;
    }

    /**
     * Sets the value of the callSetupTimeout property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setCallSetupTimeout(Long value) {
        this.callSetupTimeout = value;
    }

    /**
     * Gets the value of the repeatIntervalMSec property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getRepeatIntervalMSec() {
        return repeatIntervalMSec;
    }

    /**
     * Sets the value of the repeatIntervalMSec property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setRepeatIntervalMSec(Long value) {
        this.repeatIntervalMSec = value;
    }

    /**
     * Gets the value of the maximalNumberOfRepeats property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getMaximalNumberOfRepeats() {
        return maximalNumberOfRepeats;
    }

    /**
     * Sets the value of the maximalNumberOfRepeats property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setMaximalNumberOfRepeats(Long value) {
        this.maximalNumberOfRepeats = value;
    }

    /**
     * Gets the value of the pingTime property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getPingTime() {
        return pingTime;
    }

    /**
     * Sets the value of the pingTime property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setPingTime(Long value) {
        this.pingTime = value;
    }

    /**
     * Gets the value of the disconnectWait property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDisconnectWait() {
        return disconnectWait;
    }

    /**
     * Sets the value of the disconnectWait property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDisconnectWait(Long value) {
        this.disconnectWait = value;
    }

    /**
     * Gets the value of the expireTimeForActiveCalls property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getExpireTimeForActiveCalls() {
        return expireTimeForActiveCalls;
    }

    /**
     * Sets the value of the expireTimeForActiveCalls property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setExpireTimeForActiveCalls(Long value) {
        this.expireTimeForActiveCalls = value;
    }

    /**
     * Gets the value of the systemSessionTimeout property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getSystemSessionTimeout() {
        return systemSessionTimeout;
    }

    /**
     * Sets the value of the systemSessionTimeout property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setSystemSessionTimeout(Long value) {
        this.systemSessionTimeout = value;
    }

    /**
     * Gets the value of the timeLimitToCacheDNSResolutions property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getTimeLimitToCacheDNSResolutions() {
        return timeLimitToCacheDNSResolutions;
    }

    /**
     * Sets the value of the timeLimitToCacheDNSResolutions property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setTimeLimitToCacheDNSResolutions(Long value) {
        this.timeLimitToCacheDNSResolutions = value;
    }

    /**
     * Gets the value of the maximunNumberOfRetriesToResolveAnAddress property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getMaximunNumberOfRetriesToResolveAnAddress() {
        return maximunNumberOfRetriesToResolveAnAddress;
    }

    /**
     * Sets the value of the maximunNumberOfRetriesToResolveAnAddress property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setMaximunNumberOfRetriesToResolveAnAddress(Long value) {
        this.maximunNumberOfRetriesToResolveAnAddress = value;
    }

    /**
     * Gets the value of the backoffTimeForUnresolvedName property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getBackoffTimeForUnresolvedName() {
        return backoffTimeForUnresolvedName;
    }

    /**
     * Sets the value of the backoffTimeForUnresolvedName property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setBackoffTimeForUnresolvedName(Long value) {
        this.backoffTimeForUnresolvedName = value;
    }

    /**
     * Gets the value of the dnsRequestTimeout property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getDNSRequestTimeout() {
        return dnsRequestTimeout;
    }

    /**
     * Sets the value of the dnsRequestTimeout property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setDNSRequestTimeout(Long value) {
        this.dnsRequestTimeout = value;
    }

    /**
     * Gets the value of the urisipResolutionTimeout property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getURISIPResolutionTimeout() {
        return urisipResolutionTimeout;
    }

    /**
     * Sets the value of the urisipResolutionTimeout property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setURISIPResolutionTimeout(Long value) {
        this.urisipResolutionTimeout = value;
    }

    /**
     * Gets the value of the registrationExpireTime property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getRegistrationExpireTime() {
        return registrationExpireTime;
    }

    /**
     * Sets the value of the registrationExpireTime property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setRegistrationExpireTime(Long value) {
        this.registrationExpireTime = value;
    }

    /**
     * Gets the value of the publicRegistrationExpireTime property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getPublicRegistrationExpireTime() {
        return publicRegistrationExpireTime;
    }

    /**
     * Sets the value of the publicRegistrationExpireTime property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setPublicRegistrationExpireTime(Long value) {
        this.publicRegistrationExpireTime = value;
    }

    /**
     * Gets the value of the proxyLinkExpireTime property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getProxyLinkExpireTime() {
        return proxyLinkExpireTime;
    }

    /**
     * Sets the value of the proxyLinkExpireTime property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setProxyLinkExpireTime(Long value) {
        this.proxyLinkExpireTime = value;
    }

    /**
     * Gets the value of the interDigitTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getInterDigitTimerDelayInSeconds() {
        // Returns null when the element was absent. A caller computing a delay from it must handle
        // null before unboxing.
        return interDigitTimerDelayInSeconds;
    }

    /**
     * Sets the value of the interDigitTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setInterDigitTimerDelayInSeconds(Short value) {
        this.interDigitTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the fakeAlertingTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getFakeAlertingTimerDelayInSeconds() {
        return fakeAlertingTimerDelayInSeconds;
    }

    /**
     * Sets the value of the fakeAlertingTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setFakeAlertingTimerDelayInSeconds(Short value) {
        this.fakeAlertingTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the waitForAlertTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getWaitForAlertTimerDelayInSeconds() {
        return waitForAlertTimerDelayInSeconds;
    }

    /**
     * Sets the value of the waitForAlertTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setWaitForAlertTimerDelayInSeconds(Short value) {
        this.waitForAlertTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the waitForConnectTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getWaitForConnectTimerDelayInSeconds() {
        return waitForConnectTimerDelayInSeconds;
    }

    /**
     * Sets the value of the waitForConnectTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setWaitForConnectTimerDelayInSeconds(Short value) {
        this.waitForConnectTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the waitForReleaseTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getWaitForReleaseTimerDelayInSeconds() {
        return waitForReleaseTimerDelayInSeconds;
    }

    /**
     * Sets the value of the waitForReleaseTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setWaitForReleaseTimerDelayInSeconds(Short value) {
        this.waitForReleaseTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the waitForReleaseCompleteTimerDelayInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getWaitForReleaseCompleteTimerDelayInSeconds() {
        return waitForReleaseCompleteTimerDelayInSeconds;
    }

    /**
     * Sets the value of the waitForReleaseCompleteTimerDelayInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setWaitForReleaseCompleteTimerDelayInSeconds(Short value) {
        this.waitForReleaseCompleteTimerDelayInSeconds = value;
    }

    /**
     * Gets the value of the disconnectToneDurationInSeconds property.
     *
     * @return
     *     possible object is
     *     {@link Short }
     *
     */
    public Short getDisconnectToneDurationInSeconds() {
        return disconnectToneDurationInSeconds;
    }

    /**
     * Sets the value of the disconnectToneDurationInSeconds property.
     *
     * @param value
     *     allowed object is
     *     {@link Short }
     *
     */
    public void setDisconnectToneDurationInSeconds(Short value) {
        this.disconnectToneDurationInSeconds = value;
    }

}
