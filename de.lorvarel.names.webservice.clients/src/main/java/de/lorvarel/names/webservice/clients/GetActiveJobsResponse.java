package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getActiveJobsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getActiveJobsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="jobPending" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveJobsResponse", propOrder = {
    "_return"
})
public class GetActiveJobsResponse {

    // "return" is a Java keyword, so the field carries an underscore and this annotation restores
    // the element name. propOrder names the field _return, not the element.
    @XmlElement(name = "return")
    protected List<JobPending> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobPending }
     * 
     * 
     */
    public List<JobPending> getReturn() {
        // The list is created on first access, so callers never get null. An empty list marshals
        // as zero return elements.
        if (_return == null) {
            _return = new ArrayList<JobPending>();
        }
        // This is the live list, not a copy. Adding or removing entries changes what this object
        // marshals.
        return this._return;
    }

}
