/**
 * Puts this package's mapped schema types and root elements in the service namespace.
 */
@XmlSchema(namespace = "http://webservice.names.lorvarel.de/")
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlSchema;
