/*
 * Maps the exception XML type to a Throwable subclass; inside this package its simple name hides
 * java.lang.Exception.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exception")
public class Exception
    extends Throwable
{


}
