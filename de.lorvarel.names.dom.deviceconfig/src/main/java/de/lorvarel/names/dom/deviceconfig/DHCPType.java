/*
 * Maps the DHCP behaviour literals to constants, with value() producing the XML text and fromValue
 * parsing it.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DHCPType")
@XmlEnum
public enum DHCPType {

    @XmlEnumValue("Loop")
    LOOP("Loop"),
    @XmlEnumValue("FallbackToDefaultIP")
    FALLBACK_TO_DEFAULT_IP("FallbackToDefaultIP"),
    @XmlEnumValue("FallbackToLastConfiguredIP")
    FALLBACK_TO_LAST_CONFIGURED_IP("FallbackToLastConfiguredIP");
    private final String value;

    DHCPType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * For example, "FallbackToDefaultIP" returns FALLBACK_TO_DEFAULT_IP, while the constant name
     * "FALLBACK_TO_DEFAULT_IP" or a null argument throws IllegalArgumentException.
     */
    public static DHCPType fromValue(String v) {
        for (DHCPType c : DHCPType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
