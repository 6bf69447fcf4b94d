/*
 * Response wrapper for getUserGroupMember, returning a list of UserGroupMember values.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroupMember;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMemberResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupMemberResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMemberResponse {
    /**
     * Each list entry is written as its own return element with no namespace. The getter returns
     * the field itself, so changes made through it alter this response.
     */
    @XmlElement(name = "return", namespace = "")
    private List<UserGroupMember> _return;

    public List<UserGroupMember> getReturn(){return _return;};
    public void setReturn(List<UserGroupMember> _return){this._return = _return;};
}
