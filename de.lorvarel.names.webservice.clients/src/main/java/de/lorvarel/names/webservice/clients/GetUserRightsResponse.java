/*
 * JAXB-bound bean for the getUserRightsResponse XML type, holding a UserPermission list that is
 * written as repeated return elements.
 */
package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserRightsResponse", propOrder = { "_return" })
public class GetUserRightsResponse {

	@XmlElement(name = "return")
	protected List<UserPermission> _return;

	// Creates the list lazily, so the result is never null and is the live field that callers add
	// to.
	public List<UserPermission> getReturn() {
		if (_return == null) {
			_return = new ArrayList<UserPermission>();
		}
		return this._return;
	}

}
