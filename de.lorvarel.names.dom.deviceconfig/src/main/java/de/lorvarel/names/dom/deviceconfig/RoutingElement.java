/*
 * Abstract JAXB base that gives each subclass an optional Routing child; XmlSeeAlso registers the
 * three listed subclasses, so a JAXB context built for this type also knows them.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoutingElement", propOrder = {
    "routing"
})
@XmlSeeAlso({
    SubscriberBaseType.class,
    TrunkGroupType.class,
    NumberGroupType.class
})
public abstract class RoutingElement implements Serializable {
	
    // Null when Routing is absent.
    @XmlElement(name = "Routing")
    protected RoutingType routing;

    public RoutingType getRouting() {
        return routing;
    }

    public void setRouting(RoutingType value) {
        this.routing = value;
    }

}
