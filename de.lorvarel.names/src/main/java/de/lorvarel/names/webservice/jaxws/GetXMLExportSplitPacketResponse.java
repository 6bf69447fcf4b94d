/*
 * Response wrapper for getXMLExportSplitPacket that holds a single SplitPacket, not a list, under
 * the return element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.SplitPacket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getXMLExportSplitPacketResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getXMLExportSplitPacketResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetXMLExportSplitPacketResponse {
    /**
     * The element is not marked nillable, so a null SplitPacket means the return element is absent
     * from the response.
     */
    @XmlElement(name = "return", namespace = "")
    private SplitPacket _return;

    public SplitPacket getReturn(){return _return;};
    public void setReturn(SplitPacket _return){this._return = _return;};
}
