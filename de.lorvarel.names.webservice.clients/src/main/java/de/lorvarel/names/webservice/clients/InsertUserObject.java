/*
 * JAXB-bound bean for the insertUserObject XML type, holding two User values under the distinct
 * elements arg0 and arg1, in that order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertUserObject", propOrder = { "arg0", "arg1" })
public class InsertUserObject {

	protected User arg0;
	protected User arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public User getArg1() {
		return arg1;
	}

	public void setArg1(User value) {
		this.arg1 = value;
	}

}
