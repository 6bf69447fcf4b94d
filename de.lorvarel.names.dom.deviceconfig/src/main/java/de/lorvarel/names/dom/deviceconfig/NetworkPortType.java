/*
 * Binds the two NetworkPortType schema strings, System and RTP, to constants, converting both ways
 * through value() and fromValue.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NetworkPortType.
 */
@XmlType(name = "NetworkPortType")
@XmlEnum
public enum NetworkPortType {

    @XmlEnumValue("System")
    SYSTEM("System"),
    /**
     * RTP has no XmlEnumValue, so JAXB uses the constant name, which is identical to its string.
     */
    RTP("RTP");
    private final String value;

    NetworkPortType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static NetworkPortType fromValue(String v) {
        for (NetworkPortType c : NetworkPortType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
