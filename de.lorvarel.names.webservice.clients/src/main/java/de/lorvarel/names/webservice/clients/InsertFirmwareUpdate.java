/*
 * JAXB-bound bean for the insertFirmwareUpdate XML type: a User, two strings and optional bytes,
 * in the order arg0 to arg3.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertFirmwareUpdate", propOrder = { "arg0", "arg1", "arg2",
		"arg3" })
public class InsertFirmwareUpdate {

	protected User arg0;
	protected String arg1;
	protected String arg2;
	// The byte payload is last in propOrder; as a JAXBElement it can be left out (null field) or
	// sent as nil, and its bytes go as base64 text.
	@XmlElementRef(name = "arg3", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]> arg3;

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

	public JAXBElement<byte[]> getArg3() {
		return arg3;
	}

	public void setArg3(JAXBElement<byte[]> value) {
		this.arg3 = value;
	}

}
