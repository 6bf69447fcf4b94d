/*
 * Binds the getRoleResponse root element to a single RoleObject carried in a child element named
 * return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetRoleResponse {

    /**
     * This is one object, not a list. A null result omits the return element, and the RoleObject
     * class alone decides its inner XML.
     */
    @XmlElement(name = "return", namespace = "")
    private de.lorvarel.names.datatypes.RoleObject result;

    public de.lorvarel.names.datatypes.RoleObject getReturn() {
        return this.result;
    }

    public void setReturn(de.lorvarel.names.datatypes.RoleObject newReturn)  {
        this.result = newReturn;
    }

}
