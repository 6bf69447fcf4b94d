package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelPermissionsType", propOrder = {
        "channelPermission"
})
public class ChannelPermissionsType implements Serializable {

    // An empty or never-created list produces no ChannelPermission elements at all, even though
    // the element is marked required.
    @XmlElement(name = "ChannelPermission", required = true)
    protected List<ChannelPermissionType> channelPermission;

    /**
     * Gets the value of the channelPermission property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the channelPermission property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChannelPermission().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChannelPermissionType }
     */
    public List<ChannelPermissionType> getChannelPermission() {
        // Created lazily, so both a fresh object and a document with no entries return a usable
        // empty list that callers change in place.
        if (channelPermission == null) {
            channelPermission = new ArrayList<ChannelPermissionType>();
        }
        return this.channelPermission;
    }

}
