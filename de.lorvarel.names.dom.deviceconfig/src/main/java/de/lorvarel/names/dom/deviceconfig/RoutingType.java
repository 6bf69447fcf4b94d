/*
 * Pairs optional allowed and denied destination objects for a RoutingElement, written
 * AllowedDestinations then DeniedDestinations.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoutingType", propOrder = {
    "allowedDestinations",
    "deniedDestinations"
})
public class RoutingType implements Serializable {
	
    // The two fields are independent and each may be null; nothing here checks them against each
    // other.
    @XmlElement(name = "AllowedDestinations")
    protected AllowedDestinationsType allowedDestinations;
    @XmlElement(name = "DeniedDestinations")
    protected DeniedDestinationsType deniedDestinations;

    // The getters return the stored objects themselves, so changes made through a returned object
    // alter this instance.
    public AllowedDestinationsType getAllowedDestinations() {
        return allowedDestinations;
    }

    public void setAllowedDestinations(AllowedDestinationsType value) {
        this.allowedDestinations = value;
    }

    public DeniedDestinationsType getDeniedDestinations() {
        return deniedDestinations;
    }

    public void setDeniedDestinations(DeniedDestinationsType value) {
        this.deniedDestinations = value;
    }

}
