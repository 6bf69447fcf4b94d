package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr ParameterlessAlarmsType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="ParameterlessAlarmsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Alarm" type="{}ParameterlessAlarmType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParameterlessAlarmsType", propOrder = {"alarm"})
public class ParameterlessAlarmsType implements Serializable {

	// Each entry is written as its own Alarm element, in list order, using the enum's schema text.
	// Duplicates are kept as repeated elements, and nothing here filters them.
	@XmlElement(name = "Alarm")
	@XmlSchemaType(name = "string")
	protected List<ParameterlessAlarmType> alarm;

	/**
	 * Gets the value of the alarm property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the alarm property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAlarm().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ParameterlessAlarmType }
	 * 
	 * 
	 */
	public List<ParameterlessAlarmType> getAlarm() {
		// Created lazily so this getter never returns null. Callers add and remove through the
		// returned list, which is the field itself.
		if (alarm == null) {
			alarm = new ArrayList<ParameterlessAlarmType>();
		}
		return this.alarm;
	}

}
