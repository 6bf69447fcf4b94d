package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NAMEServersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NAMEServersType", propOrder = {
        "nameServer"
})
public class NAMEServersType
        implements Serializable {

    // required=true only marks the schema element. An empty list still marshals to no NAMEServer
    // element, and nothing here enforces at least one entry.
    @XmlElement(name = "NAMEServer", required = true)
    protected List<NAMEServerType> nameServer;

    /**
     * Gets the value of the nameServer property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nameServer property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNAMEServer().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NAMEServerType }
     */
    public List<NAMEServerType> getNAMEServer() {
        // Created on first access, so callers get a live, non-null list whose changes go straight
        // into this object.
        if (nameServer == null) {
            nameServer = new ArrayList<>();
        }
        return this.nameServer;
    }

}
