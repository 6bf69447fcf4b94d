/*
 * JAXB-bound bean for the insertTargetGroupMember XML type: a User followed by two long values in
 * arg1 and arg2.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetGroupMember", propOrder = { "arg0", "arg1",
		"arg2" })
public class InsertTargetGroupMember {

	protected User arg0;
	// Primitive longs are always marshalled, so a value that was never set goes out as 0.
	protected long arg1;
	protected long arg2;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public long getArg1() {
		return arg1;
	}

	public void setArg1(long value) {
		this.arg1 = value;
	}

	public long getArg2() {
		return arg2;
	}

	public void setArg2(long value) {
		this.arg2 = value;
	}

}
