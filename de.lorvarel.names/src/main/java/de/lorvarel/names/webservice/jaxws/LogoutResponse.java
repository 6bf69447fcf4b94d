/*
 * JAXB-bound response wrapper for logout that has no fields, so it marshals as an empty
 * logoutResponse element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "logoutResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logoutResponse", namespace = "http://webservice.names.lorvarel.de/")
public class LogoutResponse {

}
