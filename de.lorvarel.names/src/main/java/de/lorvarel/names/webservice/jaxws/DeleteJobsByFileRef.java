/*
 * Holds the request for the deleteJobsByFileRef operation. It pairs a User with a long as the
 * unqualified child elements arg0 and arg1 of a root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteJobsByFileRef", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "deleteJobsByFileRef", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteJobsByFileRef {

    // An absent arg0 leaves this reference null. The empty namespace keeps the child unqualified
    // while the root element stays qualified.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // This is a primitive, so an absent arg1 reads as 0 rather than null.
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
