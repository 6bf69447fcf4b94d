/*
 * Holds the optional RestrictedIPAddresses block for remote access, bound by JAXB through its
 * single field.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoteAccessType", propOrder = {
    "restrictedIPAddresses"
})
public class RemoteAccessType implements Serializable {
	
    // Optional, so it stays null when the element is absent; unlike the list getters in this
    // package, nothing creates it on demand.
    @XmlElement(name = "RestrictedIPAddresses")
    protected RestrictedIPAddressesType restrictedIPAddresses;

    public RestrictedIPAddressesType getRestrictedIPAddresses() {
        return restrictedIPAddresses;
    }

    public void setRestrictedIPAddresses(RestrictedIPAddressesType value) {
        this.restrictedIPAddresses = value;
    }

}
