/**
 * Gives this package's XML elements one shared namespace and makes local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.vendor.example/names/deviceconfig/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.names.deviceconfig.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
