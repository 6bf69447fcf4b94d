/*
 * Binds the XML precedence level names, some of which contain spaces such as "Flash Override", to
 * constants. value() and fromValue convert between the two forms.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MaxMLPPPrecedenceLevelType.
 */
@XmlType(name = "MaxMLPPPrecedenceLevelType")
@XmlEnum
public enum MaxMLPPPrecedenceLevelType {

    @XmlEnumValue("Flash Override")
    FLASH_OVERRIDE("Flash Override"),
    @XmlEnumValue("Flash")
    FLASH("Flash"),
    @XmlEnumValue("Immediate")
    IMMEDIATE("Immediate"),
    @XmlEnumValue("Priority")
    PRIORITY("Priority"),
    @XmlEnumValue("Routine")
    ROUTINE("Routine");
    private final String value;

    MaxMLPPPrecedenceLevelType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against the stored strings, not the constant names, so "Flash Override" yields
     * FLASH_OVERRIDE, while "FLASH_OVERRIDE" raises IllegalArgumentException.
     */
    public static MaxMLPPPrecedenceLevelType fromValue(String v) {
        for (MaxMLPPPrecedenceLevelType c : MaxMLPPPrecedenceLevelType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
