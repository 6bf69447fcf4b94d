package de.lorvarel.device.alarms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SystemModeType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="SystemModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Default"/>
 *     &lt;enumeration value="Normal"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 *
 */
@XmlType(name = "SystemModeType")
@XmlEnum
public enum SystemModeType {

    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("Normal")
    NORMAL("Normal");

    /**
     * This is the XML text. NORMAL shares the text Normal with AlarmStateType.NORMAL, but the two
     * enums are separate types.
     */
    private final String value;

    SystemModeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text; anything else, including null, throws
     * IllegalArgumentException.
     */
    public static SystemModeType fromValue(String v) {
        for (SystemModeType c : SystemModeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
