/*
 * Request element wipe carrying a User and a boolean flag; JAXB binds the fields directly, and
 * propOrder writes arg0 before arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "wipe", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wipe", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class Wipe {

	// Both children are unqualified, unlike the wipe element itself.
	@XmlElement(name = "arg0", namespace = "")
	private User arg0;
	
	// This is a primitive, so a missing arg1 element leaves it false after unmarshalling.
	@XmlElement(name = "arg1", namespace = "")
	private boolean arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User arg0) {
		this.arg0 = arg0;
	}

	public boolean isArg1() {
		return arg1;
	}

	public void setArg1(boolean arg1) {
		this.arg1 = arg1;
	}

}
