/*
 * JAXB-bound bean for the insertMOH XML type: a User, three strings and optional bytes, written as
 * arg0 to arg4 in propOrder sequence.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertMOH", propOrder = { "arg0", "arg1", "arg2", "arg3",
		"arg4" })
public class InsertMOH {

	protected User arg0;
	protected String arg1;
	protected String arg2;
	protected String arg3;
	// The JAXBElement wrapper keeps the element's nil flag with the bytes, so a null field
	// (element left out) differs from a nil element; JAXB writes the bytes as base64 text.
	@XmlElementRef(name = "arg4", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]> arg4;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public String getArg1() {
		return arg1;
	}

	public void setArg1(String value) {
		this.arg1 = value;
	}

	public String getArg2() {
		return arg2;
	}

	public void setArg2(String value) {
		this.arg2 = value;
	}

	public String getArg3() {
		return arg3;
	}

	public void setArg3(String value) {
		this.arg3 = value;
	}

	public JAXBElement<byte[]> getArg4() {
		return arg4;
	}

	public void setArg4(JAXBElement<byte[]> value) {
		this.arg4 = value;
	}

}
