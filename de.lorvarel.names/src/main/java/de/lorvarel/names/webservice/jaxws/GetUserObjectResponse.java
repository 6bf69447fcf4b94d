/*
 * Response wrapper for getUserObject that holds a single User under an unqualified return element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserObjectResponse {
    /**
     * Because nillable is not set, a null User is left out of the output and is not written as
     * nil.
     */
    @XmlElement(name = "return", namespace = "")
    private User _return;

    public User getReturn(){return _return;};
    public void setReturn(User _return){this._return = _return;};
}
