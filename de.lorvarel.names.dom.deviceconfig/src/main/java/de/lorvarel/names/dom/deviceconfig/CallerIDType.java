/*
 * Maps the caller-ID setting between its XML literals and Java constants. value() gives the
 * literal to write, and fromValue turns a read literal back into a constant.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CallerIDType")
@XmlEnum
public enum CallerIDType {

    @XmlEnumValue("Off")
    OFF("Off"),
    @XmlEnumValue("Telcordia")
    TELCORDIA("Telcordia"),
    ETSI("ETSI");
    private final String value;

    CallerIDType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    public static CallerIDType fromValue(String v) {
        for (CallerIDType c : CallerIDType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // An unmatched or null argument ends here, and its text becomes the exception message.
        throw new IllegalArgumentException(v);
    }

}
