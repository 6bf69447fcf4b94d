/*
 * JAXB-bound bean for the importXmlResponse XML type, holding a LogMessage list that is written as
 * repeated return elements.
 */
package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importXmlResponse", propOrder = { "_return" })
public class ImportXmlResponse {

	@XmlElement(name = "return")
	protected List<LogMessage> _return;

	// Never returns null: the list is made on the first call, and later calls return that same
	// instance.
	public List<LogMessage> getReturn() {
		if (_return == null) {
			_return = new ArrayList<LogMessage>();
		}
		return this._return;
	}

}
