/*
 * JAXB binding for the addTrustedCertToSSLContext request, carrying a User, a long, a string and
 * an optional byte array in propOrder sequence. These are the same four leading arguments that
 * addKeypairToSSLContext takes.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTrustedCertToSSLContext", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class AddTrustedCertToSSLContext {

    protected User arg0;
    protected long arg1;
    protected String arg2;
    // The bytes sit in a JAXBElement so the element can be absent (required = false), and leaving
    // the field null means no arg3 element is written.
    @XmlElementRef(name = "arg3", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> arg3;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User value) {
        this.arg0 = value;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public JAXBElement<byte[]> getArg3() {
        return arg3;
    }

    public void setArg3(JAXBElement<byte[]> value) {
        this.arg3 = value;
    }

}
