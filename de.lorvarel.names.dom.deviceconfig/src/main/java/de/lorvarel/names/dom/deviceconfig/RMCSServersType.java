/*
 * JAXB-bound holder for the repeated Server elements; with field access, JAXB fills the server
 * field directly rather than through a method.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RMCSServersType", propOrder = {
    "server"
})
public class RMCSServersType implements Serializable {
	
    @XmlElement(name = "Server")
    protected List<RMCSServerType> server;

    // Creates the list on first call, so it never returns null; callers add entries to this live
    // list because there is no setter.
    public List<RMCSServerType> getServer() {
        if (server == null) {
            server = new ArrayList<RMCSServerType>();
        }
        return this.server;
    }

}
