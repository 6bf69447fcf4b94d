package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DeviceTypeType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DeviceTypeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Phone"/>
 *     &lt;enumeration value="Facsimile"/>
 *     &lt;enumeration value="Modem"/>
 *     &lt;enumeration value="Combi-Device"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DeviceTypeType")
@XmlEnum
public enum DeviceTypeType {


    /**
     * device type phone device
     * 
     */
    @XmlEnumValue("Phone")
    PHONE("Phone"),

    /**
     * device type facsimile device
     * 
     */
    @XmlEnumValue("Facsimile")
    FACSIMILE("Facsimile"),

    /**
     * device type modem device
     * 
     */
    @XmlEnumValue("Modem")
    MODEM("Modem"),

    /**
     * device type combi device
     * 
     */
    @XmlEnumValue("Combi-Device")
    COMBI_DEVICE("Combi-Device");
    /**
     * Holds the XML text. It differs from the constant name, for example "Combi-Device" for
     * COMBI_DEVICE.
     */
    private final String value;

    DeviceTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match. "Combi-Device" returns COMBI_DEVICE, while "combi-device",
     * "COMBI_DEVICE" or null throw IllegalArgumentException.
     */
    public static DeviceTypeType fromValue(String v) {
        for (DeviceTypeType c: DeviceTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
