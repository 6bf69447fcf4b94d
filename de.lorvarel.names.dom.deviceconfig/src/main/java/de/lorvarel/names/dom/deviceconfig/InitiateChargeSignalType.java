package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InitiateChargeSignalType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="InitiateChargeSignalType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="Take over from trunk line"/>
 *     &lt;enumeration value="Generate from ALCR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "InitiateChargeSignalType")
@XmlEnum
public enum InitiateChargeSignalType {

    @XmlEnumValue("None")
    NONE("None"),
    /**
     * The XML text contains spaces, so it differs from the constant names. Convert through value()
     * and fromValue(), not name() and valueOf().
     */
    @XmlEnumValue("Take over from trunk line")
    TAKE_OVER_FROM_TRUNK_LINE("Take over from trunk line"),
    @XmlEnumValue("Generate from ALCR")
    GENERATE_FROM_ALCR("Generate from ALCR");
    private final String value;

    InitiateChargeSignalType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text. Null or unknown text throws
     * IllegalArgumentException with that text as the message.
     */
    public static InitiateChargeSignalType fromValue(String v) {
        for (InitiateChargeSignalType c: InitiateChargeSignalType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
