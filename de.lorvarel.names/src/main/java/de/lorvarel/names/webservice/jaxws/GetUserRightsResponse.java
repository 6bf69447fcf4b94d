/*
 * Response wrapper for getUserRights, returning a list of UserPermission values.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserPermission;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserRightsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserRightsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserRightsResponse {
    /**
     * Each UserPermission is written as its own unqualified return element. The setter stores the
     * given list reference as is, so the caller and this wrapper share one list.
     */
    @XmlElement(name = "return", namespace = "")
    private List<UserPermission> _return;

    public List<UserPermission> getReturn(){return _return;};
    public void setReturn(List<UserPermission> _return){this._return = _return;};
}
