/*
 * JAXB response wrapper for resetConnection with no fields, so it marshals to an empty
 * resetConnectionResponse element in the service namespace and carries no result.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "resetConnectionResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resetConnectionResponse", namespace = "http://webservice.names.lorvarel.de/")
public class ResetConnectionResponse {

}
