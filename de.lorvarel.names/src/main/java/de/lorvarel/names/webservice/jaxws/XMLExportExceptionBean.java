/*
 * Carries only a message text as the root element XMLExportException of the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bean to simulate an XMLExportException
 */
@XmlRootElement(name = "XMLExportException", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLExportException", namespace = "http://webservice.names.lorvarel.de/")
public class XMLExportExceptionBean {

	/**
	 * Field access binds this as a child element named message even without an annotation; a null
	 * value is left out when marshalling.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
