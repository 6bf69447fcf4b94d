package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTargetObjectResponse")
public class UpdateTargetObjectResponse {

    /**
     * The only update response here with a long result; a missing element reads as 0.
     */
    @XmlElement(name = "return", namespace = "")
    private long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long _return) {
        this._return = _return;
    }

}
