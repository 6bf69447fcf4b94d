/*
 * Binds the getLogData root element to four children named arg0 through arg3: a User, a Target and
 * two Date values. The propOrder list fixes the order in which they are written, so arg0 comes
 * first, then arg1, then arg2, then arg3.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLogData", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1","arg2","arg3"})
@XmlRootElement(name = "getLogData", namespace = "http://webservice.names.lorvarel.de/")
public class GetLogData {

    @XmlElement(name = "arg0", namespace = "")
    private de.lorvarel.names.datatypes.User arg0;

    // arg1 is a Target object, and its XML shape comes from the Target class, not from this
    // holder.
    @XmlElement(name = "arg1", namespace = "")
    private de.lorvarel.names.datatypes.Target arg1;

    // java.util.Date maps to xs:dateTime, so arg2 and arg3 travel as full date-time values rather
    // than bare dates. Either one stays null when its element is absent.
    @XmlElement(name = "arg2", namespace = "")
    private java.util.Date arg2;

    @XmlElement(name = "arg3", namespace = "")
    private java.util.Date arg3;

    public de.lorvarel.names.datatypes.User getArg0() {
        return this.arg0;
    }

    public void setArg0(de.lorvarel.names.datatypes.User newArg0)  {
        this.arg0 = newArg0;
    }

    public de.lorvarel.names.datatypes.Target getArg1() {
        return this.arg1;
    }

    public void setArg1(de.lorvarel.names.datatypes.Target newArg1)  {
        this.arg1 = newArg1;
    }

    public java.util.Date getArg2() {
        return this.arg2;
    }

    public void setArg2(java.util.Date newArg2)  {
        this.arg2 = newArg2;
    }

    public java.util.Date getArg3() {
        return this.arg3;
    }

    public void setArg3(java.util.Date newArg3)  {
        this.arg3 = newArg3;
    }

}
