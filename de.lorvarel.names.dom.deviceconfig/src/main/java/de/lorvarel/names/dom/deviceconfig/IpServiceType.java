package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IpServiceType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="IpServiceType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UDP"/>
 *     &lt;enumeration value="TCP"/>
 *     &lt;enumeration value="TLS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "IpServiceType")
@XmlEnum
public enum IpServiceType {

    UDP,
    TCP,
    TLS;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive lookup by constant name. "udp" throws IllegalArgumentException and null
     * throws NullPointerException.
     */
    public static IpServiceType fromValue(String v) {
        return valueOf(v);
    }

}
