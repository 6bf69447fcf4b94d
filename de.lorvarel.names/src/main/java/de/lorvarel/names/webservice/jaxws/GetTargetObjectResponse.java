/*
 * Wraps a single Target result in a getTargetObjectResponse element, which JAXB binds through the
 * field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetObjectResponse {

    /**
     * Written as an unqualified return child, and a null Target leaves the response element empty.
     */
    @XmlElement(name = "return", namespace = "")
    private Target _return;

    public Target getReturn() {
        return _return;
    }

    /**
     * Holds the given reference without copying it.
     */
    public void setReturn(Target _return) {
        this._return = _return;
    }

}
