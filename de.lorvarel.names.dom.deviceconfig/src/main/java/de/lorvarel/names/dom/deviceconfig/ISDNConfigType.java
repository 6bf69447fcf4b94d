package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNConfigType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ISDNConfigType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PTP"/>
 *     &lt;enumeration value="PTM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ISDNConfigType")
@XmlEnum
public enum ISDNConfigType {

    PTP,
    PTM;

    public String value() {
        return name();
    }

    /**
     * The XML text equals the constant name. The lookup is case-sensitive: "ptp" throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static ISDNConfigType fromValue(String v) {
        return valueOf(v);
    }

}
