/*
 * Binds the selectUserById XML element through JAXB. It holds a User and a long, and propOrder
 * makes arg0 always precede arg1 when marshalled. Both children are unqualified because their
 * namespace is empty.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserById", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "selectUserById", namespace = "http://webservice.names.lorvarel.de/")
public class SelectUserById {

    // JAXB fills this field directly rather than through setArg0; it stays null if the arg0
    // element is absent.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Being a primitive, a missing arg1 element leaves this at 0, which cannot be told apart from
    // an explicit 0.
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
}
