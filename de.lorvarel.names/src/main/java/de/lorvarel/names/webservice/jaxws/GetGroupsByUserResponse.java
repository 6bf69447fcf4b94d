/*
 * Wraps a list of UserGroup results for a JAXB-bound response message whose root element is
 * qualified by the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.UserGroup;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getGroupsByUserResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupsByUserResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetGroupsByUserResponse {

    /**
     * Each list entry marshals as a separate unqualified return element; the getter and setter
     * share this same list reference rather than copying it.
     */
    @XmlElement(name = "return", namespace = "")
    private List<UserGroup> _return;

    /**
     * 
     * @return
     *     returns List<UserGroup>
     */
    public List<UserGroup> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<UserGroup> _return) {
        this._return = _return;
    }

}
