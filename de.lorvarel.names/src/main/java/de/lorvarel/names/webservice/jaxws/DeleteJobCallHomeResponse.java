/*
 * Wraps the boolean result of the deleteJobCallHome operation in the `deleteJobCallHomeResponse`
 * element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteJobCallHomeResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteJobCallHomeResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteJobCallHomeResponse {

    /**
     * This is a primitive boolean, so a response without a `return` element reads as false,
     * identical to an explicit false.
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
     *     the value for the _return property
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
