/*
 * Enum bound to the XML type DeleteActionType, whose two constants map to the exact strings
 * "remove" and "clear".
 */
package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DeleteActionType")
@XmlEnum
public enum DeleteActionType {

    @XmlEnumValue("remove")
    REMOVE("remove"), @XmlEnumValue("clear")
    CLEAR("clear");
    private final String value;

    DeleteActionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "clear" returns CLEAR, while "Clear" or null throws
     * IllegalArgumentException carrying the input.
     */
    public static DeleteActionType fromValue(String v) {
        for (DeleteActionType c: DeleteActionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
