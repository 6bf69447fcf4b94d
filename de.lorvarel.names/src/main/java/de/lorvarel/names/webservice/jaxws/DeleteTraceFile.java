/*
 * Holds the request for the deleteTraceFile operation, which takes three values here: a User, a
 * long and an int. They are bound to arg0, arg1 and arg2 under a deleteTraceFile root in the
 * service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order arg0, arg1, arg2 and must list every bound field, so adding a
 * field means adding its name here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTraceFile", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
@XmlRootElement(name = "deleteTraceFile", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteTraceFile {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    // Unlike arg1, this is an int, so it holds at most 2147483647. A missing arg2 unmarshals as 0.
    @XmlElement(name = "arg2", namespace = "")
    private int arg2;

    /**
     * 
     * @return
     *     returns User
     */
    public User getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param arg0
     *     allowed object is
     *     {@link User}
     */
    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     allowed object is
     *     long
     */
    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    /**
     * 
     * @return
     *     returns int
     */
    public int getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     allowed object is
     *     int
     */
    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

}
