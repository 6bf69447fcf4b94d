/*
 * JAXB-bound bean for the getUserRights XML type, carrying one User in the arg0 element; a null
 * arg0 leaves that element out.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserRights", propOrder = { "arg0" })
public class GetUserRights {

	protected User arg0;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

}
