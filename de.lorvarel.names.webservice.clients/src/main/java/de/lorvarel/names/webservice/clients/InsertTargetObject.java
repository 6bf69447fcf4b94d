/*
 * JAXB-bound bean for the insertTargetObject XML type, pairing a User in arg0 with a Target in
 * arg1, bound by field in that order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetObject", propOrder = { "arg0", "arg1" })
public class InsertTargetObject {

	protected User arg0;
	protected Target arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public Target getArg1() {
		return arg1;
	}

	public void setArg1(Target value) {
		this.arg1 = value;
	}

}
