package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobOutdatedObjectResponse")
public class InsertJobOutdatedObjectResponse {

    /**
     * An absent element unmarshals as false. The getter uses the "is" prefix because the field is
     * boolean.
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
