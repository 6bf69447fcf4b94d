/*
 * Describes one resource priority namespace: an optional PriorityValues child element and a
 * required name XML attribute.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResourcePriorityNamespaceType", propOrder = {
    "priorityValues"
})
public class ResourcePriorityNamespaceType implements Serializable {
	
    // Null when PriorityValues is absent from the XML.
    @XmlElement(name = "PriorityValues")
    protected NamespacePriorityValuesType priorityValues;
    // Carried as an attribute, so it stays out of propOrder, which orders child elements only.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public NamespacePriorityValuesType getPriorityValues() {
        return priorityValues;
    }

    public void setPriorityValues(NamespacePriorityValuesType value) {
        this.priorityValues = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
