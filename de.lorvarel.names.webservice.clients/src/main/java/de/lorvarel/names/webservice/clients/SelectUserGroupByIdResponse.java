package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the field _return, not the element name return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserGroupByIdResponse", propOrder = {
    "_return"
})
public class SelectUserGroupByIdResponse {

    // return is a Java keyword. This annotation keeps the element name return for the _return
    // field.
    @XmlElement(name = "return")
    protected UserGroup _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return possible object is {@link UserGroup }
     * 
     */
    public UserGroup getReturn() {
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link UserGroup }
     * 
     */
    public void setReturn(UserGroup value) {
        this._return = value;
    }

}
