/*
 * Defines a field-less JAXB-bound request root element in the service namespace, so the request
 * carries no child elements at all.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobPendingObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobPendingObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobPendingObject {
}
