/*
 * Carries one record of certificate data for the XML type ca: raw bytes under CAValue, the
 * certificate's fingerprint, issuer, serial, subject and validity dates, an RSA key fingerprint
 * and length, a set of name strings, one int per name field under policy_* elements, and two
 * validity ints. Every accessor just reads or writes its field without checks, and JAXB bypasses
 * the accessors under FIELD access. Several fields take an XML name that differs from the Java
 * name through @XmlElement, so the getter names (getCAValue, getCN, getOU) follow the XML rather
 * than the fields.
 */
package de.lorvarel.names.webservice.clients;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB requires every mapped field to appear in propOrder, so a new field must be added here as
 * well. The list also fixes the element sequence that is marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ca", propOrder = {
    "c",
    "caValue",
    "cn",
    "certFingerprint",
    "certIssuer",
    "certSerial",
    "certSubject",
    "certValidFrom",
    "certValidUntil",
    "email",
    "id",
    "l",
    "o",
    "ou",
    "policyC",
    "policyCN",
    "policyL",
    "policyO",
    "policyOU",
    "policyS",
    "policyEmail",
    "rsaKeyFingerprint",
    "rsaKeyLen",
    "s",
    "validity",
    "validityClients"
})
public class Ca {

    protected String c;
    // byte[] is marshalled as base64Binary. getCAValue returns the stored array itself, so a
    // caller that edits it changes this object.
    @XmlElement(name = "CAValue")
    protected byte[] caValue;
    @XmlElement(name = "CN")
    protected String cn;
    protected String certFingerprint;
    protected String certIssuer;
    // A BigInteger is used because certificate serial numbers can be longer than a long can hold.
    protected BigInteger certSerial;
    protected String certSubject;
    // The dateTime schema type makes JAXB write a full date and time, including any time zone the
    // calendar carries.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar certValidFrom;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar certValidUntil;
    protected String email;
    // id and the other primitive fields default to 0 when never set and are always marshalled,
    // while null reference fields are left out.
    protected long id;
    protected String l;
    protected String o;
    @XmlElement(name = "OU")
    protected String ou;
    // If these ints are turned into PolicyValue with Policy.fromServiceInteger, 1 maps to the
    // first constant and 2 to the second. 0, the value of an unset field, has no constant, and the
    // array lookup throws.
    @XmlElement(name = "policy_C")
    protected int policyC;
    @XmlElement(name = "policy_CN")
    protected int policyCN;
    @XmlElement(name = "policy_L")
    protected int policyL;
    @XmlElement(name = "policy_O")
    protected int policyO;
    @XmlElement(name = "policy_OU")
    protected int policyOU;
    @XmlElement(name = "policy_S")
    protected int policyS;
    @XmlElement(name = "policy_email")
    protected int policyEmail;
    protected String rsaKeyFingerprint;
    protected int rsaKeyLen;
    protected String s;
    // validity and validityClients are stored as given; nothing here fixes their unit or range.
    protected int validity;
    protected int validityClients;

    public String getC() {
        return c;
    }

    public void setC(String value) {
        this.c = value;
    }

    public byte[] getCAValue() {
        return caValue;
    }

    public void setCAValue(byte[] value) {
        this.caValue = value;
    }

    public String getCN() {
        return cn;
    }

    public void setCN(String value) {
        this.cn = value;
    }

    public String getCertFingerprint() {
        return certFingerprint;
    }

    public void setCertFingerprint(String value) {
        this.certFingerprint = value;
    }

    public String getCertIssuer() {
        return certIssuer;
    }

    public void setCertIssuer(String value) {
        this.certIssuer = value;
    }

    public BigInteger getCertSerial() {
        return certSerial;
    }

    public void setCertSerial(BigInteger value) {
        this.certSerial = value;
    }

    public String getCertSubject() {
        return certSubject;
    }

    public void setCertSubject(String value) {
        this.certSubject = value;
    }

    // The returned XMLGregorianCalendar is the stored, mutable instance, so setting fields on it
    // alters this record.
    public XMLGregorianCalendar getCertValidFrom() {
        return certValidFrom;
    }

    public void setCertValidFrom(XMLGregorianCalendar value) {
        this.certValidFrom = value;
    }

    public XMLGregorianCalendar getCertValidUntil() {
        return certValidUntil;
    }

    public void setCertValidUntil(XMLGregorianCalendar value) {
        this.certValidUntil = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public String getL() {
        return l;
    }

    public void setL(String value) {
        this.l = value;
    }

    public String getO() {
        return o;
    }

    public void setO(String value) {
        this.o = value;
    }

    public String getOU() {
        return ou;
    }

    public void setOU(String value) {
        this.ou = value;
    }

    public int getPolicyC() {
        return policyC;
    }

    public void setPolicyC(int value) {
        this.policyC = value;
    }

    public int getPolicyCN() {
        return policyCN;
    }

    public void setPolicyCN(int value) {
        this.policyCN = value;
    }

    public int getPolicyL() {
        return policyL;
    }

    public void setPolicyL(int value) {
        this.policyL = value;
    }

    public int getPolicyO() {
        return policyO;
    }

    public void setPolicyO(int value) {
        this.policyO = value;
    }

    public int getPolicyOU() {
        return policyOU;
    }

    public void setPolicyOU(int value) {
        this.policyOU = value;
    }

    public int getPolicyS() {
        return policyS;
    }

    public void setPolicyS(int value) {
        this.policyS = value;
    }

    public int getPolicyEmail() {
        return policyEmail;
    }

    public void setPolicyEmail(int value) {
        this.policyEmail = value;
    }

    public String getRsaKeyFingerprint() {
        return rsaKeyFingerprint;
    }

    public void setRsaKeyFingerprint(String value) {
        this.rsaKeyFingerprint = value;
    }

    public int getRsaKeyLen() {
        return rsaKeyLen;
    }

    public void setRsaKeyLen(int value) {
        this.rsaKeyLen = value;
    }

    public String getS() {
        return s;
    }

    public void setS(String value) {
        this.s = value;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int value) {
        this.validity = value;
    }

    public int getValidityClients() {
        return validityClients;
    }

    public void setValidityClients(int value) {
        this.validityClients = value;
    }

}
