/*
 * Maps the codec clock XML literals to constants, using value() for output and fromValue for
 * input.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CodecClockType")
@XmlEnum
public enum CodecClockType {

    /**
     * UNUSED is one of the five ordinary literals and gets no special handling in fromValue.
     */
    @XmlEnumValue("Unused")
    UNUSED("Unused"),
    @XmlEnumValue("n8000")
    N_8000("n8000"),
    @XmlEnumValue("n16000")
    N_16000("n16000"),
    @XmlEnumValue("n32000")
    N_32000("n32000"),
    @XmlEnumValue("n48000")
    N_48000("n48000");
    private final String value;

    CodecClockType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact: "n8000" returns N_8000, while "8000" or "N8000" throws
     * IllegalArgumentException.
     */
    public static CodecClockType fromValue(String v) {
        for (CodecClockType c : CodecClockType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
