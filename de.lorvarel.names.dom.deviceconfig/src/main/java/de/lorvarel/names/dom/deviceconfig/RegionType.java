/*
 * Maps one Region: a required Description and a required TimeChargeCategories child in that order,
 * plus a required name that is an XML attribute rather than an element.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegionType", propOrder = {
    "description",
    "timeChargeCategories"
})
public class RegionType implements Serializable {
	
    // required marks these as mandatory in the schema mapping only; the plain setters store null
    // or any other value without checking.
    @XmlElement(name = "Description", required = true)
    protected String description;
    @XmlElement(name = "TimeChargeCategories", required = true)
    protected TimeChargeCategoriesType timeChargeCategories;
    // An XML attribute on the Region element, so it is not listed in propOrder, which orders child
    // elements only.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public TimeChargeCategoriesType getTimeChargeCategories() {
        return timeChargeCategories;
    }

    public void setTimeChargeCategories(TimeChargeCategoriesType value) {
        this.timeChargeCategories = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
