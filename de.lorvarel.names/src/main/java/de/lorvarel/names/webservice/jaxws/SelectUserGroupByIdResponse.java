/*
 * Binds the selectUserGroupByIdResponse XML element through JAXB field access, wrapping one
 * UserGroup in an unqualified child element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserGroupByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "selectUserGroupByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SelectUserGroupByIdResponse {

    /**
     * Named _return because return is reserved in Java; null when the return element is missing.
     */
    @XmlElement(name = "return", namespace = "")
    private UserGroup _return;

    public UserGroup getReturn() {
        return _return;
    }

    public void setReturn(UserGroup _return) {
        this._return = _return;
    }
}
