/*
 * Enumerates licence features; value and fromValue map each constant to and from its exact name.
 */
package de.lorvarel.names.devicelicence.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "feature")
public enum Feature {

   TLS, RMCS, GW;

   public String value() {
      return name();
   }

   /**
    * valueOf throws IllegalArgumentException for any other string.
    */
   public static Feature fromValue(String v) {
      return valueOf(v);
   }

}
