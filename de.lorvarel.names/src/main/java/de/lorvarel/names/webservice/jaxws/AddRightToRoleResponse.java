/*
 * Wraps the int result of the addRightToRole operation as the single child element of a namespaced
 * response element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addRightToRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "addRightToRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class AddRightToRoleResponse {

    /**
     * This is a primitive int, so if the `return` element is absent on unmarshal the field keeps
     * its default of 0. A missing value therefore reads the same as a real zero.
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
