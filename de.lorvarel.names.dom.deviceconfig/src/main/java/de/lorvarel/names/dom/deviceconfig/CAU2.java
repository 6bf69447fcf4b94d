package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure used to represent the second generation 
 * 				Call Accounting Unit, CAU2, which is an extension of the CAU module.
 * 			
 * 
 * <p>Java-Klasse für CAU2 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CAU2">
 *   &lt;complexContent>
 *     &lt;extension base="{}CAU">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CAU2")
public class CAU2
    extends CAU implements Serializable
{


}
