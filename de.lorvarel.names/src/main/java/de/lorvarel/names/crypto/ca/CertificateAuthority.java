package de.lorvarel.names.crypto.ca;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.PKCTools.DNComponent;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.MapKey;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCSException;

/**
 * Contains all Data to manage a Certificate Authority (CA).
 * <p>
 * It is possible to create an instance of this class without setting id or certificate, however the CA needs
 * a key pair, a certificate and has to be valid for at least 1 day to sign certificates.
 */
@Entity
@Table(name = "CERTIFICATEAUTHORITY")
public class CertificateAuthority {

    static final long serialVersionUID = 1495283808872343762L;

    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private long id;

    @Lob @Column(name = "KEYPAIR")
    private KeyPair keyPair;

    @Lob @Column(name = "CERTIFICATE")
    private X509Certificate certificate;

    @Column(name = "SERIAL")
    private BigInteger serial = new BigInteger("0");
    
    @Column(name = "VALIDITY")
    private int validity;

    @ElementCollection
    @Enumerated(EnumType.STRING)
    @CollectionTable(name = "CERTIFICATEAUTHORITY_POLICY", joinColumns = @JoinColumn(name = "CERTIFICATEAUTHORITY_ID"))
    private Map<DNComponent, PolicyValue> policies = new HashMap<>();
    
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "certificateAuthority", orphanRemoval = true)
    @MapKey(name = "serial")
    private Map<BigInteger, SignedCertificate> signedCertificates = new HashMap<>();

    @Transient
    private Map<DNComponent, String> caDn = new HashMap<DNComponent, String>();

    /**
     * Enum of possible Policy enforcements.
     */
    public static enum PolicyValue {
        /**
         * the field has to match the ca field
         */
        MATCH(1),

        /**
         * the field has to be supplied, has to have a length > 0.
         */
        SUPPLIED(2),
        /**
         * the field is ignored
         */
        IGNORE(3);

        private int intVal;

        private PolicyValue(int intVal) {
            this.intVal = intVal;
        }

        /**
         * Converts int value back to Enum entry.
         *
         * @param policyValueAsInt the int value
         * @return        a PolicyValue or null, if intVal is invalid
         */
        public static PolicyValue valueOf(int policyValueAsInt) {
            switch (policyValueAsInt) {
                case 1:
                    return MATCH;
                case 2:
                    return SUPPLIED;
                case 3:
                    return IGNORE;
                default:
                    return null;
            }
        }

        /**
         * Intval getter.
         *
         * @return        the int value
         */
        public int intVal() {
          return intVal;
        }
    }

    /**
     * Creates a new, yet unconfigured CA instance.
     */
    public CertificateAuthority() {
    }

    /**
     * Sets Id of this CA.
     * <p>
     * Do not set manually if not known what you're doing.
     *
     * @param id the Id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Gets Id of this CA.
     *
     * @return        the Id
     */
    public long getId() {
        return this.id;
    }

    /**
     * Sets the keypair.
     * <p>
     * Do not change keypair if not known what you're doing.
     *
     * @param keyPair the keypair
     */
    public void setKeyPair(KeyPair keyPair)
    {
        this.keyPair = keyPair;
    }

    /**
     * Gets the keypair.
     *
     * @return        the keypair
     */
    public KeyPair getKeyPair()
    {
        return keyPair;
    }

    /**
     * Sets the CA certificate associated with this CA.
     * <p>
     * Reads in the Certificate's DN Fields.
     * <p>
     * Do not change certificate if not known what you're doing.
     *
     * @param certificate the certificate
     */
    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;

        readDn();
    }

    @PostLoad
    private void readDn() {
        if (certificate != null) {
            X500Principal subjectPrincipal = certificate.getSubjectX500Principal();
            if (subjectPrincipal != null) {
                String subject = subjectPrincipal.getName(X500Principal.RFC2253, PKCTools.OIDMAP);
                caDn = PKCTools.getDnMap(subject);
            }
        }
    }

    /**
     * Gets the CA certificate.
     *
     * @return        X509Certificate
     */
    public X509Certificate getCertificate() {
        return certificate;
    }

    /**
     * Sets the validity in days.
     *
     * @param validity the validity in days
     */
    public void setValidity(int validity) {
        this.validity = validity;
    }

    /**
     * Gets the validity in days.
     *
     * @return        the validity in days
     */
    public int getValidity() {
        return validity;
    }

    /**
     * Gets the DN of the CA.
     *
     * @return        the DN of the CA
     */
    public Map<DNComponent, String> getCaDn() {
        return caDn;
    }

    /**
     * Sets the policy for the given DN Component.
     *
     * @param component    one of dnComponent specified in {@link de.lorvarel.names.crypto.PKCTools.DNComponent} enum
     * @param policyValue  one of {@link PolicyValue}
     * @throws        PolicyException when a policyValue is set to MATCH but no such value found in the CA's DN.
     */
    public void setPolicy(DNComponent component, PolicyValue policyValue) throws PolicyException {
        if (component == null) {
            throw new IllegalArgumentException("dnComponent must not be null");
        }

        if (policyValue == PolicyValue.MATCH && !this.caDn.containsKey(component)) {
            throw new PolicyException("Illegal Policy: CA DN does not contain element '" + component + "'");
        }

        this.policies.put(component, policyValue);
    }

    /**
     * Gets the Policy for the given DN Component.
     *
     * @param component one of dnComponent specified in {@link de.lorvarel.names.crypto.PKCTools.DNComponent} enum
     * @return        one of {@link PolicyValue}; if nothing was explicitly set, returns IGNORE
     */
    public PolicyValue getPolicy(DNComponent component) {
        PolicyValue policyValue = this.policies.get(component);
        if (policyValue == null) {
            policyValue = PolicyValue.IGNORE;
        }

        return policyValue;
    }

    /**
     * Signs the given pkcs10 request.
     *
     * @param request    the PKCS#10 request
     * @return           X509 certificate
     * @throws de.lorvarel.names.crypto.ca.PolicyException   wrong DN Fields
     * @throws         CertIOException
     * @throws         OperatorCreationException
     * @throws         InvalidKeyException
     * @throws         NoSuchAlgorithmException
     * @throws         NoSuchProviderException
     * @throws         CertificateException
     * @throws         IllegalStateException        when CA is not properly configured: generated certificate must be valid at least one day; or no keypair file set; or no certificate set.
     */
    public X509Certificate signCertificate(PKCS10CertificationRequest request)
        throws PolicyException, CertIOException, OperatorCreationException,
        InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {

        if (validity < 1) {
            throw new IllegalStateException("CertificateAuthority is not properly configured: generated certificate must be valid at least one day.");
        }

        if (keyPair == null) {
            throw new IllegalStateException("CertificateAuthority is not properly configured: no keypair file set.");
        }

        if (certificate == null) {
            throw new IllegalStateException("CertificateAuthority is not properly configured: no certificate set.");
        }

        if (request == null) {
            throw new IllegalArgumentException("request must not be null");
        }

        try {
            if (!request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()))) {
                throw new IllegalArgumentException("request signature is not valid");
            }
        } catch (PKCSException e) {
            throw new IllegalArgumentException("request signature could not be verified", e);
        }

        final Date notBefore;
        final Date notAfter;
        final BigInteger newSerial;
        final X509Certificate cert;

        notBefore = new Date();
        notAfter = new Date(notBefore.getTime() + validity * 86400L * 1000L);

        /* policies are checked first */
        policyCheck(request);

        /* then create certificate */
        synchronized(this) {
            newSerial = serial.add(new BigInteger("1"));
           
            JcaX509CertificateHolder caCertHolder = new JcaX509CertificateHolder(this.getCertificate());

            X500Name issuer = caCertHolder.getSubject();
            X500Name subject = request.getSubject();

            SubjectPublicKeyInfo subjectPublicKeyInfo = request.getSubjectPublicKeyInfo();

            X509v3CertificateBuilder v3CertGen =
                new X509v3CertificateBuilder(issuer, newSerial, notBefore, notAfter,
                subject, subjectPublicKeyInfo);

            // end-entity certificate, must not act as a CA
            v3CertGen.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));

            ContentSigner sigGen = new JcaContentSignerBuilder("SHA256withRSA")
                .build(this.getKeyPair().getPrivate());

            X509CertificateHolder holder = v3CertGen.build(sigGen);
            cert = new JcaX509CertificateConverter().getCertificate(holder);

            this.signedCertificates.put(newSerial, new SignedCertificate(this, newSerial, cert));
            this.serial = newSerial;
        }

        return cert;
    }

    /**
     * Gets next free Serial number that can be assigned and marks it as used.
     *
     * @return     Serial number as BigInteger
     */
    public synchronized BigInteger getNextSerial() {
        BigInteger newSerial;
        newSerial = this.serial.add(new BigInteger("1"));
        this.serial = newSerial;

        return newSerial;
    }

    private void policyCheck(PKCS10CertificationRequest request) throws PolicyException {
        // policy check
        X500Name name = request.getSubject();
        String subj = name.toString();

        Map<DNComponent, String> dnData = PKCTools.getDnMap(subj);

        for (Map.Entry<DNComponent, PolicyValue> policy : this.policies.entrySet()) {

            String compareElement = dnData.remove(policy.getKey());

            switch (policy.getValue()) {
                case MATCH:
                    if (compareElement == null || compareElement.length() == 0) {
                        throw new PolicyException("Missing required DN field " + policy.getKey());
                    }

                    if (!compareElement.equals(this.caDn.get(policy.getKey()))) {
                        throw new PolicyException("DN field " + policy.getKey() + " should match, but doesn't");
                    }

                    break;

                case SUPPLIED:
                    if (compareElement == null || compareElement.length() == 0) {
                        throw new PolicyException("Missing required DN field " + policy.getKey());
                    }
                    break;
            }
        }

        if (!dnData.isEmpty()) {
            String fields = "";
            for (Map.Entry<DNComponent, String> item : dnData.entrySet()) {
               fields += item.getKey() + ", ";
            }

            // delete trailing comma
            fields = fields.substring(0, fields.length() -2);

            throw new PolicyException(
                  "DN contains one or more fields "
                  + "that are not covered by policy (" + fields + ")");
        }

    }

    /**
     * Returns all certificates signed by this CA; serial is the key; the certificate itself according to serial.
     *
     * @return     unmodifiable map of certificates
    */
    public Map<BigInteger, SignedCertificate> getSignedCertificates() {
        return Collections.unmodifiableMap(signedCertificates);
    }

    /**
     * Adds a SignedCertificate to the map of signed certificates.
     * <p>
     * Raises the CA serial if the added serial is higher.
     *
     * @param signedCertificate    the signedCertificate to add
     */
    public void addSignedCertificate(SignedCertificate signedCertificate) {
        if (signedCertificate == null) {
            throw new IllegalArgumentException("SignedCertificate must not be null");
        }

        if (signedCertificate.getCertificateAuthority() == null) {
            throw new IllegalArgumentException("CA of SignedCertificate must not be null");
        }

        if (signedCertificate.getCertificateAuthority().getId() != this.id) {
            throw new IllegalArgumentException("CA ID mismatch");
        }

        final BigInteger newSerial = signedCertificate.getSerial();
        if (this.signedCertificates.get(newSerial) != null) {
            throw new IllegalArgumentException("Serial number " + newSerial + " is already used");
        }

        this.signedCertificates.put(newSerial, signedCertificate);

        if (newSerial.compareTo(this.serial) == 1) {
            this.serial = newSerial;
        }
    }

    @Override
    public String toString() {
      return String.format("CertificateAuthority [serial=%s]", this.serial);
    }

    static {
        boolean bc = false;
        for (Provider provider : Security.getProviders()) {
            if (provider instanceof BouncyCastleProvider) {
                bc = true;
            }
        }

        if (!bc) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

}
