package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper. Field access means JAXB uses _return directly and bypasses the accessor
 * methods.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserGroupResponse")
public class DeleteUserGroupResponse {

    /**
     * This is a primitive boolean, so a missing element reads as false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     boolean
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
