package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each of the four slots is optional, and a null one is left out of the XML, so any mix of them
 * may be sent. The slots are not checked against each other.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferDatatypes", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class TransferDatatypes {

    // The slot names are positional: arg0 to arg3 hold JobDone, JobFailed, JobPending and
    // JobOutdated in that order, and the wire order follows propOrder.
    protected JobDone arg0;
    protected JobFailed arg1;
    protected JobPending arg2;
    protected JobOutdated arg3;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link JobDone }
     *     
     */
    public JobDone getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobDone }
     *     
     */
    public void setArg0(JobDone value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link JobFailed }
     *     
     */
    public JobFailed getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobFailed }
     *     
     */
    public void setArg1(JobFailed value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link JobPending }
     *     
     */
    public JobPending getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobPending }
     *     
     */
    public void setArg2(JobPending value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link JobOutdated }
     *     
     */
    public JobOutdated getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobOutdated }
     *     
     */
    public void setArg3(JobOutdated value) {
        this.arg3 = value;
    }

}
