package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Definition of the <code>SubModuleType</code> to also use abstract sub module definition within <code>Modul</code>.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubModuleType")
@XmlSeeAlso({ ISDN4InterfacesType.class, ISDN2InterfacesType.class, ANA4InterfacesType.class })
public abstract class SubModuleType implements Serializable {

}
