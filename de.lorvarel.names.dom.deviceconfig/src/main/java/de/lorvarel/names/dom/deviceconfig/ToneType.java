package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ToneType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ToneType", propOrder = {
		"noFirstCycle",
		"noSecondCycle",
		"frequency0",
		"frequency1",
		"frequency2",
		"frequency3",
		"firstPlayoutDuration",
		"firstSilenceDuration",
		"secondPlayoutDuration",
		"secondSilenceDuration",
		"repeatForever"
})
public class ToneType implements Serializable {

	// noFirstCycle, frequency0 and firstPlayoutDuration are primitive int. They are always
	// written, as 0 if never set, and can never be absent. The other numeric fields are Integer
	// and are omitted when null.
	@XmlElement(name = "NoFirstCycle")
	@XmlSchemaType(name = "integer")
	protected int noFirstCycle;
	// The schema type is xs:integer, which is unbounded, but each field holds only a Java int,
	// with a range of -2147483648 to 2147483647.
	@XmlElement(name = "NoSecondCycle")
	@XmlSchemaType(name = "integer")
	protected Integer noSecondCycle;
	// Only frequency0 is a primitive. frequency1 to frequency3 may each be null independently, and
	// a null one is simply not written.
	@XmlElement(name = "Frequency0")
	@XmlSchemaType(name = "integer")
	protected int frequency0;
	@XmlElement(name = "Frequency1")
	@XmlSchemaType(name = "integer")
	protected Integer frequency1;
	@XmlElement(name = "Frequency2")
	@XmlSchemaType(name = "integer")
	protected Integer frequency2;
	@XmlElement(name = "Frequency3")
	@XmlSchemaType(name = "integer")
	protected Integer frequency3;
	// firstPlayoutDuration is primitive and always present. The silence and second-cycle durations
	// are nullable, so a tone may define only its first playout.
	@XmlElement(name = "FirstPlayoutDuration")
	@XmlSchemaType(name = "integer")
	protected int firstPlayoutDuration;
	@XmlElement(name = "FirstSilenceDuration")
	@XmlSchemaType(name = "integer")
	protected Integer firstSilenceDuration;
	@XmlElement(name = "SecondPlayoutDuration")
	@XmlSchemaType(name = "integer")
	protected Integer secondPlayoutDuration;
	@XmlElement(name = "SecondSilenceDuration")
	@XmlSchemaType(name = "integer")
	protected Integer secondSilenceDuration;
	// RepeatForever is the one required element, yet setRepeatForever accepts null.
	@XmlElement(name = "RepeatForever", required = true)
	protected Flag repeatForever;
	// The name is an attribute and so is not part of propOrder. Its text must match a ToneNameType
	// value exactly.
	@XmlAttribute(name = "name", required = true)
	protected ToneNameType name;

	/**
	 * Gets the value of the noFirstCycle property.
	 *
	 */
	public int getNoFirstCycle() {
		return noFirstCycle;
	}

	/**
	 * Sets the value of the noFirstCycle property.
	 *
	 */
	public void setNoFirstCycle(int value) {
		// Any int is accepted, including negatives and zero. No range check is made here.
		this.noFirstCycle = value;
	}

	/**
	 * Gets the value of the noSecondCycle property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getNoSecondCycle() {
		return noSecondCycle;
	}

	/**
	 * Sets the value of the noSecondCycle property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setNoSecondCycle(Integer value) {
		// Null clears the element. Unlike noFirstCycle, this field then carries no value at all
		// rather than 0.
		this.noSecondCycle = value;
	}

	/**
	 * Gets the value of the frequency0 property.
	 *
	 */
	public int getFrequency0() {
		return frequency0;
	}

	/**
	 * Sets the value of the frequency0 property.
	 *
	 */
	public void setFrequency0(int value) {
		this.frequency0 = value;
	}

	/**
	 * Gets the value of the frequency1 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getFrequency1() {
		return frequency1;
	}

	/**
	 * Sets the value of the frequency1 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setFrequency1(Integer value) {
		this.frequency1 = value;
	}

	/**
	 * Gets the value of the frequency2 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getFrequency2() {
		return frequency2;
	}

	/**
	 * Sets the value of the frequency2 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setFrequency2(Integer value) {
		this.frequency2 = value;
	}

	/**
	 * Gets the value of the frequency3 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getFrequency3() {
		return frequency3;
	}

	/**
	 * Sets the value of the frequency3 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setFrequency3(Integer value) {
		this.frequency3 = value;
	}

	/**
	 * Gets the value of the firstPlayoutDuration property.
	 *
	 */
	public int getFirstPlayoutDuration() {
		return firstPlayoutDuration;
	}

	/**
	 * Sets the value of the firstPlayoutDuration property.
	 *
	 */
	public void setFirstPlayoutDuration(int value) {
		this.firstPlayoutDuration = value;
	}

	/**
	 * Gets the value of the firstSilenceDuration property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getFirstSilenceDuration() {
		return firstSilenceDuration;
	}

	/**
	 * Sets the value of the firstSilenceDuration property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setFirstSilenceDuration(Integer value) {
		this.firstSilenceDuration = value;
	}

	/**
	 * Gets the value of the secondPlayoutDuration property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getSecondPlayoutDuration() {
		return secondPlayoutDuration;
	}

	/**
	 * Sets the value of the secondPlayoutDuration property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setSecondPlayoutDuration(Integer value) {
		this.secondPlayoutDuration = value;
	}

	/**
	 * Gets the value of the secondSilenceDuration property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *
	 */
	public Integer getSecondSilenceDuration() {
		return secondSilenceDuration;
	}

	/**
	 * Sets the value of the secondSilenceDuration property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *
	 */
	public void setSecondSilenceDuration(Integer value) {
		this.secondSilenceDuration = value;
	}

	/**
	 * Gets the value of the repeatForever property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Flag }
	 *
	 */
	public Flag getRepeatForever() {
		return repeatForever;
	}

	/**
	 * Sets the value of the repeatForever property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Flag }
	 *
	 */
	public void setRepeatForever(Flag value) {
		this.repeatForever = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ToneNameType }
	 *
	 */
	public ToneNameType getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ToneNameType }
	 *
	 */
	public void setName(ToneNameType value) {
		this.name = value;
	}

}
