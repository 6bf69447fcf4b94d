package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for status.
 * 
 * The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="status">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ONLINE"/>
 *     &lt;enumeration value="OFFLINE"/>
 *     &lt;enumeration value="WORKING"/>
 *     &lt;enumeration value="LOCKED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "status")
@XmlEnum
public enum Status {

    /**
     * Constant names are the XML values. Renaming a constant changes what is sent and accepted on
     * the wire.
     */
    ONLINE,
    OFFLINE,
    WORKING,
    LOCKED;

    /**
     * The XML value is the constant name itself, with no separate mapping.
     */
    public String value() {
        return name();
    }

    public static Status fromValue(String v) {
        // Matching is case-sensitive. An unknown value throws IllegalArgumentException and null
        // throws NullPointerException.
        return valueOf(v);
    }

}
