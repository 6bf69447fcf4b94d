/*
 * Wraps a single optional AllowDirectSIPRouting flag for JAXB binding.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoutingOptionsType", propOrder = {
    "allowDirectSIPRouting"
})
public class RoutingOptionsType implements Serializable {
	
    // Left null when the element is missing, so callers must handle null as well as the values
    // Flag defines; the setter stores any value, null included.
    @XmlElement(name = "AllowDirectSIPRouting")
    protected Flag allowDirectSIPRouting;

    public Flag getAllowDirectSIPRouting() {
        return allowDirectSIPRouting;
    }

    public void setAllowDirectSIPRouting(Flag value) {
        this.allowDirectSIPRouting = value;
    }

}
