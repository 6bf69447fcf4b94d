package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobType.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="jobType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="UNKNOWN"/>
 *     <enumeration value="FIRMWARE"/>
 *     <enumeration value="TRACE"/>
 *     <enumeration value="LOG"/>
 *     <enumeration value="RESET"/>
 *     <enumeration value="CDR"/>
 *     <enumeration value="CERTIFICATE"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "jobType")
@XmlEnum
public enum JobType {

    /**
     * The constant names are the XML values, so renaming one changes the wire format. Job itself
     * carries jobType as an int.
     */
    UNKNOWN,
    FIRMWARE,
    TRACE,
    LOG,
    RESET,
    CDR,
    CERTIFICATE;

    public String value() {
        return name();
    }

    /**
     * Matches the exact, case-sensitive name. Unknown input throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static JobType fromValue(String v) {
        return valueOf(v);
    }

}
