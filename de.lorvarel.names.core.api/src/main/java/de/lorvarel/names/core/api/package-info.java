/**
 * Puts this package's JAXB-bound XML elements, nested ones included, into one shared namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/names/core/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.names.core.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
