/*
 * JAXB-bound bean for the insertUserGroupMember XML type: a User followed by two long values in
 * arg1 and arg2.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertUserGroupMember", propOrder = { "arg0", "arg1", "arg2" })
public class InsertUserGroupMember {

	protected User arg0;
	// As primitives, arg1 and arg2 have no null state; if they are never set, they are marshalled
	// as 0.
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
