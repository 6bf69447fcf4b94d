/*
 * Holds two string request parameters, a required DistinguishedName followed by an optional
 * ChallengePassword, bound by JAXB through the fields in that order.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestParametersType", propOrder = {
    "distinguishedName",
    "challengePassword"
})
public class RequestParametersType implements Serializable {
	
    // Required in the mapping, yet the setter stores null without complaint.
    @XmlElement(name = "DistinguishedName", required = true)
    protected String distinguishedName;
    // Optional element, null when absent; it is stored as the plain string it was given.
    @XmlElement(name = "ChallengePassword")
    protected String challengePassword;

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public void setDistinguishedName(String value) {
        this.distinguishedName = value;
    }

    public String getChallengePassword() {
        return challengePassword;
    }

    public void setChallengePassword(String value) {
        this.challengePassword = value;
    }

}
