package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TypeOfCallType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="TypeOfCallType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Round-Robin"/>
 *     &lt;enumeration value="Sequential"/>
 *     &lt;enumeration value="Parallel"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "TypeOfCallType")
@XmlEnum
public enum TypeOfCallType {

    /**
     * The XML values differ from the constant names (Round-Robin vs ROUND_ROBIN). Convert with
     * value() and fromValue, not name() and valueOf.
     */
    @XmlEnumValue("Round-Robin")
    ROUND_ROBIN("Round-Robin"),
    @XmlEnumValue("Sequential")
    SEQUENTIAL("Sequential"),
    @XmlEnumValue("Parallel")
    PARALLEL("Parallel");
    private final String value;

    TypeOfCallType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive. Null or unknown text throws IllegalArgumentException.
     */
    public static TypeOfCallType fromValue(String v) {
        for (TypeOfCallType c: TypeOfCallType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
