/*
 * Binds the selectTargetGroupByIdResponse XML element through JAXB field access, so the private
 * field is read and written directly and the accessors serve only Java callers.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectTargetGroupByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "selectTargetGroupByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SelectTargetGroupByIdResponse {

    /**
     * Called _return because return is a Java keyword; the unqualified child element is still
     * named return and leaves the field null when absent.
     */
    @XmlElement(name = "return", namespace = "")
    private TargetGroup _return;

    public TargetGroup getReturn() {
        return _return;
    }

    public void setReturn(TargetGroup _return) {
        this._return = _return;
    }
}
