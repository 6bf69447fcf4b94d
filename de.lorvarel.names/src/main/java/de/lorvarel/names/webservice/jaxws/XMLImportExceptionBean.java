/*
 * Carries only a message text as the root element XMLImportException of the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bean to simulate an XMLImportException.
 */
@XmlRootElement(name = "XMLImportException", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XMLImportException", namespace = "http://webservice.names.lorvarel.de/")
public class XMLImportExceptionBean {

	/**
	 * Field access binds this as a child element named message even without an annotation; when it
	 * is null, no element is written.
	 */
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
