/*
 * Maps the empty exportXmlResponse XML type; with no fields, the export call returns no data.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportXmlResponse")
public class ExportXmlResponse {

}
