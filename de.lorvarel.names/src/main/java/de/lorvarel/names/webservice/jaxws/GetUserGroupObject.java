/*
 * Request wrapper for getUserGroupObject. It declares no fields, so the request is an empty root
 * element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupObject {
}
