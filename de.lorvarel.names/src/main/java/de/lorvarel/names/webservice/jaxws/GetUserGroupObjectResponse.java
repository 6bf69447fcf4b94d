/*
 * Response wrapper for getUserGroupObject that holds one UserGroup under an unqualified return
 * element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupObjectResponse {
    /**
     * The element is not nillable, so a null UserGroup produces no return element at all, not an
     * explicit nil marker.
     */
    @XmlElement(name = "return", namespace = "")
    private UserGroup _return;

    public UserGroup getReturn(){return _return;};
    public void setReturn(UserGroup _return){this._return = _return;};
}
