/*
 * Maps an empty reply element to a JAXB root class that has no fields, so a reply of this shape
 * carries no return value.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name and the type name are the same, and both sit in the service namespace.
 */
@XmlRootElement(name = "transferDatatypesResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferDatatypesResponse", namespace = "http://webservice.names.lorvarel.de/")
public class TransferDatatypesResponse {


}
