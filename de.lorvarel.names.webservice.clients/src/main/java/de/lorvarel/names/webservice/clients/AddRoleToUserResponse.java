package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element and type names are the XML contract; the Java class name can change, these strings
 * cannot.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addRoleToUserResponse")
public class AddRoleToUserResponse {

    /**
     * Element "return" in no namespace; it is 0 when absent since an int cannot be null.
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
