package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the updateUserObject reply. Element and type names and the namespace must match
 * the service contract, or clients cannot unmarshal it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserObjectResponse")
public class UpdateUserObjectResponse {

	/**
	 * The element is named "return", which is a Java keyword, so the field needs the underscore.
	 * The empty namespace keeps the child element unqualified.
	 */
	@XmlElement(name = "return", namespace = "")
	private boolean _return;

	public boolean isReturn() {
		return _return;
	}
	
	public void setReturn(boolean value) {
		this._return = value;
	}
	
}
