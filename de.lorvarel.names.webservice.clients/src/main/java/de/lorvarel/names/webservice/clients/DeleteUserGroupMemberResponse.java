package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one boolean result. The XML element is named return and carries no namespace prefix.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserGroupMemberResponse")
public class DeleteUserGroupMemberResponse {

    /**
     * The underscore avoids the keyword. An absent element leaves the primitive at false.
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
