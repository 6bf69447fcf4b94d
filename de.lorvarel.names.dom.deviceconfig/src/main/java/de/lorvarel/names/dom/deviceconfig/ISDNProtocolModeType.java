package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNProtocolModeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ISDNProtocolModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TE"/>
 *     &lt;enumeration value="NT"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ISDNProtocolModeType")
@XmlEnum
public enum ISDNProtocolModeType {

    TE,
    NT;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive lookup by constant name. Unknown text throws IllegalArgumentException and
     * null throws NullPointerException.
     */
    public static ISDNProtocolModeType fromValue(String v) {
        return valueOf(v);
    }

}
