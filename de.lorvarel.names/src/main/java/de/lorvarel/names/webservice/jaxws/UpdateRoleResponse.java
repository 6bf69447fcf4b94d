/*
 * Holds the int reply value under its root element, with JAXB accessing the field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateRoleResponse", namespace = "http://webservice.names.lorvarel.de/")
public class UpdateRoleResponse {

    /**
     * Unqualified return element. When it is absent the int defaults to 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    public int getReturn() {
        return _return;
    }

    public void setReturn(int _return) {
        this._return = _return;
    }

}
