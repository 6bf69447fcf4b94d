/*
 * Groups authorised IPv4 and IPv6 entries as two repeated element lists; following propOrder, all
 * AuthorisedIPv4 elements are written before any AuthorisedIPv6 ones.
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
@XmlType(name = "RestrictedIPAddressesType", propOrder = {
    "authorisedIPv4",
    "authorisedIPv6"
})
public class RestrictedIPAddressesType implements Serializable {
	
    // Both lists are null until JAXB fills them or their getter is first called.
    @XmlElement(name = "AuthorisedIPv4")
    protected List<AuthorisedIPv4Type> authorisedIPv4;
    @XmlElement(name = "AuthorisedIPv6")
    protected List<AuthorisedIPv6Type> authorisedIPv6;

    // Each list getter creates its list on first call and returns the live list, so neither is
    // ever returned as null and callers add entries directly.
    public List<AuthorisedIPv4Type> getAuthorisedIPv4() {
        if (authorisedIPv4 == null) {
            authorisedIPv4 = new ArrayList<AuthorisedIPv4Type>();
        }
        return this.authorisedIPv4;
    }

    public List<AuthorisedIPv6Type> getAuthorisedIPv6() {
        if (authorisedIPv6 == null) {
            authorisedIPv6 = new ArrayList<AuthorisedIPv6Type>();
        }
        return this.authorisedIPv6;
    }

}
