package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence arg0, arg1, arg2; reordering this list changes the XML the
 * peer receives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addRightToRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
@XmlRootElement(name = "addRightToRole", namespace = "http://webservice.names.lorvarel.de/")
public class AddRightToRole {

    // An empty namespace makes the child elements unqualified, unlike the qualified wrapper
    // element itself.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Primitive fields: a missing arg1 or arg2 element unmarshals as 0, the same as an explicit 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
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
     *     returns int
     */
    public int getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

}
