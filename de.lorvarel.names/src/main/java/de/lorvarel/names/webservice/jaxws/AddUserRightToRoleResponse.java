/*
 * Wraps the int result of the addUserRightToRole operation as the single unqualified `return`
 * child of the namespaced response element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addUserRightToRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "addUserRightToRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class AddUserRightToRoleResponse {

    /**
     * Under FIELD access, JAXB fills this primitive directly. If no `return` element arrives it
     * remains 0, which looks the same as an explicit 0 result.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    /**
     * 
     * @return
     *     returns int
     */
    public int getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(int _return) {
        this._return = _return;
    }

}
