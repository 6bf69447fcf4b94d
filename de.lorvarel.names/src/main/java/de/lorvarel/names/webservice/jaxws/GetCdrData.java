package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This request has five arguments. propOrder fixes arg0 through arg4 in this sequence, and
 * incoming XML must follow it, so the fields cannot be reordered without changing the contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrData", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
@XmlRootElement(name = "getCdrData", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrData {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    // Date maps to xs:dateTime. These elements are not nillable, so a null Date is simply left
    // out.
    @XmlElement(name = "arg2", namespace = "")
    private Date arg2;
    @XmlElement(name = "arg3", namespace = "")
    private Date arg3;
    // Like arg1, this is a primitive, so an absent element unmarshals as false, never null.
    @XmlElement(name = "arg4", namespace = "")
    private boolean arg4;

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
     *     the value for the arg0 property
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
     *     the value for the arg1 property
     */
    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(Date arg2) {
        this.arg2 = arg2;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getArg3() {
        return this.arg3;
    }

    /**
     * 
     * @param arg3
     *     the value for the arg3 property
     */
    public void setArg3(Date arg3) {
        this.arg3 = arg3;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isArg4() {
        return this.arg4;
    }

    /**
     * 
     * @param arg4
     *     the value for the arg4 property
     */
    public void setArg4(boolean arg4) {
        this.arg4 = arg4;
    }

}
