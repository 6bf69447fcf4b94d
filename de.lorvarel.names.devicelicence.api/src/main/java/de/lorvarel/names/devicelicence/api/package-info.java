/**
 * Puts every element of the package in one namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/names/devicelicence/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.names.devicelicence.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
