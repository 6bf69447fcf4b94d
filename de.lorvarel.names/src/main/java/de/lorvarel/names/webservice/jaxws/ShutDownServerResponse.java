/*
 * Binds the shutDownServerResponse XML element through JAXB field access, wrapping one boolean
 * under an unqualified return child.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "shutDownServerResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "shutDownServerResponse", namespace = "http://webservice.names.lorvarel.de/")
public class ShutDownServerResponse {

    /**
     * The return element maps here because return is reserved in Java; an absent element leaves
     * false.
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
