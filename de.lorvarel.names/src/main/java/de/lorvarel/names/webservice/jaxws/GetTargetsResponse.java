/*
 * Response wrapper holding a list of Target values. It has the same shape as the getTargetsByGroup
 * response and differs only in its root element and type name.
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
@XmlType(name = "getTargetsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetsResponse {
    /**
     * Each list entry becomes a separate return element with no namespace.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Target> _return;

    public List<Target> getReturn(){return _return;};
    public void setReturn(List<Target> _return){this._return = _return;};
}
