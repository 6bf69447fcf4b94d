/*
 * JAXB-bound response wrapper for insertJobCallHomeObject carrying one boolean result in the
 * unqualified element return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertJobCallHomeObjectResponse {

    /**
     * Primitive boolean, so it reads false until set and also when the element is missing on
     * unmarshalling; isReturn follows the bean naming rule for booleans.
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
