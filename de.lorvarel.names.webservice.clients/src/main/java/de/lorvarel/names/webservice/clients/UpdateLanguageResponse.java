package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateLanguageResponse")
public class UpdateLanguageResponse {

    /**
     * Boolean result; a missing return element is read as false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * The is-prefix follows the JavaBeans boolean convention; binding does not depend on it
     * because access is by field.
     */
    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
