package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DHCPv6Type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DHCPv6Type">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SLAACOnly"/>
 *     &lt;enumeration value="Loop"/>
 *     &lt;enumeration value="FallbackToDefaultIP"/>
 *     &lt;enumeration value="FallbackToLastConfiguredIP"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DHCPv6Type")
@XmlEnum
public enum DHCPv6Type {

    /**
     * Only the XmlEnumValue text is read from and written to XML. The Java constant name is never
     * used there, so renaming a constant is harmless, but changing the string breaks existing
     * documents.
     */
    @XmlEnumValue("SLAACOnly")
    SLAAC_ONLY("SLAACOnly"),

    @XmlEnumValue("Loop")
    LOOP("Loop"),

    @XmlEnumValue("FallbackToDefaultIP")
    FALLBACK_TO_DEFAULT_IP("FallbackToDefaultIP"),

    @XmlEnumValue("FallbackToLastConfiguredIP")
    FALLBACK_TO_LAST_CONFIGURED_IP("FallbackToLastConfiguredIP");
    private final String value;

    DHCPv6Type(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text. "Loop" returns LOOP, while "loop" or null
     * throws IllegalArgumentException with the input as its message.
     */
    public static DHCPv6Type fromValue(String v) {
        for (DHCPv6Type c: DHCPv6Type.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
