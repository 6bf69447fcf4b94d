/*
 * Wraps a list of FirmwareUpdate results for a JAXB-bound response message, with the root element
 * in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.FirmwareUpdate;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getFirmwareUpdatesResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdatesResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetFirmwareUpdatesResponse {

    /**
     * JAXB binds this list field directly and writes each entry as its own repeated return element
     * with no namespace; the accessors hand out and store the list reference itself, without
     * copying.
     */
    @XmlElement(name = "return", namespace = "")
    private List<FirmwareUpdate> _return;

    /**
     * 
     * @return
     *     returns List<FirmwareUpdate>
     */
    public List<FirmwareUpdate> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<FirmwareUpdate> _return) {
        this._return = _return;
    }

}
