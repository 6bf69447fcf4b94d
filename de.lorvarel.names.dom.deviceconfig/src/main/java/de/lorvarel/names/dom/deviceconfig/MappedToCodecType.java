/*
 * Maps the codec strings used in the XML configuration to Java constants and back. value() returns
 * the stored string, and fromValue scans every constant for an exact match.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MappedToCodecType.
 */
@XmlType(name = "MappedToCodecType")
@XmlEnum
public enum MappedToCodecType {

    @XmlEnumValue("G711_aLaw")
    G_711_A_LAW("G711_aLaw"),
    @XmlEnumValue("G711_uLaw")
    G_711_U_LAW("G711_uLaw"),
    @XmlEnumValue("G729_AB")
    G_729_AB("G729_AB"),
    @XmlEnumValue("G726_16")
    G_726_16("G726_16"),
    @XmlEnumValue("G726_24")
    G_726_24("G726_24"),
    @XmlEnumValue("G726_32")
    G_726_32("G726_32"),
    @XmlEnumValue("G726_40")
    G_726_40("G726_40"),
    @XmlEnumValue("iLBC")
    I_LBC("iLBC"),
    @XmlEnumValue("G722_1_24")
    G_722_1_24("G722_1_24"),
    @XmlEnumValue("G722_1_32")
    G_722_1_32("G722_1_32"),
    @XmlEnumValue("G722_64")
    G_722_64("G722_64"),
    /**
     * This constant has no XmlEnumValue annotation, so JAXB uses its name, which equals the stored
     * string.
     */
    DTMF("DTMF");
    private final String value;

    MappedToCodecType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is case-sensitive. An unknown string such as "g711_alaw", or null, falls through
     * the loop and raises IllegalArgumentException.
     */
    public static MappedToCodecType fromValue(String v) {
        for (MappedToCodecType c : MappedToCodecType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
