/*
 * JAXB-bound bean for the getUserGroupsResponse XML type, holding a UserGroup list that is written
 * as repeated return elements.
 */
package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupsResponse", propOrder = { "_return" })
public class GetUserGroupsResponse {

	@XmlElement(name = "return")
	protected List<UserGroup> _return;

	// Creates the list on first call, so this never returns null; there is no setter, so callers
	// fill the live list it returns.
	public List<UserGroup> getReturn() {
		if (_return == null) {
			_return = new ArrayList<UserGroup>();
		}
		return this._return;
	}

}
