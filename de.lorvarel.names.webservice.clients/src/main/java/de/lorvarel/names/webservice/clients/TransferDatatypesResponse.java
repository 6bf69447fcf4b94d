/*
 * Empty JAXB type for transferDatatypesResponse; it marshals and unmarshals with no child
 * elements.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds nothing here, as the class declares no fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferDatatypesResponse")
public class TransferDatatypesResponse {


}
