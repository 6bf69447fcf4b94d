/*
 * Binds the AddLicenceRequest root element. The binary payload travels as a required Content child
 * element and an optional description as an attribute. With FIELD access JAXB reads and writes the
 * fields directly, so the accessors serve only Java callers.
 */
package de.lorvarel.names.devicelicence.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "AddLicenceRequest")
public class AddLicenceRequest extends Request implements Serializable {

   // JAXB maps byte[] to base64Binary, so these bytes appear base64-encoded in the XML.
   @XmlElement(name = "Content", required = true)
   protected byte[] content;
   @XmlAttribute(name = "description")
   protected String description;

   public byte[] getContent() {
      return content;
   }

   public void setContent(byte[] value) {
      this.content = value;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String value) {
      this.description = value;
   }
}
