package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DynamicIPMode.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DynamicIPMode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IPv4"/>
 *     &lt;enumeration value="IPv6"/>
 *     &lt;enumeration value="both"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DynamicIPMode")
@XmlEnum
public enum DynamicIPMode {

    /**
     * Only the texts "IPv4", "IPv6" and "both" are read and written. Note that "both" is all lower
     * case, unlike the other two.
     */
    @XmlEnumValue("IPv4")
    I_PV_4("IPv4"),

    @XmlEnumValue("IPv6")
    I_PV_6("IPv6"),
    @XmlEnumValue("both")
    BOTH("both");
    private final String value;

    DynamicIPMode(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. "ipv4", "Both" or null throw IllegalArgumentException.
     */
    public static DynamicIPMode fromValue(String v) {
        for (DynamicIPMode c: DynamicIPMode.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
