/*
 * JAXB binding for the addKeypairToSSLContext request element, carrying six positional arguments
 * whose XML sequence is fixed by propOrder. With FIELD access JAXB reads and writes the fields
 * directly, and the accessors only expose them to code that builds or reads a request.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addKeypairToSSLContext", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class AddKeypairToSSLContext {

    protected User arg0;
    protected long arg1;
    protected String arg2;
    // arg3 and arg4 are wrapped in JAXBElement so the element name travels with the bytes and the
    // element may be left out (required = false). A null field omits the element, while arg1, a
    // primitive, is always sent.
    @XmlElementRef(name = "arg3", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> arg3;
    @XmlElementRef(name = "arg4", type = JAXBElement.class, required = false)
    protected JAXBElement<byte[]> arg4;
    protected String arg5;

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

    public JAXBElement<byte[]> getArg4() {
        return arg4;
    }

    public void setArg4(JAXBElement<byte[]> value) {
        this.arg4 = value;
    }

    public String getArg5() {
        return arg5;
    }

    public void setArg5(String value) {
        this.arg5 = value;
    }

}
