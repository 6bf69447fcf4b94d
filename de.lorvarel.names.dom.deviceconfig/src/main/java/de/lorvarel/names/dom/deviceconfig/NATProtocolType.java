/*
 * Binds the NAT mapping protocol attribute to UDP or TCP, using the constant names as XML values.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NATProtocolType.
 */
@XmlType(name = "NATProtocolType")
@XmlEnum
public enum NATProtocolType {

    UDP,
    TCP;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive, so "udp" raises IllegalArgumentException.
     */
    public static NATProtocolType fromValue(String v) {
        return valueOf(v);
    }

}
