package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobCallHome complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="jobCallHome">
 *   <complexContent>
 *     <extension base="{http://webservice.names.lorvarel.de/}job">
 *       <sequence>
 *         <element name="callHomeEvent" type="{}callHomeEvent" minOccurs="0"/>
 *         <element name="triggerEvent" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobCallHome", propOrder = {
    "callHomeEvent",
    "triggerEvent"
})
public class JobCallHome
    extends Job {

    // Because this type extends job, these elements follow all inherited Job elements in the XML,
    // in this propOrder. callHomeEvent is optional and is left out when null.
    protected CallHomeEvent callHomeEvent;
    // Always written. It reads 0 when the element is absent, since an int cannot be null.
    protected int triggerEvent;

    /**
     * gets the value of the callHomeEvent property.
     * 
     * @return
     *     possible object is
     *     {@link CallHomeEvent }
     *     
     */
    public CallHomeEvent getCallHomeEvent() {
        return callHomeEvent;
    }

    /**
     * sets the value of the callHomeEvent property.
     * 
     * @param value
     *     allowed object is
     *     {@link CallHomeEvent }
     *     
     */
    public void setCallHomeEvent(CallHomeEvent value) {
        this.callHomeEvent = value;
    }

    /**
     * gets the value of the triggerEvent property.
     * 
     */
    public int getTriggerEvent() {
        return triggerEvent;
    }

    /**
     * sets the value of the triggerEvent property.
     * 
     */
    public void setTriggerEvent(int value) {
        this.triggerEvent = value;
    }

}
