package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for manifestEntry.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <simpleType name="manifestEntry">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="VERSION"/>
 *     <enumeration value="TIMESTAMP"/>
 *     <enumeration value="BUILDNUMBER"/>
 *     <enumeration value="REVISION"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "manifestEntry")
@XmlEnum
public enum ManifestEntry {

    /**
     * The constant names are the XML values, so renaming one changes the wire format.
     */
    VERSION,
    TIMESTAMP,
    BUILDNUMBER,
    REVISION;

    public String value() {
        return name();
    }

    /**
     * Case-sensitive exact match. An unknown name throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static ManifestEntry fromValue(String v) {
        return valueOf(v);
    }

}
