package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SRTPModeType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SRTPModeType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Do not use"/&gt;
 *     &lt;enumeration value="Try to use"/&gt;
 *     &lt;enumeration value="Must use"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "SRTPModeType")
@XmlEnum
public enum SRTPModeType {


    /**
     *
     *         				Do not use SRTP for the media data
     *
     */
    @XmlEnumValue("Do not use")
    DO_NOT_USE("Do not use"),

    /**
     *
     *         				Try to use SRTP for the media data
     *
     */
    @XmlEnumValue("Try to use")
    TRY_TO_USE("Try to use"),

    /**
     *
     *         				Use only SRTP for the media data
     *
     */
    @XmlEnumValue("Must use")
    MUST_USE("Must use");
    /**
     * The text written to and read from XML for each constant. It differs from the constant name,
     * so use value() rather than name() when producing XML.
     */
    private final String value;

    SRTPModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Finds the constant whose schema text matches exactly, case included. "Must use" gives
     * MUST_USE, while "must use", "Must  use" or null throws IllegalArgumentException with the
     * input as its message.
     */
    public static SRTPModeType fromValue(String v) {
        for (SRTPModeType c: SRTPModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
