/*
 * Wraps the result of getTargetsByGroup as a list of Target values, with each entry marshalled as
 * its own unqualified return element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetsByGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetsByGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetsByGroupResponse {
    /**
     * The field is named _return because return is a Java keyword. The XML element name is set
     * explicitly here.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Target> _return;

    public List<Target> getReturn(){return _return;};
    public void setReturn(List<Target> _return){this._return = _return;};
}
