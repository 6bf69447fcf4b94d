package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobPending complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="jobPending">
 *   <complexContent>
 *     <extension base="{http://webservice.names.lorvarel.de/}job">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobPending")
@XmlSeeAlso({
    // Registers JobOpen, which extends this class, so xsi:type jobOpen unmarshals as JobOpen.
    // Job's own list does not name it.
    JobOpen.class
})
public class JobPending
    extends Job {


}
