/*
 * Binds the selectUserGroupById XML element through JAXB. It carries a User as arg0 and a long as
 * arg1, while the matching response element carries a UserGroup. propOrder fixes arg0 before arg1,
 * and both are unqualified children.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserGroupById", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "selectUserGroupById", namespace = "http://webservice.names.lorvarel.de/")
public class SelectUserGroupById {

    // Read and written directly by JAXB under field access; null when the element is absent from
    // the incoming XML.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A primitive long, so an absent arg1 unmarshals to 0 and an explicit 0 looks the same.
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
