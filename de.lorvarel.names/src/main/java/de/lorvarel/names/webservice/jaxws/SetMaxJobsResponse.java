/*
 * Binds the empty setMaxJobsResponse element; with no fields JAXB marshals it without children, so
 * it carries no payload.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMaxJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setMaxJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetMaxJobsResponse {

}
