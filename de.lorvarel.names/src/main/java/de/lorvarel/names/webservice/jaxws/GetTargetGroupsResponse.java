/*
 * Wraps the list of TargetGroup values returned in a getTargetGroupsResponse element, which JAXB
 * binds through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroup;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupsResponse {

    /**
     * Written as repeated unqualified return elements, one per group in list order, so two groups
     * give two return siblings.
     */
    @XmlElement(name = "return", namespace = "")
    private List<TargetGroup> _return;

    public List<TargetGroup> getReturn() {
        return _return;
    }

    /**
     * Stores the list reference the caller passes.
     */
    public void setReturn(List<TargetGroup> _return) {
        this._return = _return;
    }

}
