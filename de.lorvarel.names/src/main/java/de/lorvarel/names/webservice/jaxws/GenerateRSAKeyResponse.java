/*
 * Holds the single boolean result of the GenerateRSAKey operation as a JAXB-bound XML element
 * named return, inside the service namespace's response type.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateRSAKeyResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "GenerateRSAKeyResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GenerateRSAKeyResponse {

    /**
     * Because the field is a primitive, it reads false when the return element is absent, so an
     * absent element and an explicit false look the same.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
