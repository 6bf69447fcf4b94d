/*
 * Holds the boolean reply of deleteTarget, written as an unqualified return element inside a
 * deleteTargetResponse root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTargetResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteTargetResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteTargetResponse {

    /**
     * isReturn follows the JavaBeans boolean getter form, but JAXB ignores it under FIELD access
     * and reads this field, which defaults to false.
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
