package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NumberGroupsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumberGroupsType", propOrder = {"numberGroup"})
public class NumberGroupsType implements Serializable {

    // This element is optional and repeatable. List order is kept as element order in the XML.
    @XmlElement(name = "NumberGroup")
    protected List<NumberGroupType> numberGroup;


    /**
     * Gets the value of the numberGroup property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the numberGroup property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNumberGroup().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NumberGroupType }
     */
    public List<NumberGroupType> getNumberGroup() {
        // The list is created on first access, so the getter never returns null and additions go
        // straight into this object.
        if (numberGroup == null) {
            numberGroup = new ArrayList<NumberGroupType>();
        }
        return this.numberGroup;
    }

}
