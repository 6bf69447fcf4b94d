/*
 * JAXB-bound response wrapper for insertTargetGroupObject that returns one boolean in the element
 * return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertTargetGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetGroupObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertTargetGroupObjectResponse {

    /**
     * Primitive boolean read through isReturn; it is false until setReturn stores a value and
     * stays false if the unmarshalled XML lacks the element.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean newReturn) {
        this._return = newReturn;
    }

}
