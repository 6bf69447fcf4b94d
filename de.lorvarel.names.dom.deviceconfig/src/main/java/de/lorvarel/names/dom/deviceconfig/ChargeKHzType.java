/*
 * Maps the two charge-frequency XML literals to constants, with value() and fromValue converting
 * in each direction.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ChargeKHzType")
@XmlEnum
public enum ChargeKHzType {

    /**
     * The Java name N_12_K_HZ differs from the literal "n12kHz", so the annotation and the stored
     * value must both carry the exact literal.
     */
    @XmlEnumValue("n12kHz")
    N_12_K_HZ("n12kHz"),
    @XmlEnumValue("n16kHz")
    N_16_K_HZ("n16kHz");
    private final String value;

    ChargeKHzType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    public static ChargeKHzType fromValue(String v) {
        for (ChargeKHzType c : ChargeKHzType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
