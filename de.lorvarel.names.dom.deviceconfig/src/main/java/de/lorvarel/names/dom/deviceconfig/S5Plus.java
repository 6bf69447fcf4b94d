/*
 * Binds schema type S5plus, whose name differs in case from the class; all content comes from
 * TwoSlotChassis.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S5plus")
public class S5Plus
    extends TwoSlotChassis
    implements Serializable {

	
}
