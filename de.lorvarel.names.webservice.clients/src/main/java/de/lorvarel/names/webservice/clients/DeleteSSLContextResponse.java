/*
 * Maps the empty deleteSSLContextResponse XML type; with no fields, it carries no returned data.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteSSLContextResponse")
public class DeleteSSLContextResponse {

}
