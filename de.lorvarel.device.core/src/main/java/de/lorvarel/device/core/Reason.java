/*
 * Maps the reason XML enumeration onto constants that each keep the exact schema text, which
 * value() returns and fromValue() matches.
 */
package de.lorvarel.device.core;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "reason")
@XmlEnum
public enum Reason {

    @XmlEnumValue("Re-Connect")
    RE_CONNECT("Re-Connect"),
    @XmlEnumValue("FATAL error")
    FATAL_ERROR("FATAL error"),
    @XmlEnumValue("Power-Supply (System)")
    POWER_SUPPLY_SYSTEM("Power-Supply (System)"),
    @XmlEnumValue("Power-Supply (Board)")
    POWER_SUPPLY_BOARD("Power-Supply (Board)"),
    @XmlEnumValue("Software, cold boot")
    SOFTWARE_COLD_BOOT("Software, cold boot"),
    @XmlEnumValue("Software, warm boot")
    SOFTWARE_WARM_BOOT("Software, warm boot"),
    @XmlEnumValue("Reset switch")
    RESET_SWITCH("Reset switch"),
    @XmlEnumValue("Watchdog")
    WATCHDOG("Watchdog"),
    @XmlEnumValue("CPU shutdown")
    CPU_SHUTDOWN("CPU shutdown");
    private final String value;

    Reason(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans constants in declaration order with exact, case-sensitive equality, so "Watchdog"
     * gives WATCHDOG while "watchdog" matches nothing.
     */
    public static Reason fromValue(String v) {
        for (Reason c: Reason.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached when nothing matches, null included, since equals(null) is false for every
        // constant.
        throw new IllegalArgumentException(v);
    }

}
