package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Boolean result wrapper. With field access, JAXB reads _return directly and ignores isReturn.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTargetGroupResponse")
public class DeleteTargetGroupResponse {

    /**
     * This is a primitive boolean, so an absent element unmarshals as false, the same as an
     * explicit false.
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
