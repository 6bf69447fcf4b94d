/*
 * Response wrapper for getUserGroupMemberObject that holds a single UserGroupMember, not a list.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroupMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMemberObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupMemberObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMemberObjectResponse {
    /**
     * This field is bound as one unqualified return element. The element is not nillable, so when
     * the field is null it is simply left out.
     */
    @XmlElement(name = "return", namespace = "")
    private UserGroupMember _return;

    public UserGroupMember getReturn(){return _return;};
    public void setReturn(UserGroupMember _return){this._return = _return;};
}
