package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This request installs a new music on hold audio file on the device. The
 * content of this message is the audio data of the file.
 *
 * @see ConfigurationClearMoH
 *
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <extension base="Request">
 *       <sequence>
 *         <element name="AudioData" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "audioData" })
@XmlRootElement(name = "ConfigurationSetMoH")
public class ConfigurationSetMoH extends Request implements Serializable {

	// Sent as base64 text, which grows the data by a third: 3000 bytes of audio become 4000
	// characters.
	@XmlElement(name = "AudioData", required = true)
	protected byte[] audioData;

	/**
	 * Gets the value of the audioData property.
	 *
	 * @return possible object is byte[]
	 */
	public byte[] getAudioData() {
		// Returns the stored array itself, so changes to it alter the message.
		return audioData;
	}

	/**
	 * Sets the value of the audioData property.
	 *
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setAudioData(byte[] value) {
		// Keeps the caller's array without copying it; later changes to that array show up when
		// the message is marshalled.
		this.audioData = value;
	}

}
