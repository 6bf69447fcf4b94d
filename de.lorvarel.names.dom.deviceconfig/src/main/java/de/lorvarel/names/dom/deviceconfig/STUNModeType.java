package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for STUNModeType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="STUNModeType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="client"/&gt;
 *     &lt;enumeration value="server"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "STUNModeType")
@XmlEnum
public enum STUNModeType {


    /**
     *
     *         				Client mode
     *
     */
    @XmlEnumValue("client")
    CLIENT("client"),

    /**
     *
     *         				Server mode
     *
     */
    @XmlEnumValue("server")
    SERVER("server");
    /**
     * The XML text for each constant. value() and fromValue() are inverses for the two listed
     * constants.
     */
    private final String value;

    STUNModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is exact and case-sensitive. "client" gives CLIENT, while "Client", "CLIENT" or null
     * throws IllegalArgumentException.
     */
    public static STUNModeType fromValue(String v) {
        for (STUNModeType c: STUNModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
