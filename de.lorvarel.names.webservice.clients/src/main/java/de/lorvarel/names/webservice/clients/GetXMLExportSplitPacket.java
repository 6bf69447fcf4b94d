/*
 * JAXB-bound bean for the getXMLExportSplitPacket XML type, carrying one User in arg0; with FIELD
 * access, JAXB reads and writes the field itself.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getXMLExportSplitPacket", propOrder = { "arg0" })
public class GetXMLExportSplitPacket {

	protected User arg0;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

}
