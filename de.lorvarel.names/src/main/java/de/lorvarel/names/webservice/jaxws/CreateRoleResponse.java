/*
 * Wraps the long result of the createRole operation in the `createRoleResponse` element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "createRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class CreateRoleResponse {

    /**
     * This is a primitive long, so a missing `return` element leaves it at 0, which is
     * indistinguishable from a returned 0.
     */
    @XmlElement(name = "return", namespace = "")
    private long _return;

    /**
     * 
     * @return
     *     returns long
     */
    public long getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(long _return) {
        this._return = _return;
    }

}
