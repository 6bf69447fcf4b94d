package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root and type names fix the XML element in the service namespace; changing either changes the
 * message format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCAResponse")
public class UpdateCAResponse {

    /**
     * The field is named _return because return is a Java keyword; the annotation keeps return as
     * the element name.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
