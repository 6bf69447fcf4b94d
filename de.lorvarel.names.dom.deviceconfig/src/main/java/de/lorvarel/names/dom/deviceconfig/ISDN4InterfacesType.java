package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDN4InterfacesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDN4InterfacesType">
 *   &lt;complexContent>
 *     &lt;extension base="SubModuleType">
 *       &lt;sequence>
 *         &lt;element name="InterfaceDef" type="ISDNInterfaceType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDN4InterfacesType", propOrder = {
    "interfaceDef"
})
@XmlSeeAlso({
    // Abstract, so read XML must name one of these five subclasses through xsi:type. Listing them
    // makes JAXB know them.
    S04 .class,
    U042B1Q .class,
    UK044B3T .class,
    UP04 .class,
    ULUOnBoardType.class
})
public abstract class ISDN4InterfacesType
    extends SubModuleType
    implements Serializable
{

    // JAXB fills this field directly through field access. It stays null until an InterfaceDef
    // element is read or the getter is called.
    @XmlElement(name = "InterfaceDef")
    protected List<ISDNInterfaceType> interfaceDef;

    /**
     * Gets the value of the interfaceDef property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interfaceDef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterfaceDef().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ISDNInterfaceType }
     * 
     * 
     */
    public List<ISDNInterfaceType> getInterfaceDef() {
        // Created on first access, so the getter never returns null. An empty list writes no
        // InterfaceDef elements, just as null does.
        if (interfaceDef == null) {
            interfaceDef = new ArrayList<ISDNInterfaceType>();
        }
        return this.interfaceDef;
    }

}
