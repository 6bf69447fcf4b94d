/*
 * Enumerates the only charge-rate duration literal, Forever. fromValue("Forever") returns FOREVER,
 * and any other string, including "forever" or null, throws IllegalArgumentException.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ChargeRateDurationEnumType")
@XmlEnum
public enum ChargeRateDurationEnumType {

    @XmlEnumValue("Forever")
    FOREVER("Forever");
    private final String value;

    ChargeRateDurationEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ChargeRateDurationEnumType fromValue(String v) {
        for (ChargeRateDurationEnumType c : ChargeRateDurationEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
