/*
 * JAXB-bound bean for the importXml XML type with four elements in fixed order: a User, optional
 * bytes, a string and an ExportElement list.
 */
package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importXml", propOrder = { "arg0", "arg1", "arg2", "arg3" })
public class ImportXml {

	protected User arg0;
	// A null field omits arg1, while a JAXBElement with a null value is sent as nil, so the two
	// cases stay distinct.
	@XmlElementRef(name = "arg1", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]> arg1;
	protected String arg2;
	protected List<ExportElement> arg3;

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

	public String getArg2() {
		return arg2;
	}

	public void setArg2(String value) {
		this.arg2 = value;
	}

	// Creates the list on first call and returns the live field, so items are added through it.
	public List<ExportElement> getArg3() {
		if (arg3 == null) {
			arg3 = new ArrayList<ExportElement>();
		}
		return this.arg3;
	}

}
