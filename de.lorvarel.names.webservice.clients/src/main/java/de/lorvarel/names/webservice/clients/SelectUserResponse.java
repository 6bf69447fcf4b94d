package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose single return element holds a Result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserResponse")
public class SelectUserResponse {

    /**
     * When _return is null, JAXB writes no return element, since nillable is not set.
     */
    @XmlElement(name = "return", namespace = "")
    private Result _return;

    public Result getReturn() {
        return _return;
    }

    public void setReturn(Result _return) {
        this._return = _return;
    }

}
