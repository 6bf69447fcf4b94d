/*
 * Wraps a repeated CallTakeOverGroup element as a list of CallTakeOverGroupType for JAXB binding.
 * The list is reached through its getter, and there is no setter.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallTakeOverGroupsType", propOrder = {
        "callTakeOverGroup"
})
public class CallTakeOverGroupsType implements Serializable {

    @XmlElement(name = "CallTakeOverGroup")
    protected List<CallTakeOverGroupType> callTakeOverGroup;

    public List<CallTakeOverGroupType> getCallTakeOverGroup() {
        // The list is created lazily, so the getter never returns null, even when the document had
        // no groups. Callers change it in place, for example with
        // getCallTakeOverGroup().add(group).
        if (this.callTakeOverGroup == null) {
            this.callTakeOverGroup = new ArrayList<CallTakeOverGroupType>();
        }
        return this.callTakeOverGroup;
    }


}
