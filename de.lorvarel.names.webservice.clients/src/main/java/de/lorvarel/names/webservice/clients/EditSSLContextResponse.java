/*
 * Maps the empty editSSLContextResponse XML type; with no fields, it returns no data to callers.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editSSLContextResponse")
public class EditSSLContextResponse {

}
