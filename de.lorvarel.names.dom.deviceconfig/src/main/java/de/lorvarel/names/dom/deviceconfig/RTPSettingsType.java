/*
 * Carries RTP settings as a JAXB-mapped element: a port range and a codec-filtering flag, written
 * in the order IPPortStart, IPPortStop, DisableCodecFiltering.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RTPSettingsType", propOrder = {
    "ipPortStart",
    "ipPortStop",
    "disableCodecFiltering"
})
public class RTPSettingsType implements Serializable {

    // Held as an int because unsignedShort spans 0 to 65535, which Java short cannot hold; the
    // setters store any int unchanged, and an absent element leaves the default 0.
    @XmlElement(name = "IPPortStart")
    @XmlSchemaType(name = "unsignedShort")
    protected int ipPortStart;
    @XmlElement(name = "IPPortStop")
    @XmlSchemaType(name = "unsignedShort")
    protected int ipPortStop;
    // Null when DisableCodecFiltering is absent from the XML.
    @XmlElement(name = "DisableCodecFiltering")
    protected Flag disableCodecFiltering;

    public int getIPPortStart() {
        return ipPortStart;
    }

    public void setIPPortStart(int value) {
        this.ipPortStart = value;
    }

    public int getIPPortStop() {
        return ipPortStop;
    }

    public void setIPPortStop(int value) {
        this.ipPortStop = value;
    }

    public Flag getDisableCodecFiltering() {
        return disableCodecFiltering;
    }

    public void setDisableCodecFiltering(Flag value) {
        this.disableCodecFiltering = value;
    }

}
