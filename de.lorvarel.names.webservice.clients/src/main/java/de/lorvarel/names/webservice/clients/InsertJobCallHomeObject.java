/*
 * JAXB-bound bean for the insertJobCallHomeObject XML type, pairing a User in arg0 with a
 * JobCallHome in arg1, written in that order; a null field omits its element.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobCallHomeObject", propOrder = { "arg0", "arg1" })
public class InsertJobCallHomeObject {

	protected User arg0;
	protected JobCallHome arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public JobCallHome getArg1() {
		return arg1;
	}

	public void setArg1(JobCallHome value) {
		this.arg1 = value;
	}

}
