package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML root and type names, not the class name, form the contract with clients.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createSnmpDefaultResponse")
public class CreateSnmpDefaultResponse {

    /**
     * Primitive long result: if the element is absent it unmarshals as 0.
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
