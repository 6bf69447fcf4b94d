package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for logLevel, the level of a LogMessage of an XML import or export.
 * <p>
 *
 * <pre>
 * <simpleType name="logLevel">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="INFO"/>
 *     <enumeration value="WARN"/>
 *     <enumeration value="ERROR"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 *
 */
@XmlType(name = "logLevel")
@XmlEnum
public enum LogLevel {

    INFO,
    WARN,
    ERROR;

}
