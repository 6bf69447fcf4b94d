/*
 * JAXB-bound bean for the importFile XML type, carrying a User in arg0 and optional raw bytes in
 * arg1, in that element order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importFile", propOrder = { "arg0", "arg1" })
public class ImportFile {

	protected User arg0;
	// The JAXBElement wrapper keeps the element's name and nil flag with the bytes, which JAXB
	// writes as base64 text.
	@XmlElementRef(name = "arg1", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]> arg1;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public JAXBElement<byte[]> getArg1() {
		return arg1;
	}

	public void setArg1(JAXBElement<byte[]> value) {
		this.arg1 = value;
	}

}
