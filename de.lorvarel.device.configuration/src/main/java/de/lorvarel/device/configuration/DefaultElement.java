/*
 * JAXB-bound value type holding an element name, optional content and a list of Attribute entries.
 * Marshalling emits them in that order, as ElementName, ElementContent and Attribute children.
 */
package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"elementName", "elementContent", "attribute"})
public class DefaultElement implements Serializable {
    @XmlElement(name = "ElementName", required = true)
    protected String elementName;
    // Unlike Element, this content is optional, and being typed as Object it can hold any bound
    // value.
    @XmlElement(name = "ElementContent")
    protected Object elementContent;
    @XmlElement(name = "Attribute", required = true)
    protected List<Attribute> attribute;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String value) {
        this.elementName = value;
    }

    public Object getElementContent() {
        return elementContent;
    }

    public void setElementContent(Object value) {
        this.elementContent = value;
    }

    // Returns the live list and creates it empty on first call, so it is never null. With no
    // setter, both callers and JAXB fill it by adding to the returned list. Every call therefore
    // sees the same instance, so additions made through one call are visible to later ones.
    public List<Attribute> getAttribute() {
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

}
