/*
 * Holds the request for the deleteTarget operation: a User and a long that JAXB binds to arg0 and
 * arg1 under a deleteTarget root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An instance with both fields set marshals as deleteTarget holding arg0 then arg1; for example,
 * arg1 set to 42 writes an arg1 element with text 42. The fields bind directly, not through the
 * accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTarget", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "deleteTarget", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteTarget {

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
