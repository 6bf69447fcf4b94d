package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobState.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="jobState">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="CALLHOME_TEMPLATE"/>
 *     <enumeration value="OBSOLETE"/>
 *     <enumeration value="PENDING"/>
 *     <enumeration value="WAITING"/>
 *     <enumeration value="ACTIVE"/>
 *     <enumeration value="DONE"/>
 *     <enumeration value="FAILED"/>
 *     <enumeration value="DELETED"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "jobState")
@XmlEnum
public enum JobState {

    /**
     * The constant names are the XML values, so renaming one changes the wire format. Declaration
     * order affects only ordinal and compareTo.
     */
    CALLHOME_TEMPLATE,
    OBSOLETE,
    PENDING,
    WAITING,
    ACTIVE,
    DONE,
    FAILED,
    DELETED;

    public String value() {
        return name();
    }

    /**
     * Matches the exact, case-sensitive name. An unknown name throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static JobState fromValue(String v) {
        return valueOf(v);
    }

}
