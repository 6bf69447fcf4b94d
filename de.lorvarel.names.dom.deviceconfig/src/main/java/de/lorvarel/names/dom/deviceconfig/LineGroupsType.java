package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LineGroupsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineGroupsType", propOrder = {"lineGroup"})
public class LineGroupsType implements Serializable {

    // Field access lets JAXB fill this list directly on unmarshal. It stays null until the XML has
    // a LineGroup or the getter below runs.
    @XmlElement(name = "LineGroup")
    protected List<LineGroupType> lineGroup;

    /**
     * Gets the value of the lineGroup property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lineGroup property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLineGroup().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LineGroupType }
     */
    public List<LineGroupType> getLineGroup() {
        // Lazy creation means this getter never returns null. An empty list marshals to no
        // LineGroup elements at all.
        if (lineGroup == null) {
            lineGroup = new ArrayList<>();
        }
        return this.lineGroup;
    }

}
