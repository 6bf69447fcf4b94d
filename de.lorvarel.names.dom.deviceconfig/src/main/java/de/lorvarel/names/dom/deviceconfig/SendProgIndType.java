package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SendProgIndType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SendProgIndType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Call is not EndToEnd-ISDN"/&gt;
 *     &lt;enumeration value="Destination is non ISDN"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 *
 */
@XmlType(name = "SendProgIndType")
@XmlEnum
public enum SendProgIndType {


    /**
     *
     *         				Send progress indicator call is not end-to-end ISDN
     *
     */
    @XmlEnumValue("Call is not EndToEnd-ISDN")
    CALL_IS_NOT_END_TO_END_ISDN("Call is not EndToEnd-ISDN"),

    /**
     *
     *         				Send progress indicator destination is non ISDN
     *
     */
    @XmlEnumValue("Destination is non ISDN")
    DESTINATION_IS_NON_ISDN("Destination is non ISDN");
    /**
     * The XML values are whole phrases with spaces and mixed case. Write them with value(), not
     * name().
     */
    private final String value;

    SendProgIndType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Requires the full phrase exactly, spaces and case included. "Destination is non ISDN" gives
     * DESTINATION_IS_NON_ISDN, and any other text, null included, throws IllegalArgumentException.
     */
    public static SendProgIndType fromValue(String v) {
        for (SendProgIndType c: SendProgIndType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
