/*
 * Wraps the FirmwareUpdate object that getFirmwareUpdateById answers with, inside a return element
 * of the service namespace's response type.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.FirmwareUpdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdateByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getFirmwareUpdateByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetFirmwareUpdateByIdResponse {

    /**
     * nillable is not set here, so a null FirmwareUpdate drops the return element and unmarshals
     * back to null.
     */
    @XmlElement(name = "return", namespace = "")
    private FirmwareUpdate _return;

    /**
     * 
     * @return
     *     returns FirmwareUpdate
     */
    public FirmwareUpdate getReturn() {
        // Returns the held object itself; no copy is made.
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
