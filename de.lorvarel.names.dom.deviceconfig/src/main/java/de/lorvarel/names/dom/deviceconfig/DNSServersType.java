package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DNSServersType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DNSServersType", propOrder = {
    "dnsServer"
})
public class DNSServersType
    implements Serializable
{

    // Entries are kept as plain strings, and the anySimpleType mapping means no address format is
    // checked. The element is marked required, so at least one entry is expected when this type is
    // written.
    @XmlElement(name = "DNSServer", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected List<String> dnsServer;

    /**
     * Gets the value of the dnsServer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dnsServer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getDNSServer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getDNSServer() {
        // The list is created on first access, so callers never get null. An instance whose list
        // was never touched is written with no DNSServer elements.
        if (dnsServer == null) {
            dnsServer = new ArrayList<String>();
        }
        return this.dnsServer;
    }

}
