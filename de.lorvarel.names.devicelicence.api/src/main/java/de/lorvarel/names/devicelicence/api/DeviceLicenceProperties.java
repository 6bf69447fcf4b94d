/*
 * Binds the deviceLicenceProperties complex type, a leaf record with three required attributes and
 * no child elements, used for the DeviceLicence entries inside LicenceProperties.
 */
package de.lorvarel.names.devicelicence.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceLicenceProperties")
public class DeviceLicenceProperties implements Serializable {

   /**
    * Kept as plain text; no address format is checked here.
    */
   @XmlAttribute(name = "deviceMAC", required = true)
   protected String deviceMAC;
   /**
    * unsignedInt spans 0 to 4294967295, past int's maximum of 2147483647, so channels and codecs
    * are held in a long; a value of 3000000000 still fits.
    */
   @XmlAttribute(name = "channels", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long channels;
   @XmlAttribute(name = "codecs", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long codecs;

   public String getDeviceMAC() {
      return deviceMAC;
   }

   public void setDeviceMAC(String value) {
      this.deviceMAC = value;
   }

   public long getChannels() {
      return channels;
   }

   public void setChannels(long value) {
      this.channels = value;
   }

   public long getCodecs() {
      return codecs;
   }

   public void setCodecs(long value) {
      this.codecs = value;
   }
}
