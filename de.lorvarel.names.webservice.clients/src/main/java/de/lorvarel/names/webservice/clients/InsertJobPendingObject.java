/*
 * JAXB-bound bean for the insertJobPendingObject XML type, pairing a User in arg0 with a
 * JobPending in arg1, written in that order; a null field omits its element.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobPendingObject", propOrder = { "arg0", "arg1" })
public class InsertJobPendingObject {

	protected User arg0;
	protected JobPending arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public JobPending getArg1() {
		return arg1;
	}

	public void setArg1(JobPending value) {
		this.arg1 = value;
	}

}
