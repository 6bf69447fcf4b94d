package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper; with field access the single return element is bound straight from the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserByIdResponse")
public class SelectUserByIdResponse {

    /**
     * Element name return is spelled out because the field needs the _return spelling.
     */
    @XmlElement(name = "return", namespace = "")
    private User _return;

    public User getReturn() {
        return _return;
    }

    public void setReturn(User _return) {
        this._return = _return;
    }
}
