/*
 * JAXB-bound bean for the insertTargetGroupObject XML type, pairing a User in arg0 with a
 * TargetGroup in arg1; a null field leaves its element out.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetGroupObject", propOrder = { "arg0", "arg1" })
public class InsertTargetGroupObject {

	protected User arg0;
	protected TargetGroup arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public TargetGroup getArg1() {
		return arg1;
	}

	public void setArg1(TargetGroup value) {
		this.arg1 = value;
	}

}
