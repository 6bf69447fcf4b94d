/*
 * JAXB-bound request wrapper for the importFile operation, holding a User in element arg0 and a
 * byte array in arg1. Field access makes JAXB bind the private fields directly, so the getters and
 * setters serve only Java callers.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "importFile", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importFile", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class ImportFile {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // nillable makes a null array marshal as an element marked xsi:nil rather than be omitted from
    // the XML.
    @XmlElement(name = "arg1", namespace = "", nillable = true)
    private byte[] arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public byte[] getArg1() {
        return this.arg1;
    }

    public void setArg1(byte[] newArg1) {
        this.arg1 = newArg1;
    }

}
