/*
 * JAXB-bound bean for the insertUserGroupObject XML type, pairing a User in arg0 with a UserGroup
 * in arg1, written in that element order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertUserGroupObject", propOrder = { "arg0", "arg1" })
public class InsertUserGroupObject {

	protected User arg0;
	protected UserGroup arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public UserGroup getArg1() {
		return arg1;
	}

	public void setArg1(UserGroup value) {
		this.arg1 = value;
	}

}
