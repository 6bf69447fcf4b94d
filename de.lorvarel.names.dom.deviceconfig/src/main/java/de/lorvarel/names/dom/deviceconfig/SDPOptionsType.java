/*
 * Collects four independent optional Flag settings for SDP handling, each bound to one XML element
 * and written in propOrder sequence; no field depends on another.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the Java field names, not the XML element names, so renaming a field means
 * updating this list too, or JAXB rejects the mapping when building its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SDPOptionsType", propOrder = {
    "negotiateTelephoneEvents32To35ANSAndANSAM",
    "doNotDetectDTMFPayloadTypeChange",
    "doNotRepeatSDPAfterEarlyMedia",
    "doNotDetectObsoleteVoiceCodecs"
})
public class SDPOptionsType implements Serializable {
	
    // Each field here is null when its element is absent, so readers must tell a missing setting
    // apart from an explicit Flag value.
    @XmlElement(name = "NegotiateTelephoneEvents32To35ANSAndANSAM")
    protected Flag negotiateTelephoneEvents32To35ANSAndANSAM;
    @XmlElement(name = "DoNotDetectDTMFPayloadTypeChange")
    protected Flag doNotDetectDTMFPayloadTypeChange;
    @XmlElement(name = "DoNotRepeatSDPAfterEarlyMedia")
    protected Flag doNotRepeatSDPAfterEarlyMedia;
    @XmlElement(name = "DoNotDetectObsoleteVoiceCodecs")
    protected Flag doNotDetectObsoleteVoiceCodecs;

    // The getters and setters are plain field access with no defaults; passing null to a setter
    // leaves that element out of the marshalled output.
    public Flag getNegotiateTelephoneEvents32To35ANSAndANSAM() {
        return negotiateTelephoneEvents32To35ANSAndANSAM;
    }

    // The XML name comes from the XmlElement annotation, so renaming the Java field does not
    // change the element written, as long as propOrder is updated to match.
    public void setNegotiateTelephoneEvents32To35ANSAndANSAM(Flag value) {
        this.negotiateTelephoneEvents32To35ANSAndANSAM = value;
    }

    public Flag getDoNotDetectDTMFPayloadTypeChange() {
        return doNotDetectDTMFPayloadTypeChange;
    }

    public void setDoNotDetectDTMFPayloadTypeChange(Flag value) {
        this.doNotDetectDTMFPayloadTypeChange = value;
    }

    public Flag getDoNotRepeatSDPAfterEarlyMedia() {
        return doNotRepeatSDPAfterEarlyMedia;
    }

    public void setDoNotRepeatSDPAfterEarlyMedia(Flag value) {
        this.doNotRepeatSDPAfterEarlyMedia = value;
    }

    public Flag getDoNotDetectObsoleteVoiceCodecs() {
        return doNotDetectObsoleteVoiceCodecs;
    }

    public void setDoNotDetectObsoleteVoiceCodecs(Flag value) {
        this.doNotDetectObsoleteVoiceCodecs = value;
    }

}
