/*
 * JAXB response wrapper for removeRightFromRole, whose result is an int rather than the boolean
 * used by the remove-job responses.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeRightFromRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRightFromRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class RemoveRightFromRoleResponse {

    /**
     * Bound to the unqualified return element; because it is primitive, it reads 0 when that
     * element is absent.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    public int getReturn() {
        return this._return;
    }

    public void setReturn(int _return) {
        this._return = _return;
    }

}
