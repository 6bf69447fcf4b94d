package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * <p>Java class for NTPSettingsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NTPSettingsType", propOrder = {"server", "interval"})
public class NTPSettingsType implements Serializable {

    // anyURI is held as a plain String, so no URI syntax is checked when it is set here.
    @XmlElement(name = "Server", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String server;
    // Interval maps to xs:duration, for example "PT1H" for one hour. Both elements are required by
    // the schema, but a null field is silently omitted on output.
    @XmlElement(name = "Interval", required = true)
    protected Duration interval;


    /**
     * <p>Gets the value of the server property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getServer() {
        return server;
    }

    /**
     * <p>Sets the value of the server property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServer(String value) {
        this.server = value;
    }

    /**
     * <p>Gets the value of the interval property.
     *
     * @return possible object is
     *         {@link Duration }
     */
    public Duration getInterval() {
        return interval;
    }

    /**
     * <p>Sets the value of the interval property.
     *
     * @param value allowed object is
     *              {@link Duration }
     */
    public void setInterval(Duration value) {
        this.interval = value;
    }

}
