/*
 * Request wrapper for getUserGroupMemberObject. It declares no fields, so it marshals to an empty
 * root element that carries no arguments.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMemberObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupMemberObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMemberObject {
}
