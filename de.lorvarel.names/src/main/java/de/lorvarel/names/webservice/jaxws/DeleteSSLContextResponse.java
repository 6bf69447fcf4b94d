/*
 * Gives deleteSSLContext a reply that is an empty deleteSSLContextResponse element in the service
 * namespace. It carries no return value and, having no fields, has nothing to set.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteSSLContextResponse {

}
