/*
 * Enum bound to XML type editableConfigsEnum, mapping three constants to the strings "Startup",
 * "Running" and "CustomerDefault".
 */
package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "editableConfigsEnum")
@XmlEnum
public enum EditableConfigsEnum {

    @XmlEnumValue("Startup")
    STARTUP("Startup"), @XmlEnumValue("Running")
    RUNNING("Running"), @XmlEnumValue("CustomerDefault")
    CUSTOMER_DEFAULT("CustomerDefault");
    private final String value;

    EditableConfigsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive scan over all constants: "CustomerDefault" gives CUSTOMER_DEFAULT, but
     * "customerdefault" or null throws IllegalArgumentException.
     */
    public static EditableConfigsEnum fromValue(String v) {
        for (EditableConfigsEnum c: EditableConfigsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
