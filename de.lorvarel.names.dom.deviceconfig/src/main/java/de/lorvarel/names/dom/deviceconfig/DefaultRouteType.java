package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DefaultRouteType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DefaultRouteType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TrunkGroup"/>
 *     &lt;enumeration value="Subscriber"/>
 *     &lt;enumeration value="Number"/>
 *     &lt;enumeration value="LineGroup"/>
 *     &lt;enumeration value="ALCR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DefaultRouteType")
@XmlEnum
public enum DefaultRouteType {

    /**
     * DefaultRoute will routed to a TrunkGroup
     * 
     */
    @XmlEnumValue("TrunkGroup")
    TRUNK_GROUP("TrunkGroup"),

    /**
     * DefaultRoute will routed to a Subscriber
     * 
     */
    @XmlEnumValue("Subscriber")
    SUBSCRIBER("Subscriber"),

    /**
     * DefaultRoute will routed to a Destination Number
     * 
     */
    @XmlEnumValue("Number")
    NUMBER("Number"),

    /**
     * DefaultRoute will routed to a LineGroup
     * 
     */
    @XmlEnumValue("LineGroup")
    LINE_GROUP("LineGroup"),
    /**
     * This constant has no XmlEnumValue, so its XML text is the constant name itself. Renaming it
     * would change what is written and read, unlike the other constants.
     */
    ALCR("ALCR");
    private final String value;

    DefaultRouteType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML text. "TrunkGroup" returns TRUNK_GROUP, while
     * "TRUNK_GROUP" or null throws IllegalArgumentException.
     */
    public static DefaultRouteType fromValue(String v) {
        for (DefaultRouteType c: DefaultRouteType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
