package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NumberGroupType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumberGroupType", propOrder = {"definition"})
public class NumberGroupType extends RoutingElement implements Serializable {

    // Only this class's own element is in propOrder. JAXB writes properties inherited from
    // RoutingElement before Definition.
    @XmlElement(name = "Definition")
    protected DefinitionType definition;
    // name is a required attribute, yet a null name is omitted rather than rejected when
    // marshalling.
    @XmlAttribute(name = "name", required = true)
    protected String name;


    /**
     * <p>Gets the value of the definition property.
     *
     * @return possible object is
     *         {@link DefinitionType }
     */
    public DefinitionType getDefinition() {
        return definition;
    }

    /**
     * <p>Sets the value of the definition property.
     *
     * @param value allowed object is
     *              {@link DefinitionType }
     */
    public void setDefinition(DefinitionType value) {
        this.definition = value;
    }

    /**
     * <p>Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * <p>Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

}
