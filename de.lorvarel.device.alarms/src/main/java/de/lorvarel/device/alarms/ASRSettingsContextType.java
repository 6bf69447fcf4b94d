package de.lorvarel.device.alarms;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ASRSettingsContextType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="ASRSettingsContextType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="System"/>
 *     &lt;enumeration value="ISDNNetwork"/>
 *     &lt;enumeration value="SIPNetwork"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 *
 */
@XmlType(name = "ASRSettingsContextType")
@XmlEnum
public enum ASRSettingsContextType {

    @XmlEnumValue("System")
    SYSTEM("System"),
    @XmlEnumValue("ISDNNetwork")
    ISDN_NETWORK("ISDNNetwork"),
    @XmlEnumValue("SIPNetwork")
    SIP_NETWORK("SIPNetwork");

    /**
     * This is the XML spelling, which differs from the constant name: SYSTEM is written as System
     * and ISDN_NETWORK as ISDNNetwork.
     */
    private final String value;

    ASRSettingsContextType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive XML text. Unknown text, including null, throws
     * IllegalArgumentException instead of returning null.
     */
    public static ASRSettingsContextType fromValue(String v) {
        for (ASRSettingsContextType c : ASRSettingsContextType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
