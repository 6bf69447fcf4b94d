/*
 * Request wrapper for getCAs that carries just a User as the arg0 element, bound by field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML type name and the root element name are both getCAs, in the same namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCAs", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCAs", namespace = "http://webservice.names.lorvarel.de/")
public class GetCAs {

    /**
     * An empty namespace makes arg0 an unqualified child even though the root element is in the
     * service namespace, and a null arg0 is omitted when marshalled.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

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

}
