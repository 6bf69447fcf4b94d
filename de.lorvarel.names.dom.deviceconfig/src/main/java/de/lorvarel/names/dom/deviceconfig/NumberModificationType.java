package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NumberModificationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumberModificationType", propOrder = {"match", "action"})
public class NumberModificationType implements Serializable {

    // Both Match and Action are required, with Match written first. A null field is omitted on
    // output rather than rejected, which leaves a schema-invalid document.
    @XmlElement(name = "Match", required = true)
    protected NMMatchType match;
    @XmlElement(name = "Action", required = true)
    protected NMActionType action;


    /**
     * <p>Gets the value of the match property.
     *
     * @return possible object is
     *         {@link NMMatchType }
     */
    public NMMatchType getMatch() {
        return match;
    }

    /**
     * <p>Sets the value of the match property.
     *
     * @param value allowed object is
     *              {@link NMMatchType }
     */
    public void setMatch(NMMatchType value) {
        this.match = value;
    }

    /**
     * <p>Gets the value of the action property.
     *
     * @return possible object is
     *         {@link NMActionType }
     */
    public NMActionType getAction() {
        return action;
    }

    /**
     * <p>Sets the value of the action property.
     *
     * @param value allowed object is
     *              {@link NMActionType }
     */
    public void setAction(NMActionType value) {
        this.action = value;
    }

}
