/*
 * Wraps a list of TargetGroupMember values in a getTargetGroupMemberResponse element, which JAXB
 * binds through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroupMember;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupMemberResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupMemberResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupMemberResponse {

    /**
     * Each member becomes a separate unqualified return element with no enclosing list element, so
     * an empty or null list gives a bare response element.
     */
    @XmlElement(name = "return", namespace = "")
    private List<TargetGroupMember> _return;

    public List<TargetGroupMember> getReturn() {
        return _return;
    }

    public void setReturn(List<TargetGroupMember> _return) {
        this._return = _return;
    }

}
