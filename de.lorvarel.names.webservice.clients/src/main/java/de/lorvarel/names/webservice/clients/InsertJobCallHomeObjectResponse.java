package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobCallHomeObjectResponse")
public class InsertJobCallHomeObjectResponse {

    /**
     * Primitive boolean: if the element is absent the result reads as false, so a missing value
     * and a false outcome look the same.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean newReturn) {
        this._return = newReturn;
    }

}
