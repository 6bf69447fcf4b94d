package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeySizeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="KeySizeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="n1024"/>
 *     &lt;enumeration value="n2048"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "KeySizeType")
@XmlEnum
public enum KeySizeType {

    /**
     * The XML text "n1024" differs from the constant name N_1024, so valueOf cannot parse XML
     * values. Use fromValue.
     */
    @XmlEnumValue("n1024")
    N_1024("n1024"),
    @XmlEnumValue("n2048")
    N_2048("n2048");
    private final String value;

    KeySizeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the XML text: "n2048" gives N_2048. "2048", "N_2048" or null throw
     * IllegalArgumentException.
     */
    public static KeySizeType fromValue(String v) {
        for (KeySizeType c: KeySizeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
