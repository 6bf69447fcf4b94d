package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FMTPTypeEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="FMTPTypeEnum">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="mode=20"/>
 *     &lt;enumeration value="mode=30"/>
 *     &lt;enumeration value="bitrate=24000"/>
 *     &lt;enumeration value="bitrate=32000"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "FMTPTypeEnum")
@XmlEnum
public enum FMTPTypeEnum {

    /**
     * The XmlEnumValue text and the constructor argument must stay equal, or value() and
     * fromValue() disagree with what is read and written.
     */
    @XmlEnumValue("mode=20")
    MODE_20("mode=20"),
    @XmlEnumValue("mode=30")
    MODE_30("mode=30"),
    @XmlEnumValue("bitrate=24000")
    BITRATE_24000("bitrate=24000"),
    @XmlEnumValue("bitrate=32000")
    BITRATE_32000("bitrate=32000");

    private final String value;

    FMTPTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the stored text exactly and case-sensitively. An unknown value or null throws
     * IllegalArgumentException rather than returning null.
     */
    public static FMTPTypeEnum fromValue(String v) {
        for (FMTPTypeEnum c: FMTPTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
