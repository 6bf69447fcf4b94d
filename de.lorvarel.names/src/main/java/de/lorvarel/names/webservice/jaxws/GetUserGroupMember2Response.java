/*
 * Response wrapper for getUserGroupMember2. Unlike the getUserGroupMember response, it returns
 * User entries and not UserGroupMember entries.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMember2Response", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupMember2Response", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMember2Response {
    /**
     * Each User in the list is written as a separate unqualified return element. The getter and
     * setter pass the list reference through unchanged.
     */
    @XmlElement(name = "return", namespace = "")
    private List<User> _return;

    public List<User> getReturn(){return _return;};
    public void setReturn(List<User> _return){this._return = _return;};
}
