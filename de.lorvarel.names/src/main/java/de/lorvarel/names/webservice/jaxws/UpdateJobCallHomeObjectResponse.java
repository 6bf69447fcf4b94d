/*
 * Carries one boolean reply value under its root element, with JAXB binding the field rather than
 * the accessors.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class UpdateJobCallHomeObjectResponse {

    /**
     * Unqualified return element. If it is missing on unmarshal, the field keeps its default of
     * false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
