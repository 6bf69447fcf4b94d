package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for logout complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="logout">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="arg0" type="{http://webservice.names.lorvarel.de/}user" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logout", propOrder = {
    "arg0"
})
public class Logout {

    // The User travels as element arg0 of the logout request. It is optional in the schema, so a
    // null User is simply left out and the request body is empty.
    protected User arg0;

    /**
     * gets the value of the arg0 property.
     *
     * @return possible object is
     *         {@link User }
     *
     */
    public User getArg0() {
        return arg0;
    }

    /**
     * sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@link User }
     *
     */
    public void setArg0(User value) {
        this.arg0 = value;
    }

}
