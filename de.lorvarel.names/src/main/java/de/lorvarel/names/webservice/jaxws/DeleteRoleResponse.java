/*
 * Holds the reply of deleteRole: an int written as an unqualified child element named return
 * beneath a deleteRoleResponse root.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteRoleResponse {

    /**
     * The field type sets the XML type, so this reply is an int where other delete replies use
     * boolean or long. If the element is absent, it reads as 0.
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
     *     allowed object is
     *     int
     */
    public void setReturn(int _return) {
        this._return = _return;
    }

}
