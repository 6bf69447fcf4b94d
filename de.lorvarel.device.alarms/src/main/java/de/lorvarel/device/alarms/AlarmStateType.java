package de.lorvarel.device.alarms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AlarmStateType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="AlarmStateType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Alarm"/>
 *     &lt;enumeration value="Normal"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 *
 */
@XmlType(name = "AlarmStateType")
@XmlEnum
public enum AlarmStateType {

    @XmlEnumValue("Alarm")
    ALARM("Alarm"),
    @XmlEnumValue("Normal")
    NORMAL("Normal");

    /**
     * This is the XML text. NORMAL shares the text Normal with SystemModeType.NORMAL, but the two
     * enums are separate types and cannot be used in place of each other.
     */
    private final String value;

    AlarmStateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text; anything else, including null, throws
     * IllegalArgumentException.
     */
    public static AlarmStateType fromValue(String v) {
        for (AlarmStateType c : AlarmStateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
