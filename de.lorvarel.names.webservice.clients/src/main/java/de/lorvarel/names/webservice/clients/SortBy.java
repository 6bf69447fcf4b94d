package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sortBy.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="sortBy">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CREATED"/>
 *     &lt;enumeration value="STATE"/>
 *     &lt;enumeration value="INTERVAL"/>
 *     &lt;enumeration value="STARTTIME"/>
 *     &lt;enumeration value="TARGET"/>
 *     &lt;enumeration value="JOBTYPE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "sortBy")
@XmlEnum
public enum SortBy {

    CREATED,
    STATE,
    INTERVAL,
    STARTTIME,
    TARGET,
    JOBTYPE;

    /**
     * Returns the constant's name. No constant overrides it, so this is also its XML value.
     */
    public String value() {
        return name();
    }

    public static SortBy fromValue(String v) {
        // Matching is case-sensitive. Unknown text throws IllegalArgumentException and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
