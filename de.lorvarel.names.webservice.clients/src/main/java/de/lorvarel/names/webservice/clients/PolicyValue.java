package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for policyValue.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="policyValue">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="MATCH"/>
 *     <enumeration value="SUPPLIED"/>
 *     <enumeration value="IGNORE"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "policyValue")
@XmlEnum
public enum PolicyValue {

    /**
     * The constant names are the XML values, so renaming one changes the wire format.
     */
    MATCH,
    SUPPLIED,
    IGNORE;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive exact match. Unknown input throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static PolicyValue fromValue(String v) {
        return valueOf(v);
    }

}
