/*
 * Wraps one subjectName string for the XML type certificateEntry; a null subjectName is left out
 * when the object is marshalled.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "certificateEntry", propOrder = {
    "subjectName"
})
public class CertificateEntry {

    protected String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String value) {
        this.subjectName = value;
    }

}
