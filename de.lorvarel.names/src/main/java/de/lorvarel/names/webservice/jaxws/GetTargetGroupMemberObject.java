/*
 * Binds the getTargetGroupMemberObject request element, which has no fields, so it carries no data
 * and marshals to an empty element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupMemberObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupMemberObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupMemberObject {
}
