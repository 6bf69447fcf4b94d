/*
 * Wraps a single TargetGroup result in a getTargetGroupObjectResponse element, using JAXB field
 * access.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupObjectResponse {

    /**
     * Holds at most one unqualified return child, and a null TargetGroup leaves it out.
     */
    @XmlElement(name = "return", namespace = "")
    private TargetGroup _return;

    public TargetGroup getReturn() {
        return _return;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setReturn(TargetGroup _return) {
        this._return = _return;
    }

}
