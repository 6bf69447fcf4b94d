package de.lorvarel.names.core.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="response">
 *       &lt;sequence>
 *         &lt;element name="Service" type="serviceDescription" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="licenced" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "service"
})
@XmlRootElement(name = "EnumerateServicesResponse")
public class EnumerateServicesResponse 
    extends Response
    implements Serializable
{

    // Field access means JAXB fills this list directly; a response with no Service elements leaves
    // it null.
    @XmlElement(name = "Service", required = true)
    protected List<ServiceDescription> service;
    // Primitive, so it defaults to false and is always written, as the required attribute demands.
    @XmlAttribute(name = "licenced", required = true)
    protected boolean licenced;

    /**
     * Gets the value of the service property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the service property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getService().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ServiceDescription }
     * 
     * 
     */
    public List<ServiceDescription> getService() {
        // Created on first access so callers never get null and can add items to the live list,
        // since there is no setter.
        if (service == null) {
            service = new ArrayList<ServiceDescription>();
        }
        // Same list on every call; JAXB marshals whatever callers have added to it.
        return this.service;
    }

    /**
     * Gets the value of the licenced property.
     * 
     */
    public boolean isLicenced() {
        return licenced;
    }

    /**
     * Sets the value of the licenced property.
     * 
     */
    public void setLicenced(boolean value) {
        this.licenced = value;
    }

}
