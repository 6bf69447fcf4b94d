/*
 * JAXB-bound bean for getXMLExportSplitPacketResponse holding one SplitPacket rather than a list,
 * hence the plain getter and setter.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getXMLExportSplitPacketResponse", propOrder = { "_return" })
public class GetXMLExportSplitPacketResponse {

	// Maps the XML element return, a reserved word in Java, onto the legal field name _return.
	@XmlElement(name = "return")
	protected SplitPacket _return;

	public SplitPacket getReturn() {
		return _return;
	}

	public void setReturn(SplitPacket value) {
		this._return = value;
	}

}
