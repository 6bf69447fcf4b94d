package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NRAssignmentsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NRAssignmentsType", propOrder = {"numberRegionAssignment"})
public class NRAssignmentsType implements Serializable {

    // required=true describes the schema only. The field itself stays null until the getter or
    // unmarshalling fills it.
    @XmlElement(name = "NumberRegionAssignment", required = true)
    protected List<NRAssignmentType> numberRegionAssignment;


    /**
     * Gets the value of the numberRegionAssignment property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the numberRegionAssignment property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNumberRegionAssignment().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NRAssignmentType }
     */
    public List<NRAssignmentType> getNumberRegionAssignment() {
        // Lazy creation means callers never see null. An empty list writes no
        // NumberRegionAssignment elements at all.
        if (numberRegionAssignment == null) {
            numberRegionAssignment = new ArrayList<NRAssignmentType>();
        }
        return this.numberRegionAssignment;
    }

}
