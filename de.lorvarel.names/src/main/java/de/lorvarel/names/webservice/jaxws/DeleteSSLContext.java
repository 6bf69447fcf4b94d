/*
 * Holds the request for the deleteSSLContext operation: a User and a long carried as arg0 and arg1
 * under a deleteSSLContext root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root and type names come from these annotations, not from the class name, so the XML stays
 * deleteSSLContext even if the class is renamed. Fields bind directly under FIELD access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteSSLContext", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "deleteSSLContext", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteSSLContext {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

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

}
