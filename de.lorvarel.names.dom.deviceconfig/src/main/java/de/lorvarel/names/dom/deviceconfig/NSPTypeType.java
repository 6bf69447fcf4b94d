/*
 * Binds the three NSPTypeType schema strings to constants; value() returns the hyphenated XML text
 * and fromValue maps it back.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NSPTypeType.
 */
@XmlType(name = "NSPTypeType")
@XmlEnum
public enum NSPTypeType {

    @XmlEnumValue("Landline")
    LANDLINE("Landline"),
    @XmlEnumValue("Pre-Selection")
    PRE_SELECTION("Pre-Selection"),
    @XmlEnumValue("Call-by-Call")
    CALL_BY_CALL("Call-by-Call");
    private final String value;

    NSPTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match must be exact, so "Call-By-Call", "CALL_BY_CALL" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static NSPTypeType fromValue(String v) {
        for (NSPTypeType c : NSPTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
