/*
 * Maps the schema's NPIType strings to enum constants and back: value() gives the exact XML text
 * and fromValue parses it.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NPIType.
 */
@XmlType(name = "NPIType")
@XmlEnum
public enum NPIType {

    @XmlEnumValue("Unknown")
    UNKNOWN("Unknown"),
    /**
     * Without an XmlEnumValue, JAXB uses the constant name, which here equals the stored string.
     */
    ISDN("ISDN"),
    @XmlEnumValue("Data")
    DATA("Data"),
    @XmlEnumValue("Telex")
    TELEX("Telex"),
    @XmlEnumValue("National standard")
    NATIONAL_STANDARD("National standard"),
    @XmlEnumValue("Private")
    PRIVATE("Private"),
    @XmlEnumValue("Reserved")
    RESERVED("Reserved");
    private final String value;

    NPIType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans constants in declaration order using case-sensitive equals, so "private" or null
     * matches nothing and throws IllegalArgumentException.
     */
    public static NPIType fromValue(String v) {
        for (NPIType c : NPIType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
