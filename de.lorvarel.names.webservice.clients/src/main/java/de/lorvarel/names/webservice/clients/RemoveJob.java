package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for removeJob complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="removeJob">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="arg0" type="{http://webservice.names.lorvarel.de/}user" minOccurs="0"/>
 *         <element name="arg1" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeJob", propOrder = {
    "arg0",
    "arg1"
})
public class RemoveJob {

    // User argument carried as element arg0. Optional, and left out of the request when null.
    protected User arg0;
    // Always sent as a long and 0 if never set. An unset value and an explicit 0 therefore produce
    // the same request.
    protected long arg1;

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

    /**
     * gets the value of the arg1 property.
     *
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * sets the value of the arg1 property.
     *
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

}
