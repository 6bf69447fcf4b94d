/*
 * Wraps one FirmwareUpdate result for a JAXB-bound response message, with the root element in the
 * service namespace and its single child element unqualified.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.FirmwareUpdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getFirmwareUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetFirmwareUpdateResponse {

    /**
     * Field access means JAXB binds this field itself, not the getter and setter, so the element
     * name set here is what appears in the XML.
     */
    @XmlElement(name = "return", namespace = "")
    private FirmwareUpdate _return;

    /**
     * 
     * @return
     *     returns FirmwareUpdate
     */
    public FirmwareUpdate getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(FirmwareUpdate _return) {
        this._return = _return;
    }

}
