/*
 * JAXB response wrapper for selectTargetById whose only child, return, holds a Target.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "selectTargetByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectTargetByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SelectTargetByIdResponse {

    /**
     * The field name carries an underscore because return is a keyword; the annotation restores
     * the XML name, and a null Target omits the element.
     */
    @XmlElement(name = "return", namespace = "")
    private Target _return;

    public Target getReturn() {
        return this._return;
    }

    public void setReturn(Target _return) {
        this._return = _return;
    }

}
