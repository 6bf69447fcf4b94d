/*
 * JAXB-mapped type that declares no properties.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields, it marshals to an element without children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupObject")
public class GetTargetGroupObject
{

}
