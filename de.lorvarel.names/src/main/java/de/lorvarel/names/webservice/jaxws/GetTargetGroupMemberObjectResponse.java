/*
 * Wraps one TargetGroupMember result in a getTargetGroupMemberObjectResponse element, which JAXB
 * maps through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroupMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupMemberObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupMemberObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupMemberObjectResponse {

    /**
     * Holds a single unqualified return child, and when it is null the response element is written
     * with no children.
     */
    @XmlElement(name = "return", namespace = "")
    private TargetGroupMember _return;

    /**
     * Returns the held reference itself, which is null until it is set.
     */
    public TargetGroupMember getReturn() {
        return _return;
    }

    public void setReturn(TargetGroupMember _return) {
        this._return = _return;
    }

}
