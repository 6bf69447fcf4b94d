/*
 * Holds the list of Build records answered by getBuildInformation, serialized as repeated
 * unqualified return elements in the service namespace's response type.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.version.Build;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBuildInformationResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getBuildInformationResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetBuildInformationResponse {

    /**
     * Each list entry becomes one return element, and null and empty lists both marshal to none.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Build> _return;

    /**
     * 
     * @return
     *     returns List<Build>
     */
    public List<Build> getReturn() {
        // The getter exposes the stored list itself rather than a copy.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<Build> _return) {
        this._return = _return;
    }

}
