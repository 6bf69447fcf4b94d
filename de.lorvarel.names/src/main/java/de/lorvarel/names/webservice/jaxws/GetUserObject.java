/*
 * Request wrapper for getUserObject. It has no fields, so when marshalled it is just an empty root
 * element and the call takes no arguments.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserObject {
}
