package de.lorvarel.device.alarms;

import de.lorvarel.messaging.Notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for alarm complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="alarm">
 *   &lt;complexContent>
 *     &lt;extension base="{}notification">
 *       &lt;attribute name="time" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarm")
@XmlSeeAlso({Rmcsevent.class, MemoryUsage.class, CallSetupTime.class, CPUUsage.class, ASRBelowThreshold.class, Interfaceevent.class, Traceentry.class, PSURedundancy.class, SystemHasDefaultTime.class,
        TLSOwnChainInvalid.class, TLSCertificateInvalidInOneWeek.class, TraceStorageFull.class, LogStorageFull.class, CallDataStorageFull.class, TLSUnlicensed.class, InvalidFWLicense.class, SystemStarted.class})
public class Alarm extends Notification implements Serializable {

    // Every subclass inherits this attribute, and null leaves it out of the XML. A new direct
    // subclass must also be added to the XmlSeeAlso list above, or a context built from Alarm will
    // not know it. Deeper subclasses are listed by their own parent, as Interfaceevent does for
    // the layer events.
    @XmlAttribute(name = "time")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar time;

    /**
     * Gets the value of the time property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getTime() {
        return time;
    }

    /**
     * Sets the value of the time property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setTime(XMLGregorianCalendar value) {
        // Stores the caller's calendar object itself. XMLGregorianCalendar is mutable, so later
        // changes made by the caller show up in this alarm.
        time = value;
    }

}
