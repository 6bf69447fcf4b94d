package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper returning a plain int.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendTestTrapResponse")
public class SendTestTrapResponse {

    /**
     * Primitive int: the element is always written, and an absent one reads back as 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    public int getReturn() {
        return _return;
    }

    public void setReturn(int _return) {
        this._return = _return;
    }
}
