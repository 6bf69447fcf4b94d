/*
 * JAXB response wrapper for removeUserRightFromRole carrying one int result in the return element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeUserRightFromRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeUserRightFromRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class RemoveUserRightFromRoleResponse {

    /**
     * As a primitive int, this field stays 0 when the return element is absent; the underscore
     * only keeps the field name legal in Java.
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
