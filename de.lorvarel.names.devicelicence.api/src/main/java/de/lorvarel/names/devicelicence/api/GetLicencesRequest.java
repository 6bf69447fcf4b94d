/*
 * Binds the GetLicencesRequest root element, which declares no fields of its own and so marshals
 * with no content beyond what Request contributes.
 */
package de.lorvarel.names.devicelicence.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetLicencesRequest")
public class GetLicencesRequest extends Request implements Serializable {

   public GetLicencesRequest() {
      super();
   }
}
