package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of setCcuSerialNumber: the target id, then the serial number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcuSerialNumber", propOrder = {
    "arg0",
    "arg1"
})
public class SetCcuSerialNumber {

    protected long arg0;
    protected String arg1;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String value) {
        this.arg1 = value;
    }

}
