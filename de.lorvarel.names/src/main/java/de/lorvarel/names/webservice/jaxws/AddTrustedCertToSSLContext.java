package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order arg0 to arg3; every bound field must appear in it or JAXB rejects the
 * class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTrustedCertToSSLContext", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
@XmlRootElement(name = "addTrustedCertToSSLContext", namespace = "http://webservice.names.lorvarel.de/")
public class AddTrustedCertToSSLContext {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // arg1 is a primitive long, so an omitted element arrives as 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    @XmlElement(name = "arg2", namespace = "")
    private String arg2;
    // nillable makes a null array marshal as xsi:nil="true" instead of being left out; the bytes
    // travel as base64.
    @XmlElement(name = "arg3", namespace = "", nillable = true)
    private byte[] arg3;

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
     *     returns String
     */
    public String getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    /**
     * 
     * @return
     *     returns byte[]
     */
    public byte[] getArg3() {
        return this.arg3;
    }

    /**
     * 
     * @param arg3
     *     the value for the arg3 property
     */
    public void setArg3(byte[] arg3) {
        // Stores the caller's array itself, so later changes to it show in the request.
        this.arg3 = arg3;
    }

}
