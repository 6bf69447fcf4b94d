/*
 * Gives exportXml a reply that is an empty exportXmlResponse element in the service namespace. The
 * class has no fields, so no value travels back.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportXmlResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "exportXmlResponse", namespace = "http://webservice.names.lorvarel.de/")
public class ExportXmlResponse {

}
