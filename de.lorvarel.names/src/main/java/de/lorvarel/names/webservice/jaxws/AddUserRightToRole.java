package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order in the request follows propOrder, not the field declaration order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addUserRightToRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
@XmlRootElement(name = "addUserRightToRole", namespace = "http://webservice.names.lorvarel.de/")
public class AddUserRightToRole {

    // Children are unqualified because of namespace=""; only the wrapper is in the service
    // namespace.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Primitive long: an absent arg1 gives 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    // The enum is written as element text; a null arg2 is omitted, not sent as nil.
    @XmlElement(name = "arg2", namespace = "")
    private UserRightEnum arg2;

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
     *     returns UserRightEnum
     */
    public UserRightEnum getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(UserRightEnum arg2) {
        this.arg2 = arg2;
    }

}
