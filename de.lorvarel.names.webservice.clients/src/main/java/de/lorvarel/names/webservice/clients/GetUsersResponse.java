package de.lorvarel.names.webservice.clients;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUsersResponse")
public class GetUsersResponse {
    /**
     * Same shape as GetUserGroupMember2Response: a list of User as repeated return elements, under
     * a different root name.
     */
    @XmlElement(name = "return", namespace = "")
    private List<User> _return;

    public List<User> getReturn(){return _return;};
    public void setReturn(List<User> _return){this._return = _return;};
}
