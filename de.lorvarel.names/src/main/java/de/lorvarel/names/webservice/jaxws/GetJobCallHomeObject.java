/*
 * Defines a JAXB-bound request root element in the service namespace with no child elements, so
 * the message carries no arguments.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobCallHomeObject {
}
