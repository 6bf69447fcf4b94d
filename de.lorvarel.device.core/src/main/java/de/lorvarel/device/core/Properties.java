package de.lorvarel.device.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The properties a device reports in its {@link DeviceAnnouncement}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Properties", propOrder = {
    "property"
})
public class Properties
    implements Serializable
{

    @XmlElement(name = "Property")
    protected List<Property> property;

    /**
     * Gets the live list of the properties; it is created on first access.
     * 
     * @return
     *     the list of {@link Property }
     *     
     */
    public List<Property> getProperty() {
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return this.property;
    }

}
