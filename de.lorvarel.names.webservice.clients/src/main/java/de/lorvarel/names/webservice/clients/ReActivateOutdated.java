package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for reActivateOutdated complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="reActivateOutdated">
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
@XmlType(name = "reActivateOutdated", propOrder = {
    "arg0"
})
public class ReActivateOutdated {

    // Request wrapper carrying a single User as element arg0. It is optional, so a null User sends
    // the request with an empty body.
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
