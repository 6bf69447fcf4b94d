/*
 * Wraps the repeated Region elements of a RegionsType in a single list that JAXB fills through the
 * field.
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
@XmlType(name = "RegionsType", propOrder = {
    "region"
})
public class RegionsType implements Serializable {
	
    @XmlElement(name = "Region")
    protected List<RegionType> region;

    // Created lazily and never null; callers add regions to this live list.
    public List<RegionType> getRegion() {
        if (region == null) {
            region = new ArrayList<RegionType>();
        }
        return this.region;
    }

}
