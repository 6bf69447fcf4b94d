package de.lorvarel.names.webservice.clients;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMember2Response")
public class GetUserGroupMember2Response {
    /**
     * Users come back as repeated return elements of type User. getUserGroupMember instead returns
     * UserGroupMember items.
     */
    @XmlElement(name = "return", namespace = "")
    private List<User> _return;

    public List<User> getReturn(){return _return;};
    public void setReturn(List<User> _return){this._return = _return;};
}
