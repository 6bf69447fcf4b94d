/**
 * Puts every JAXB-mapped type in this package into one XML namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/names/deviceconfig/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.names.devicemanager.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
