/*
 * Holds one call take-over group for JAXB binding: a required name attribute and a required
 * Members child element. The getters and setters only store and return references, and they accept
 * null even though both properties are marked required.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the fields directly, so the accessor methods play no
 * part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallTakeOverGroupType", propOrder = {
        "members"
})
public class CallTakeOverGroupType implements Serializable {

    @XmlElement(name = "Members", required = true)
    protected MembersType members;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public MembersType getMembers() {
        return this.members;
    }

    public void setMembers(MembersType value) {
        this.members = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }


}
