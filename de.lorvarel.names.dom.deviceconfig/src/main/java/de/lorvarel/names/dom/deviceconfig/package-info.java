/**
 * Places the XML elements of this package's JAXB classes in one namespace, with local elements
 * qualified too.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/configuration/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
