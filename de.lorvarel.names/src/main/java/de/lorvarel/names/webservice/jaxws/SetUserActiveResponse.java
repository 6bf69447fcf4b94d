/*
 * Binds the setUserActiveResponse XML element through JAXB field access, holding one boolean in an
 * unqualified return child.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserActiveResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setUserActiveResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetUserActiveResponse {

    /**
     * A primitive boolean, so a missing return element unmarshals as false, the same as an
     * explicit false.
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
