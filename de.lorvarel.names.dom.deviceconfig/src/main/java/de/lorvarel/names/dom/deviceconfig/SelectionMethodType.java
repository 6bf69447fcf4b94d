package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SelectionMethodType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SelectionMethodType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Round-Robin"/&gt;
 *     &lt;enumeration value="Sequential"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "SelectionMethodType")
@XmlEnum
public enum SelectionMethodType {


    /**
     *
     *         				Defines round robin
     *
     */
    @XmlEnumValue("Round-Robin")
    ROUND_ROBIN("Round-Robin"),

    /**
     *
     *         				Defines regular sequential queue
     *
     */
    @XmlEnumValue("Sequential")
    SEQUENTIAL("Sequential");
    /**
     * Holds the exact XML spelling, including the hyphen in "Round-Robin", which the constant name
     * ROUND_ROBIN cannot carry.
     */
    private final String value;

    SelectionMethodType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact. "Round-Robin" gives ROUND_ROBIN, while "Round Robin", "round-robin" or
     * null throws IllegalArgumentException.
     */
    public static SelectionMethodType fromValue(String v) {
        for (SelectionMethodType c: SelectionMethodType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
