/*
 * Holds the request for the deleteTargetGroup operation: a User and a long carried as unqualified
 * arg0 and arg1 children of a deleteTargetGroup root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTargetGroup", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "deleteTargetGroup", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteTargetGroup {

    // A null User is left out of the output because the element is not nillable. On input, a
    // missing arg0 leaves this field null.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // This is a primitive, so it is always written, with 0 when it was never set.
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
