/*
 * Wraps a single TargetListUpdate result in a getTargetListUpdateResponse element, mapped by JAXB
 * field access.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetListUpdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetListUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetListUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetListUpdateResponse {

    /**
     * Holds at most one unqualified return child, and a null value leaves it out.
     */
    @XmlElement(name = "return", namespace = "")
    private TargetListUpdate _return;

    /**
     * Returns the stored reference, which is null until setReturn runs or unmarshalling fills the
     * field.
     */
    public TargetListUpdate getReturn() {
        return _return;
    }

    public void setReturn(TargetListUpdate _return) {
        this._return = _return;
    }

}
