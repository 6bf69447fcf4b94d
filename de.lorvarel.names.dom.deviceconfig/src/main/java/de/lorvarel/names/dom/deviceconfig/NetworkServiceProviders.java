package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NetworkServiceProviders complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkServiceProviders", propOrder = {"networkServiceProvider"})
public class NetworkServiceProviders implements Serializable {

    // Each provider becomes one NetworkServiceProvider element, written in list order. The element
    // is optional and may repeat any number of times.
    @XmlElement(name = "NetworkServiceProvider")
    protected List<NetworkServiceProviderType> networkServiceProvider;


    /**
     * Gets the value of the networkServiceProvider property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the networkServiceProvider property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNetworkServiceProvider().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NetworkServiceProviderType }
     */
    public List<NetworkServiceProviderType> getNetworkServiceProvider() {
        // The list is created lazily, so callers can add to it directly. The getter never returns
        // null, and an empty list writes no provider elements.
        if (networkServiceProvider == null) {
            networkServiceProvider = new ArrayList<NetworkServiceProviderType>();
        }
        return this.networkServiceProvider;
    }

}
