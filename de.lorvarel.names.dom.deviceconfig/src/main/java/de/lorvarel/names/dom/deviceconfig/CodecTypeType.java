/*
 * Maps the lowercase codec-type literals audio, dtmf, fax and video to uppercase constants.
 * value() and fromValue convert between them.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CodecTypeType")
@XmlEnum
public enum CodecTypeType {

    @XmlEnumValue("audio")
    AUDIO("audio"),
    @XmlEnumValue("dtmf")
    DTMF("dtmf"),
    @XmlEnumValue("fax")
    FAX("fax"),
    @XmlEnumValue("video")
    VIDEO("video");
    private final String value;

    CodecTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Uses case-sensitive equals, so "audio" returns AUDIO, but "Audio" or "AUDIO" throws
     * IllegalArgumentException.
     */
    public static CodecTypeType fromValue(String v) {
        for (CodecTypeType c : CodecTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
