package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for targetListUpdate complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="targetListUpdate">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="targets" type="{http://www.w3.org/2001/XMLSchema}target" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="removed" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "targetListUpdate", propOrder = {
    "targets",
    "removed"
})
public class TargetListUpdate {

    // Holds two independent lists: full Target objects, and bare ids under removed. Nothing here
    // stops an id in removed from also matching a target in targets, and neither list is checked
    // for duplicates.
    protected List<Target> targets;
    // type = Long.class binds the boxed list items as long values.
    @XmlElement(type = Long.class)
    protected List<Long> removed;

    /**
     * Gets the value of the targets property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the targets property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTargets().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Target }
     * 
     * 
     */
    public List<Target> getTargets() {
        // Never returns null. An update whose lists were never touched marshals the same as one
        // with empty lists: no elements at all.
        if (targets == null) {
            targets = new ArrayList<Target>();
        }
        return this.targets;
    }

    /**
     * Gets the value of the removed property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the removed property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRemoved().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     * 
     * 
     */
    public List<Long> getRemoved() {
        // Created lazily like targets. Items are boxed Longs, so adding primitive ids relies on
        // autoboxing.
        if (removed == null) {
            removed = new ArrayList<Long>();
        }
        return this.removed;
    }

}
