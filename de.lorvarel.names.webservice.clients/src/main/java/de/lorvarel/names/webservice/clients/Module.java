package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for module.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="module">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="SERVICE_CORE"/>
 *     <enumeration value="SOCKETS"/>
 *     <enumeration value="CONF"/>
 *     <enumeration value="WEBGUI"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "module")
@XmlEnum
public enum Module {

    /**
     * The constant names are the XML values, so renaming one changes the wire format.
     */
    SERVICE_CORE,
    SOCKETS,
    CONF,
    WEBGUI;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive exact match. Unknown input throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static Module fromValue(String v) {
        return valueOf(v);
    }

}
