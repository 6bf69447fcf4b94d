/*
 * JAXB-bound bean for the getUsers XML type whose single element, arg0, carries a User; FIELD
 * access binds the field directly, not through the accessors.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUsers", propOrder = { "arg0" })
public class GetUsers {

	protected User arg0;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

}
