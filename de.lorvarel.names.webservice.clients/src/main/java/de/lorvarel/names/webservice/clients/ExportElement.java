/*
 * Enumerates the exportElement XML type, which ExportXml uses as its selection list; each
 * constant's XML text is exactly its Java name.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "exportElement")
@XmlEnum
public enum ExportElement {

    USER,
    USERGROUPS,
    ROLES,
    TARGETS,
    TARGETGROUPS,
    JOBS,
    CALLHOME_TRIGGER,
    FIRMWARES,
    MOHS,
    NAMES_CA,
    SSLCONTEXTS,
    GENERAL_SETTINGS,
    SNMP_SETTINGS,
    CDRS,
    LOGS,
    TRACES,
    SIGNED_CERTIFICATES;

    public String value() {
        return name();
    }

    public static ExportElement fromValue(String v) {
        // valueOf is case-sensitive and throws IllegalArgumentException on unknown text or
        // NullPointerException on null.
        return valueOf(v);
    }

}
