/*
 * Binds the setLogStoreDays XML element through JAXB field access. It carries a User as arg0 and
 * an int as arg1, with propOrder putting arg0 first and both children unqualified.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setLogStoreDays", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "setLogStoreDays", namespace = "http://webservice.names.lorvarel.de/")
public class SetLogStoreDays {

    // JAXB writes this field directly and leaves it null if the element is absent.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A primitive int, so a missing arg1 reads as 0; this class checks neither sign nor range.
    @XmlElement(name = "arg1", namespace = "")
    private int arg1;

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
     *     returns int
     */
    public int getArg1() {
        return this.arg1;
    }

    /**
     *
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }
}
