/*
 * JAXB response wrapper for removeRoleFromGroup holding one int result under the element return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeRoleFromGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRoleFromGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
public class RemoveRoleFromGroupResponse {

    /**
     * The underscore sidesteps the Java keyword; the XML name comes from the annotation, and an
     * absent value unmarshals as 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    public int getReturn() {
        return this._return;
    }

    public void setReturn(int _return) {
        this._return = _return;
    }

}
