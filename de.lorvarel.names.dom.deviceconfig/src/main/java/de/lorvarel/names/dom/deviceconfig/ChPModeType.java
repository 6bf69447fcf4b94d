/*
 * Maps the channel permission mode literals Incoming, Going and Blocked to constants. value() and
 * fromValue convert between a constant and its XML text.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ChPModeType")
@XmlEnum
public enum ChPModeType {

    @XmlEnumValue("Incoming")
    INCOMING("Incoming"),
    @XmlEnumValue("Going")
    GOING("Going"),
    @XmlEnumValue("Blocked")
    BLOCKED("Blocked");
    private final String value;

    ChPModeType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * Scans the constants in declaration order and uses exact, case-sensitive equals. "Going"
     * returns GOING, while "going" matches nothing and throws IllegalArgumentException.
     */
    public static ChPModeType fromValue(String v) {
        for (ChPModeType c : ChPModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
