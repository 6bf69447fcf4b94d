/*
 * Response wrapper for getUserGroups, returning a list of UserGroup values as repeated return
 * elements.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroup;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupsResponse {
    /**
     * The XML name return is set here because a Java field cannot use that keyword, which is why
     * the field name has a leading underscore.
     */
    @XmlElement(name = "return", namespace = "")
    private List<UserGroup> _return;

    public List<UserGroup> getReturn(){return _return;};
    public void setReturn(List<UserGroup> _return){this._return = _return;};
}
